/*
 * Stand-in for the PlayPhone MultiNet SDK (com.playphone.multinet.MNDirectButton): draws no button;
 * show and hide only record whether it is shown.
 */
package com.playphone.multinet;

public class MNDirectButton {
	private static boolean visible = false;

	public static void initWithLocation(int location) {
	}

	public static void show() {
		visible = true;
	}

	public static void hide() {
		visible = false;
	}

	public static boolean isVisible() {
		return visible;
	}
}
