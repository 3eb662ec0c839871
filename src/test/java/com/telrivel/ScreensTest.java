/*
 * Drives the game through GameDriver with key codes, taps and drags at screen points, then checks
 * the result through the shared static fields of GameData, MainCanvas, Event and Ui and through
 * pixels of screenshots. Each test builds its own driver, and the @After method stops it, so one
 * test's game thread does not run into the next. After a tap or drag the tests wait a few frames
 * before reading state, but after a key press they read state at once.
 */
package com.telrivel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(GameTestRunner.class)
public class ScreensTest {
	/**
	 * Set at the start of each test and stopped after it by stop().
	 */
	private GameDriver game;

	@After
	public void stop() throws Exception {
		game.stop();
	}

	/**
	 * The title-menu cursor, held in the shared short data; the title opens with it on entry 0.
	 */
	private static int arrow() {
		return GameData.shortData[GameCons.SHORT_ARROW];
	}

	@Test
	public void titleMovesByKeyAndByTapOncePerTapAndTogglesMusic() throws Exception {
		game = new GameDriver();
		game.toTitle();
		assertEquals(0, arrow());
		assertEquals(GameCons.MUSIC_TITLE, GameData.playSound);
		// Key -2 moves the arrow down one entry and -1 moves it back up.
		game.press(-2);
		assertEquals(1, arrow());
		game.press(-1);
		assertEquals(0, arrow());
		game.tap(120, 230);// the up button: the 8 entries wrap round
		// The test waits a few frames after each tap before checking; up from entry 0 wraps to
		// entry 7.
		game.waitFrames(3);
		assertEquals(7, arrow());
		game.tap(150, 330);// down
		game.waitFrames(3);
		assertEquals(0, arrow());
		// From entry 0, three presses of -2 reach entry 3, where -5 switches the music off
		// (playSound -1) and then on again.
		for (int i = 0; i < 3; i++) {
			game.press(-2);
		}
		game.press(-5);// Music
		assertEquals(-1, GameData.playSound);
		game.press(-5);
		assertEquals(GameCons.MUSIC_TITLE, GameData.playSound);
	}

	@Test
	public void rightSoftKeyOnTitleEndsTheGame() throws Exception {
		game = new GameDriver();
		game.toTitle();
		// After -7 the test waits for the game thread to end, then idles the driver before
		// checking that the activity is finishing and the midlet destroyed.
		game.press(-7);
		assertTrue(game.waitFor(() -> !GameDriver.gameThreadAlive(), 30));
		game.idle();
		assertTrue(game.activity.isFinishing());
		assertTrue(((MainCanvas) game.view).midlet.isDestroyed());
	}

	@Test
	public void exitEntryEndsTheGame() throws Exception {
		game = new GameDriver();
		game.toTitle();
		// Up from entry 0 wraps to the last entry, and -5 picks it.
		game.press(-1);
		game.press(-5);
		assertTrue(game.waitFor(() -> !GameDriver.gameThreadAlive(), 30));
		game.idle();
		assertTrue(game.activity.isFinishing());
	}

	@Test
	public void newGamePlaysMovieThenLoadsWithNextTipThenGame() throws Exception {
		game = new GameDriver();
		game.toTitle();
		// The tip index is read before New game so the next one can be checked: it grows by one
		// modulo 13, so 12 wraps to 0.
		int tip = MainCanvas.tipsIndex;
		game.press(-5);
		// State 22 is entered as soon as -5 is pressed, before any frame is waited for.
		assertEquals(22, GameData.gameState[0]);
		game.waitFrames(12);
		Bitmap movie = game.shot();
		boolean caption = false;
		// Scans row 250 from x 200 to 439 for any pixel with a red component, which is taken as
		// the caption.
		for (int x = 200; x < 440; x++) {
			caption |= (movie.getPixel(x, 250) & 0xFF0000) != 0;
		}
		assertTrue("caption shown", caption);
		// The right soft key leaves the movie; state 7 follows, with event 0 open and flash type
		// 37.
		game.press(-7);
		assertTrue(game.waitFor(() -> GameData.gameState[0] == 7, 40));
		assertEquals((tip + 1) % 13, MainCanvas.tipsIndex);
		assertEquals(0, Event.eventId);
		assertEquals(37, Event.eventFlashType);
	}

	@Test
	public void missionEventLetsOnlyConfirmKeysThroughAndATapClosesIt() throws Exception {
		game = new GameDriver();
		game.toTitle();
		game.press(-5);
		game.press(-7);
		assertTrue(game.waitFor(() -> GameData.gameState[0] == 7 && Event.eventId == 0, 40));
		// While event 0 is open, -2 neither closes it nor moves the hero; the tap at (300, 150)
		// closes it (eventId -1), and only after that does -2 raise y.
		int y = GameData.player.y;
		game.press(-2);
		assertEquals(0, Event.eventId);
		assertEquals(y, GameData.player.y);
		game.tap(300, 150);
		game.waitFrames(3);
		assertEquals(-1, Event.eventId);
		game.press(-2);
		assertTrue(GameData.player.y > y);
	}

