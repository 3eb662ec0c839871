/*
 * Stand-in for the Nokia UI API (com.nokia.mid.ui.FullCanvas): a Canvas that takes the whole
 * screen, which the Android canvas view already does.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

public abstract class FullCanvas extends Canvas {
}
