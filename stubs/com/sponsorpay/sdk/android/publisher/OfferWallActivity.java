/*
 * Stand-in for the SponsorPay ad SDK's offer wall activity: declared in the manifest as the SDK
 * asks, it has no offers and finishes at once, cancelled.
 */
package com.sponsorpay.sdk.android.publisher;

import android.app.Activity;
import android.os.Bundle;

public class OfferWallActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_CANCELED);
		finish();
	}
}