	@Test
	public void padMovesHeroByKeyTapAndDragAndCameraFollows() throws Exception {
		game = new GameDriver();
		game.toGame();
		// Key -4 raises x, and the camera then sits 320 pixels left of the hero.
		int x = GameData.player.x;
		game.press(-4);
		assertTrue(GameData.player.x > x);
		assertEquals(GameData.player.x - 320, GameData.map.cameraX);
		x = GameData.player.x;
		game.tap(20, 290);// Left
		game.waitFrames(3);
		assertTrue(GameData.player.x < x);
		// A held touch moved by one pixel within Right keeps that button down: touchKeyState[5] is
		// 1 and the button is drawn lit at (104, 268).
		game.touch(MotionEvent.ACTION_DOWN, 120, 290);// Right, held
		game.touch(MotionEvent.ACTION_MOVE, 121, 291);
		game.waitFrames(2);
		assertEquals(1, MainCanvas.touchKeyState[5]);
		assertEquals(0xFFF0C040, game.shot().getPixel(104, 268));
		x = GameData.player.x;
		// Dragging the held touch onto Left switches the pressed button to touchKeyState[4]
		// without lifting, and the hero turns left.
		game.touch(MotionEvent.ACTION_MOVE, 20, 290);// dragged onto Left
		game.waitFrames(3);
		assertTrue(GameData.player.x < x);
		assertEquals(1, MainCanvas.touchKeyState[4]);
		// After release the hero stops, so x matches across two frames, and Left is drawn in its
		// unlit colour at (4, 268).
		game.touch(MotionEvent.ACTION_UP, 20, 290);
		game.waitFrames(2);
		x = GameData.player.x;
		game.waitFrames(2);
		assertEquals(x, GameData.player.x);
		assertEquals(0, MainCanvas.touchKeyState[4]);
		assertEquals(0xFF404850, game.shot().getPixel(4, 268));
	}

	@Test
	public void pauseMenuRowsByKeyAndTapAndReturnToTitleAsks() throws Exception {
		game = new GameDriver();
		game.toGame();
		// -7 in the game opens the pause menu (menuState 2); -2 then sets the button state to row
		// 1.
		game.press(-7);
		assertEquals(2, GameData.menuState[0]);
		game.press(-2);
		assertEquals(1, Ui.buttonState[0]);
		game.tap(300, 50);// Continue
		game.waitFrames(3);
		assertEquals(0, GameData.menuState[0]);
		game.press(-7);
		// Returning to the title asks first, in state 30: -7 answers no and restores state 7 with
		// the menu still open, while a tap on the left soft key answers yes and reaches the title,
		// state 29.
		game.tap(300, 257);// Return to main menu
		game.waitFrames(3);
		assertEquals(30, GameData.gameState[0]);
		game.press(-7);// no
		assertEquals(7, GameData.gameState[0]);
		assertEquals(2, GameData.menuState[0]);
		game.tap(300, 257);
		game.waitFrames(3);
		game.tap(30, 320);// yes: the left soft key
		game.waitFrames(3);
		assertEquals(29, GameData.gameState[0]);
	}

	@Test
	public void backgroundPausesTitleAndGameWithMusicRemembered() throws Exception {
		game = new GameDriver();
		game.toTitle();
		// Going to the background from the title enters state 32, stops the music and dims the
		// screen; state 32 stays after resume.
		game.pause();
		assertEquals(32, GameData.gameState[0]);
		assertEquals(-1, GameData.playSound);
		assertTrue((game.shot().getPixel(500, 200) & 0xFF0000) < 0x400000);// dimmed cover
		game.resume();
		game.waitFrames(2);
		assertEquals(32, GameData.gameState[0]);
		// A key-up for a key held across the pause leaves state 32 in place; only the tap at (300,
		// 200) ends it, back on the title with its music.
		game.view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT));// held over the pause
		game.waitFrames(3);
		assertEquals(32, GameData.gameState[0]);
		game.tap(300, 200);
		game.waitFrames(3);
		assertEquals(29, GameData.gameState[0]);
		assertEquals(GameCons.MUSIC_TITLE, GameData.playSound);
		game.press(-5);
		game.press(-7);
		assertTrue(game.waitFor(() -> GameData.gameState[0] == 7, 40));
		// A pause in the game stores the game music in soundLaiDian, and after resume -5 returns
		// to state 7 with that music playing again.
		game.pause();
		assertEquals(32, GameData.gameState[0]);
		assertEquals(GameCons.MUSIC_GAME, GameData.soundLaiDian);
		game.resume();
		game.press(-5);
		assertEquals(7, GameData.gameState[0]);
		assertEquals(GameCons.MUSIC_GAME, GameData.playSound);
	}

	@Test
	public void backgroundDoesNotPauseLogosOrMovie() throws Exception {
		game = new GameDriver();
		// The first logo (state 1) and the movie (state 22) keep their state when sent to the
		// background, and two frames after resume the game is not in state 32.
		assertTrue(game.waitForState(1, 40));
		game.pause();
		assertEquals(1, GameData.gameState[0]);
		game.resume();
		game.toTitle();
		game.press(-5);
		game.pause();
		assertEquals(22, GameData.gameState[0]);
		game.resume();
		game.waitFrames(2);
		assertFalse(GameData.gameState[0] == 32);
	}
}
