package com.telrivel;

/**
 * An enemy on the map (GameData.enemy).
 */
public class Enemy extends Actor {
	public Enemy(int type, int x, int y) {
		super(type, x, y);
	}
}
