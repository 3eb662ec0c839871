/*
 * Stand-in for the Flurry ad and analytics SDK (com.flurry.android.FlurryAgent): no server;
 * it counts the sessions that are open and hands out the AppCircle.
 */
package com.flurry.android;

import android.content.Context;

public class FlurryAgent {
	private static final AppCircle appCircle = new AppCircle();
	private static int openSessions = 0;

	public static void setCatalogIntentName(String name) {
	}

	public static void enableAppCircle() {
	}

	public static void setReportLocation(boolean report) {
	}

	public static void onStartSession(Context context, String apiKey) {
		openSessions++;
	}

	public static void onEndSession(Context context) {
		openSessions--;
	}

	public static int getOpenSessions() {
		return openSessions;
	}

	public static AppCircle getAppCircle() {
		return appCircle;
	}
}
