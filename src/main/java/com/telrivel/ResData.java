/*
 * Holds the game's images in static arrays. loadLogo fills the five logo slots from /logo0.png to
 * /logo4.png. loadRole loads one role type's frames from the names in roleFiles and stores them in
 * imageRole at that type's roleImageIndex slot.
 */
package com.telrivel;

import javax.microedition.lcdui.Image;

/**
 * The game's images: the five logo images, and for each role type its frames.
 */
public class ResData implements GameCons {
	public static Image imageLogo[] = new Image[5];
	public static Image imageRole[][] = new Image[4][];
	public static int roleImageIndex[] = { 0, 1, 2, 3 };
	private static String roleFiles[][] = { { "hero" },
			{ "entry0", "entry1", "entry2", "entry3", "entry4", "entry5", "entry6", "entry7",
					"entry8", "cover" },
			{ "movie" }, { "bar" } };

	public static void loadLogo() {
		for (int i = 0; i < imageLogo.length; i++) {
			imageLogo[i] = XUtils.loadImage("/logo" + i + ".png");
		}
	}

	public static void loadRole(int type) {
		String files[] = roleFiles[type];
		Image frames[] = new Image[files.length];
		for (int i = 0; i < files.length; i++) {
			// A file that cannot be read leaves null in its frame slot, because XUtils.loadImage
			// returns null instead of throwing.
			frames[i] = XUtils.loadImage("/" + files[i] + ".png");
		}
		imageRole[roleImageIndex[type]] = frames;
	}
}
