/*
 * Creates the main canvas, shows it, and passes each life-cycle call to it: start to showNotify,
 * pause to hideNotify, and destroy to gameStop before notifyDestroyed.
 */
package com.telrivel;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class GameMIDlet extends MIDlet {
	MainCanvas canvas;
	
	public GameMIDlet() {
        canvas = new MainCanvas(this);
        Display.getDisplay(this).setCurrent(canvas);
	}
	
	public void startApp() {
      canvas.showNotify();
	}

	public void pauseApp() {
		canvas.hideNotify();
	}

	public void destroyApp(boolean cond) {
      canvas.gameStop();
      notifyDestroyed();		 //结束游戏 	
	}
}
