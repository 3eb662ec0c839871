/*
 * Stand-in for the PlayPhone MultiNet SDK (com.playphone.multinet.MNDirectPopup): shows no popup.
 */
package com.playphone.multinet;

public class MNDirectPopup {
	public static void init(int actionsMask) {
	}
}
