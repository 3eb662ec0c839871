/*
 * Stand-in for the PlayPhone MultiNet SDK (com.playphone.multinet.MNDirect): no server. init reports one
 * session status change (STATUS_LOGGED_IN) to the handler and the session is online from then
 * until shutdownSession.
 */
package com.playphone.multinet;

import android.app.Activity;
import android.content.Intent;

import com.playphone.multinet.providers.MNAchievementsProvider;
import com.playphone.multinet.providers.MNGameCookiesProvider;
import com.playphone.multinet.providers.MNVItemsProvider;
import com.playphone.multinet.providers.MNVShopProvider;

public class MNDirect {
	public static final int STATUS_LOGGED_IN = 50;
	private static boolean online = false;
	private static final MNAchievementsProvider achievementsProvider = new MNAchievementsProvider();
	private static final MNVShopProvider vShopProvider = new MNVShopProvider();
	private static final MNVItemsProvider vItemsProvider = new MNVItemsProvider();
	private static final MNGameCookiesProvider gameCookiesProvider = new MNGameCookiesProvider();

	/**
	 * The id, secret and activity are ignored here, and login is reported at once on the calling
	 * thread with no server, unlike the real SDK, which connects with them.
	 */
	public static void init(int gameId, String gameSecret, MNDirectEventHandlerAbstract eventHandler,
			Activity activity) {
		online = true;
		eventHandler.mnDirectSessionStatusChanged(STATUS_LOGGED_IN);
	}

	public static boolean handleApplicationIntent(Intent intent) {
		return false;
	}

	public static boolean isOnline() {
		return online;
	}

	public static void shutdownSession() {
		online = false;
	}

	public static MNAchievementsProvider getAchievementsProvider() {
		return achievementsProvider;
	}

	public static MNVShopProvider getVShopProvider() {
		return vShopProvider;
	}

	public static MNVItemsProvider getVItemsProvider() {
		return vItemsProvider;
	}

	public static MNGameCookiesProvider getGameCookiesProvider() {
		return gameCookiesProvider;
	}
}
