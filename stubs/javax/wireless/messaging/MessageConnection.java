/*
 * Stand-in for the Wireless Messaging API (javax.wireless.messaging.MessageConnection): the type
 * only; the Android port buys through the PlayPhone shop and sends no text message.
 */
package javax.wireless.messaging;

public interface MessageConnection {
}
