package com.telrivel;

import java.util.Random;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

public class XUtils implements GameCons {
	// 0 正文, 1 小字, 2 大字
	public static Font fonts[] = { Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM),
			Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL),
			Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE) };
	private static Random random = new Random();

	public static Image createImage(int width, int height) {
		return Image.createImage(width, height);
	}

	/**
	 * Loads an image, or gives null when it cannot be read.
	 */
	public static Image loadImage(String name) {
		try {
			return Image.createImage(name);
		} catch (Exception e) {
			GameLogic.myPrintln("no image " + name);
			return null;
		}
	}

	/**
	 * {left, top, right, bottom} of a rectangle given by its left and bottom edges and its size.
	 */
	public static int[] getCoords(int left, int bottom, int width, int height) {
		return new int[] { left, bottom - height, left + width, bottom };
	}

	public static boolean isInRect(int x, int y, int[] coords) {
		return x >= coords[0] && x < coords[2] && y >= coords[1] && y < coords[3];
	}

	/**
	 * 0 .. n-1
	 */
	public static int getRandomAbs(int n) {
		return Math.abs(random.nextInt() % n);
	}

	public static int getSecondsFromFrames(int frames) {
		return frames * PER_FRAME_TIME_PRESS / 1000;
	}
}
