/*
 * Starts the Flurry session, turns on its AppCircle, and builds an ad view inside the activity's
 * relative layout. The ad view stays hidden until it is toggled. A lazily created singleton holds
 * appCircle and promoView between calls. addFlurryAgentInstall must run before addFlurryAgentShow,
 * because it sets appCircle. The activity calls the start and stop methods from onStart and
 * onStop, and flips visibility through setFlurryShow.
 */
package com.galvelor;

import android.view.View;
import android.widget.RelativeLayout;

import com.flurry.android.AdImage;
import com.flurry.android.AppCircle;
import com.flurry.android.FlurryAgent;
import com.flurry.android.Offer;
import com.telrivel.GameLogic;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.CwaActivity;
import javax.microedition.lcdui.Image;

public class AddFlurryAgent {
	private static AddFlurryAgent addFlurryAgent = null;
	public AppCircle appCircle = null;
	public Offer offer = null;
	public List<Image> list_img_ad = new ArrayList<Image>();
	public AdImage adimage = null;
	public RelativeLayout.LayoutParams rllp = null;
	public View promoView = null;

	/**
	 * Creates the single instance on the first call; every later call returns that same object.
	 */
	public static AddFlurryAgent getAddFlurryAgentInstance() {
		if (addFlurryAgent == null) {
			addFlurryAgent = new AddFlurryAgent();
		}

		return addFlurryAgent;
	}

	private AddFlurryAgent() {

	}

	/**
	 * 初始化app数据
	 */
	public void addFlurryAgentInstall() {
		GameLogic.myPrintln("app初始化数据");

		FlurryAgent.setCatalogIntentName("my.unique.intent.cwaFlurry");
		FlurryAgent.enableAppCircle();
		FlurryAgent.setReportLocation(false);
		FlurryAgent.onStartSession(CwaActivity.getContextInstance(),
				"YOUR_FLURRY_API_KEY");

		// addFlurryAgentShow reads appCircle, so install calls it only after this assignment;
		// calling addFlurryAgentShow before install would dereference null.
		appCircle = FlurryAgent.getAppCircle();
		appCircle.launchCatalogOnBannerClicked(true);
		appCircle.openCatalog(CwaActivity.getContextInstance(), "");
		appCircle.setDefaultNoAdsMessage(" ");

		addFlurryAgentShow();
	}

	public void addFlurryAgentStart() {
		GameLogic.myPrintln("app开始Session");
		FlurryAgent.onStartSession(CwaActivity.getContextInstance(),
				"YOUR_FLURRY_API_KEY");
	}

	public void addFlurryAgentStop() {
		GameLogic.myPrintln("app结束");
		FlurryAgent.onEndSession(CwaActivity.getContextInstance());
	}

	/**
	 * 初始化显示区域
	 */
	public void addFlurryAgentShow() {
		// The view is sized to its content and pinned top-centre in the parent; setMargins takes
		// left, top, right, bottom, so it gets a right margin of 220 and a bottom margin of 350
		// pixels.
		rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		rllp.setMargins(0, 0, 220, 350);
		rllp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		rllp.addRule(RelativeLayout.CENTER_HORIZONTAL);

		/** Load FlurryAd view */
		promoView = appCircle.getHook(CwaActivity.getInstance(), "", 2);

		// getHook can return null; then no view is added, and setFlurryShow and isFlurryShow both
		// act as if there were no ad.
		if (promoView != null) {
			promoView.setLayoutParams(rllp);
			CwaActivity.relativeLayout.addView(promoView);
			// The view is added hidden; it only appears when setFlurryShow(true) runs, which
			// mFlurryHandler does for message 0.
			promoView.setVisibility(View.INVISIBLE);
		}
	}

	public boolean isFlurryShow() {
		// Returns false when there is no view, and also when the view is INVISIBLE or GONE.
		if (promoView != null && promoView.getVisibility()==View.VISIBLE) {
			return true;
		} else {
			return false;
		}
	}

	public void setFlurryShow(boolean show) {
		// 没有广告视图时不做处理
		if (promoView == null) {
			return;
		}
		// Hiding uses INVISIBLE rather than GONE, so the view keeps its layout space.
		if (show) {
			promoView.setVisibility(View.VISIBLE);
		} else {
			promoView.setVisibility(View.INVISIBLE);
		}
	}
}
