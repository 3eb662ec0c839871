/*
 * Connects the app to Tapjoy with SDK logging turned on and marks the paid-app action. It then
 * logs any stored install referrer from the "tjcPrefrences" preferences. A lazily created
 * singleton exposes this one setup method, which the activity calls from onCreate.
 */
package com.galvelor;

import android.content.Context;
import android.content.SharedPreferences;

import com.telrivel.GameLogic;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyLog;

import javax.microedition.lcdui.CwaActivity;

public class AddTapjoy {
	private static AddTapjoy addTapjoy = null;

	/**
	 * Creates the instance on the first call; every later call returns the same one.
	 */
	public static AddTapjoy getAddTapjoyInstance() {
		if (addTapjoy == null) {
			addTapjoy = new AddTapjoy();
		}

		return addTapjoy;
	}

	private AddTapjoy() {

	}

	public void installAddTapjoy() {
		// 开启日志。
		TapjoyLog.enableLogging(true);
		TapjoyConnect.requestTapjoyConnect(
				CwaActivity.getContextInstance(),
				"YOUR_TAPJOY_APP_ID",
				"YOUR_TAPJOY_SECRET_KEY");

		// The connect instance is fetched only after requestTapjoyConnect above.
		TapjoyConnect.getTapjoyConnectInstance().enablePaidAppWithActionID(
				"YOUR_TAPJOY_ACTION_ID");

		GameLogic.myPrintln("SDK version: 8.1.1");
		SharedPreferences mPreferences = CwaActivity.getInstance()
				.getSharedPreferences("tjcPrefrences", Context.MODE_PRIVATE);
		// The null default means the log below runs only when "referrer_debug" was stored; a
		// missing "InstallReferral" prints as "-".
		String referrerString = mPreferences.getString("referrer_debug", null);
		// 有推荐来源时打印出来
		if (referrerString != null){
			GameLogic.myPrintln("Referrer: [" + referrerString + "]" 
					+ "\n\nPackage: ["+ mPreferences.getString("InstallReferral", "-") 
					+ "]");
		}
	}
}
