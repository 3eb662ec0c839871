/*
 * Stand-in for the J2ME runtime on Android (javax.microedition.lcdui.Display): setCurrent puts
 * the canvas view into CwaActivity.relativeLayout, in place of the one shown before.
 */
package javax.microedition.lcdui;

import android.view.ViewGroup;

import javax.microedition.midlet.MIDlet;

public class Display {
	private static Display display = null;

	public static Display getDisplay(MIDlet midlet) {
		if (display == null) {
			display = new Display();
		}
		return display;
	}

	public void setCurrent(Canvas canvas) {
		CwaActivity.relativeLayout.removeAllViews();
		CwaActivity.relativeLayout.addView(canvas, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		canvas.requestFocus();
	}
}
