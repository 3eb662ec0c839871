/*
 * Stand-in for the SponsorPay ad SDK (com.sponsorpay.sdk.android.publisher.SponsorPayPublisher):
 * the offer wall is OfferWallActivity, which shows no offers; there is never an interstitial.
 */
package com.sponsorpay.sdk.android.publisher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class SponsorPayPublisher {
	public static Intent getIntentForOfferWallActivity(Context context, String userId,
			boolean shouldStayOpen) {
		return new Intent(context, OfferWallActivity.class);
	}

	public static void loadShowInterstitial(Activity activity, String userId,
			InterstitialLoader.InterstitialLoadingStatusListener listener,
			boolean shouldStayOpen) {
		listener.onNoInterstitialAvailable();
	}
}
