/*
 * Stand-in for the PlayPhone MultiNet SDK (com.playphone.multinet.providers.MNGameCookiesProvider): the
 * cookies are kept in memory for this process. Callbacks run on the calling thread; a download
 * answers the cookie last uploaded under that key, null for a key never uploaded, and fails while
 * offline, as does an upload.
 */
package com.playphone.multinet.providers;

import com.playphone.multinet.MNDirect;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class MNGameCookiesProvider {
	private static final Map<Integer, String> cookies = new ConcurrentHashMap<Integer, String>();
	private final CopyOnWriteArrayList<IEventHandler> handlers = new CopyOnWriteArrayList<IEventHandler>();

	public interface IEventHandler {
		void onGameCookieDownloadSucceeded(int key, String cookie);

		void onGameCookieDownloadFailedWithError(int key, String error);

		void onGameCookieUploadSucceeded(int key);

		void onGameCookieUploadFailedWithError(int key, String error);
	}

	public void addEventHandler(IEventHandler handler) {
		handlers.add(handler);
	}

	public void removeEventHandler(IEventHandler handler) {
		handlers.remove(handler);
	}

	public void uploadUserCookie(int key, String cookie) {
		boolean online = MNDirect.isOnline();
		if (online) {
			cookies.put(key, cookie);
		}
		for (IEventHandler handler : handlers) {
			if (online) {
				handler.onGameCookieUploadSucceeded(key);
			} else {
				handler.onGameCookieUploadFailedWithError(key, "not online");
			}
		}
	}

	public void downloadUserCookie(int key) {
		boolean online = MNDirect.isOnline();
		for (IEventHandler handler : handlers) {
			if (online) {
				handler.onGameCookieDownloadSucceeded(key, cookies.get(key));
			} else {
				handler.onGameCookieDownloadFailedWithError(key, "not online");
			}
		}
	}
}
