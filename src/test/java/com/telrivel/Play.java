/*
 * Runs one script of steps from the system property play, split on semicolons and then on
 * whitespace into a word and integer arguments. After each step it prints the step,
 * gameState/menuState and the driver's news. The default script waits 100 frames and saves a shot
 * named start.
 */
package com.telrivel;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;


/**
 * The start: launches the game on a 640x360 landscape screen and plays the steps of
 * -Dplay="step; step; ..." (see README). Left out of the default test run.
 */
@RunWith(GameTestRunner.class)
public class Play {
	@Test
	public void play() throws Exception {
		GameDriver game = new GameDriver();
		try {
			// For example, "wait 100; shot start" gives two steps, and empty pieces such as a
			// trailing ";" are skipped.
			for (String step : System.getProperty("play", "wait 100; shot start").split(";")) {
				step = step.trim();
				if (step.isEmpty()) {
					continue;
				}
				String[] w = step.split("\\s+");
				switch (w[0]) {
				case "wait":
					game.waitFrames(Integer.parseInt(w[1]));
					break;
				case "key":
					game.key(Integer.parseInt(w[1]));
					break;
				case "tap":
					game.tap(Integer.parseInt(w[1]), Integer.parseInt(w[2]));
					break;
				case "down":
				case "move":
				case "up":
					// down, move and up map to the matching MotionEvent action and send a single
					// event, unlike tap.
					game.touch(w[0].equals("down") ? MotionEvent.ACTION_DOWN : w[0].equals("move")
							? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP,
							Integer.parseInt(w[1]), Integer.parseInt(w[2]));
					break;
				case "pause":
					game.pause();
					break;
				case "resume":
					game.resume();
					break;
				case "shot":
					// The shot is written to target/play/<name>.png, creating the folder first.
					File file = new File("target/play/" + w[1] + ".png");
					file.getParentFile().mkdirs();
					try (FileOutputStream out = new FileOutputStream(file)) {
						game.shot().compress(Bitmap.CompressFormat.PNG, 100, out);
					}
					break;
				default:
					throw new IllegalArgumentException("unknown step: " + step);
				}
				System.out.println("play: " + step + " | " + GameData.gameState[0] + "/"
						+ GameData.menuState[0] + game.news());
			}
		} finally {
			// Stopping in finally ends the game thread even when a step throws.
			game.stop();
		}
	}
}
