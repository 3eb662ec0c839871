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
	public void startReachesTitleWithCoverAndFirstEntry() throws Exception {
		game = new GameDriver();
		assertTrue(game.waitForState(29, 200));
		game.waitFrames(2);
		Bitmap screen = game.shot();
		assertEquals(0xFF6E461E, screen.getPixel(500, 200));// cover
		assertEquals(0xFFE6B428, screen.getPixel(80, 262));// the "New game" entry
	}
}
