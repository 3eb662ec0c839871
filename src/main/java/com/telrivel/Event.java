package com.telrivel;

/**
 * A story event. Type 4 is a flash event: its text fades in and out over the screen for
 * EVENT_LENGTH frames, and the confirm key ends it sooner.
 */
public class Event implements GameCons {
	public static int eventId = -1;// 正在进行的事件, -1 没有
	public static int eventFlashType = -1;
	public int eventType;
	public String[][] text;
	public int time = 0;

	public Event(int eventType, String[][] text) {
		this.eventType = eventType;
		this.text = text;
	}

	/**
	 * Starts a flash event in which only the confirm keys reach the game.
	 */
	public static void startFlash(int id, Event event, int flashType) {
		GameData.event[id] = event;
		eventId = id;
		eventFlashType = flashType;
		GameData.eventAllowControl = true;
		GameData.eventPause = true;
	}

	public static void update() {
		Event event = GameData.event[eventId];
		event.time++;
		if (GameLogic.isKey(KEY_CONFIRM) || event.time >= EVENT_LENGTH) {
			GameLogic.clearKey();
			GameData.event[eventId] = null;
			eventId = -1;
			eventFlashType = -1;
			GameData.eventAllowControl = false;
			GameData.eventPause = false;
		}
	}

	public static void draw() {
		Event event = GameData.event[eventId];
		MainCanvas.g.setColor(0x000000);
		MainCanvas.drawGameStringColorChange(event.text, event.time, EVENT_LENGTH, 0);
	}
}
