/*
 * Stand-in for the PlayPhone MultiNet SDK (com.playphone.multinet.providers.MNVItemsProvider): holds the
 * handlers; the game's items list never needs an update and no transaction comes.
 */
package com.playphone.multinet.providers;

import java.util.concurrent.CopyOnWriteArrayList;

public class MNVItemsProvider {
	private final CopyOnWriteArrayList<EventHandlerAbstract> handlers = new CopyOnWriteArrayList<EventHandlerAbstract>();

	public static class TransactionInfo {
	}

	public static class TransactionError {
	}

	public static abstract class EventHandlerAbstract {
	}

	public void addEventHandler(EventHandlerAbstract handler) {
		handlers.add(handler);
	}

	public void removeEventHandler(EventHandlerAbstract handler) {
		handlers.remove(handler);
	}

	public boolean isGameVItemsListNeedUpdate() {
		return false;
	}

	public void doGameVItemsListUpdate() {
	}
}
