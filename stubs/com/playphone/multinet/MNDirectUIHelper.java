/*
 * Stand-in for the PlayPhone MultiNet SDK (com.playphone.multinet.MNDirectUIHelper): opens no dashboard;
 * it records how often the dashboard was asked for and the host activity.
 */
package com.playphone.multinet;

import android.app.Activity;

public class MNDirectUIHelper {
	public static int dashboardShown = 0;
	private static Activity hostActivity = null;

	public static void showDashboard() {
		dashboardShown++;
	}

	public static void hideDashboard() {
	}

	public static void setHostActivity(Activity activity) {
		hostActivity = activity;
	}

	public static Activity getHostActivity() {
		return hostActivity;
	}
}
