/*
 * Stand-in for the SponsorPay ad SDK (com.sponsorpay.sdk.android.publisher.InterstitialLoader):
 * the listener type.
 */
package com.sponsorpay.sdk.android.publisher;

public class InterstitialLoader {
	public interface InterstitialLoadingStatusListener {
		void onWillShowInterstitial();

		void onNoInterstitialAvailable();

		void onInterstitialLoadingTimeOut();

		void onInterstitialRequestError();
	}
}
