/*
 * Stand-in for the Tapjoy ad SDK (com.tapjoy.TapjoyConnect): no server; it keeps the connection
 * asked for and the paid-app action enabled.
 */
package com.tapjoy;

import android.content.Context;

public class TapjoyConnect {
	private static TapjoyConnect instance = null;
	private String paidAppActionId = null;

	public static void requestTapjoyConnect(Context context, String appId, String secretKey) {
		instance = new TapjoyConnect();
	}

	public static TapjoyConnect getTapjoyConnectInstance() {
		return instance;
	}

	public void enablePaidAppWithActionID(String actionId) {
		paidAppActionId = actionId;
		if (TapjoyLog.logging) {
			System.out.println("TapjoyConnect: paid app action " + actionId);
		}
	}

	public String getPaidAppActionId() {
		return paidAppActionId;
	}
}
