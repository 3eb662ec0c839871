/*
 * Stand-in for the Wireless Messaging API (javax.wireless.messaging.TextMessage): the type only.
 */
package javax.wireless.messaging;

public interface TextMessage {
}
