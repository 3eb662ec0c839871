/*
 * Stand-in for the SponsorPay ad SDK (com.sponsorpay.sdk.android.advertiser.SponsorPayAdvertiser):
 * no server; it counts the registrations made.
 */
package com.sponsorpay.sdk.android.advertiser;

import android.content.Context;

public class SponsorPayAdvertiser {
	private static int registrations = 0;

	public static void register(Context context) {
		registrations++;
	}

	public static void registerWithDelay(Context context, int delayMin) {
		registrations++;
	}

	public static int getRegistrations() {
		return registrations;
	}
}
