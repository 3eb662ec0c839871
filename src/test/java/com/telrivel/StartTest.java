/*
 * Starts the game and records each change of GameData.gameState[0], expecting logo states 1 and 2
 * and then the title, 29. It also checks the second logo's colour and, on the title, the cover and
 * New game pixels.
 */
package com.telrivel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;


@RunWith(GameTestRunner.class)
public class StartTest {
	private GameDriver game;

	@After
	public void stop() throws Exception {
		game.stop();
	}

	@Test
	public void startShowsLogosThenTitleWithCoverAndFirstEntry() throws Exception {
		game = new GameDriver();
		StringBuilder states = new StringBuilder();
		// The condition runs many times, so a state is appended only when it differs from the one
		// recorded last.
		assertTrue(game.waitFor(() -> {
			String state = " " + GameData.gameState[0];
			if (!states.toString().endsWith(state)) {
				states.append(state);
				if (GameData.gameState[0] == 2) {
					game.waitFrames(1);
					assertEquals(0xFF0096A0, game.shot().getPixel(320, 180));// the second logo
				}
			}
			return GameData.gameState[0] == 29;
		}, 200));
		assertTrue(states.toString(), states.toString().endsWith(" 1 2 29"));
		game.waitFrames(2);
		Bitmap screen = game.shot();
		assertEquals(0xFF6E461E, screen.getPixel(500, 200));// cover
		assertEquals(0xFFE6B428, screen.getPixel(80, 262));// the "New game" entry
	}
}
