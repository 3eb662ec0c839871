/*
 * Stand-in for the PlayPhone MultiNet SDK (com.playphone.multinet.providers.MNAchievementsProvider):
 * unlocking an achievement while online calls back onPlayerAchievementUnlocked on the calling
 * thread.
 */
package com.playphone.multinet.providers;

import com.playphone.multinet.MNDirect;

import java.util.concurrent.CopyOnWriteArrayList;

public class MNAchievementsProvider {
	private final CopyOnWriteArrayList<IEventHandler> handlers = new CopyOnWriteArrayList<IEventHandler>();

	public interface IEventHandler {
		void onPlayerAchievementUnlocked(int achievementId);
	}

	public static abstract class EventHandlerAbstract implements IEventHandler {
		public void onPlayerAchievementUnlocked(int achievementId) {
		}
	}

	public void addEventHandler(IEventHandler handler) {
		handlers.add(handler);
	}

	public void removeEventHandler(IEventHandler handler) {
		handlers.remove(handler);
	}

	/**
	 * An empty body in this stub, whereas the real provider asks the server for the achievements
	 * list.
	 */
	public void getGameAchievementsList() {
	}

	public void unlockPlayerAchievement(int achievementId) {
		if (MNDirect.isOnline()) {
			for (IEventHandler handler : handlers) {
				handler.onPlayerAchievementUnlocked(achievementId);
			}
		}
	}
}
