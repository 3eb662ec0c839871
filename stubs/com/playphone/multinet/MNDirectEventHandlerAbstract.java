/*
 * Stand-in for the PlayPhone MultiNet SDK (com.playphone.multinet.MNDirectEventHandlerAbstract): the
 * session events handed to the game.
 */
package com.playphone.multinet;

public abstract class MNDirectEventHandlerAbstract {
	public void mnDirectDoStartGameWithParams(MNGameParams params) {
	}

	public void mnDirectSessionStatusChanged(int newStatus) {
	}
}
