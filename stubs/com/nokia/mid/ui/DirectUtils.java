/*
 * Stand-in for the Nokia UI API (com.nokia.mid.ui.DirectUtils): gives the DirectGraphics of a
 * Graphics.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Graphics;

public class DirectUtils {
	public static DirectGraphics getDirectGraphics(final Graphics g) {
		return new DirectGraphics() {
			public void fillPolygon(int[] xPoints, int xOffset, int[] yPoints, int yOffset,
					int nPoints, int argbColor) {
				g.fillPolygon(xPoints, xOffset, yPoints, yOffset, nPoints, argbColor);
			}
		};
	}
}
