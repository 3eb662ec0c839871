/*
 * Stand-in for the Flurry ad SDK (com.flurry.android.AppCircle): no ads; getHook gives a plain
 * placeholder view that shows where the promo would be.
 */
package com.flurry.android;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

public class AppCircle {
	public void launchCatalogOnBannerClicked(boolean launch) {
	}

	public void openCatalog(Context context, String hook) {
	}

	public void setDefaultNoAdsMessage(String message) {
	}

	public View getHook(Context context, String hook, int format) {
		TextView view = new TextView(context);
		view.setText("Flurry promo");
		view.setTextColor(Color.BLACK);
		view.setBackgroundColor(Color.rgb(255, 200, 0));
		view.setPadding(12, 6, 12, 6);
		return view;
	}
}
