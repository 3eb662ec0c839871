/*
 * Wraps the SponsorPay SDK in a lazily created singleton. It handles advertiser registration,
 * opens the offer wall as a sub-activity, and loads and shows an interstitial whose listener only
 * logs the outcome. Results from the offer wall come back through the activity, which forwards
 * them to onActivityResult here.
 */
package com.galvelor;

import android.content.Intent;

import com.telrivel.GameLogic;
import com.sponsorpay.sdk.android.advertiser.SponsorPayAdvertiser;
import com.sponsorpay.sdk.android.publisher.InterstitialLoader;
import com.sponsorpay.sdk.android.publisher.SponsorPayPublisher;

import javax.microedition.lcdui.CwaActivity;

public class AddSponsorPay {
	public static AddSponsorPay addSponsorPay = null;

	/**
	 * Creates the instance only on the first call; every later call returns the same object.
	 */
	public static AddSponsorPay getAddSponsorPayInstance() {
		if (addSponsorPay == null) {
			addSponsorPay = new AddSponsorPay();
		}
		return addSponsorPay;
	}

	private AddSponsorPay() {

	}

	/**
	 * Called once from telrivelActivity.onCreate; it makes both an immediate registration and a
	 * delayed one.
	 */
	public void addSponsorPayInstall_Advertiser() {
		// 注册当前会话
		SponsorPayAdvertiser.register(CwaActivity.getContextInstance());
		// 延迟15秒注册
		SponsorPayAdvertiser.registerWithDelay(
				CwaActivity.getContextInstance(), 15);
	}

	public void addSponsorPayInstall_OfferWallActivity() {
		String user_id = "我";
		// 打开Sponsor_Pay的Offer Wall
		Intent offerWallIntent = SponsorPayPublisher
				.getIntentForOfferWallActivity(CwaActivity.getInstance(),
						user_id, true);
		// Request code 0xff is 255; the result arrives in telrivelActivity.onActivityResult, which
		// passes it to onActivityResult below.
		CwaActivity.getInstance().startActivityForResult(offerWallIntent, 0xff);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		GameLogic.myPrintln("requestCode = " + requestCode);
		GameLogic.myPrintln("resultCode = " + resultCode);
		// The switch has only a default branch, so every resultCode returns after logging and
		// nothing in game state changes.
		switch (resultCode) {
		default:
			return;
		}
	}

	/**
	 * Each listener callback logs one outcome (none available, about to show, request error,
	 * timeout); none of them changes game state or retries.
	 */
	public void addSponsorPayInstall_ShowInterstitial() {
		String user_id = "我";
		// 加载并显示插页式广告
		SponsorPayPublisher
				.loadShowInterstitial(
						CwaActivity.getInstance(),
						user_id,
						new InterstitialLoader.InterstitialLoadingStatusListener() {
							@Override
							public void onNoInterstitialAvailable() {
								GameLogic.myPrintln("没有正常显示的广告");
							}

							@Override
							public void onWillShowInterstitial() {
								GameLogic.myPrintln("有广告正常显示");
							}

							@Override
							public void onInterstitialRequestError() {
								GameLogic.myPrintln("广告请求错误");
							}

							@Override
							public void onInterstitialLoadingTimeOut() {
								// 插页式广告载入超时
								GameLogic.myPrintln("广告请求超时");
							}
						}, true);
	}
}
