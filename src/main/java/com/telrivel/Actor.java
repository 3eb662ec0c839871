package com.telrivel;

/**
 * An Origin that acts: its action chain says what it is doing.
 */
public class Actor extends Origin {
	public int chain = 0;// 0 站立, 1 行走

	public Actor(int type, int x, int y) {
		super(type, x, y);
	}

	public static void setAChain(Actor actor, int chain) {
		actor.chain = chain;
	}
}
