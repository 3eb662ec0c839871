/*
 * Stand-in for the Nokia UI API (com.nokia.mid.ui.DirectGraphics): drawing with an alpha
 * channel, handed on to android.graphics through the Graphics it was taken from.
 */
package com.nokia.mid.ui;

public interface DirectGraphics {
	void fillPolygon(int[] xPoints, int xOffset, int[] yPoints, int yOffset, int nPoints,
			int argbColor);
}
