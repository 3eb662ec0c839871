/*
 * Stand-in for the Tapjoy ad SDK (com.tapjoy.TapjoyLog): the logging switch.
 */
package com.tapjoy;

public class TapjoyLog {
	static boolean logging = false;

	public static void enableLogging(boolean enable) {
		logging = enable;
	}
}
