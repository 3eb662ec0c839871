/*
 * Stand-in for the J2ME runtime on Android (javax.microedition.lcdui.Canvas): an Android view.
 * repaint() paints the whole screen through paint(Graphics) into a screen-sized bitmap, on the
 * calling thread and synchronized on the canvas, and the view shows that bitmap. Touches become
 * pointerPressed/pointerDragged/pointerReleased, and keys MIDP key codes (KEYS).
 */
package javax.microedition.lcdui;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

public abstract class Canvas extends View {
	/** Android key code and the MIDP key code it gives. */
	public static final int[][] KEYS = { { KeyEvent.KEYCODE_DPAD_UP, -1 },
			{ KeyEvent.KEYCODE_DPAD_DOWN, -2 }, { KeyEvent.KEYCODE_DPAD_LEFT, -3 },
			{ KeyEvent.KEYCODE_DPAD_RIGHT, -4 }, { KeyEvent.KEYCODE_DPAD_CENTER, -5 },
			{ KeyEvent.KEYCODE_SOFT_LEFT, -6 }, { KeyEvent.KEYCODE_SOFT_RIGHT, -7 },
			{ KeyEvent.KEYCODE_0, 48 }, { KeyEvent.KEYCODE_1, 49 }, { KeyEvent.KEYCODE_2, 50 },
			{ KeyEvent.KEYCODE_3, 51 }, { KeyEvent.KEYCODE_4, 52 }, { KeyEvent.KEYCODE_5, 53 },
			{ KeyEvent.KEYCODE_6, 54 }, { KeyEvent.KEYCODE_7, 55 }, { KeyEvent.KEYCODE_8, 56 },
			{ KeyEvent.KEYCODE_9, 57 } };

	private final Bitmap screen;

	protected Canvas() {
		super(CwaActivity.getContextInstance());
		DisplayMetrics dm = getResources().getDisplayMetrics();
		screen = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
		setFocusable(true);
		setFocusableInTouchMode(true);
	}

	protected abstract void paint(Graphics g);

	protected void keyPressed(int keyCode) {
	}

	protected void keyReleased(int keyCode) {
	}

	protected void pointerPressed(int x, int y) {
	}

	protected void pointerDragged(int x, int y) {
	}

	protected void pointerReleased(int x, int y) {
	}

	protected void showNotify() {
	}

	protected void hideNotify() {
	}

	public final void repaint() {
		synchronized (this) {
			paint(new Graphics(new android.graphics.Canvas(screen)));
		}
		postInvalidate();
	}

	/** repaint() has already painted. */
	public final void serviceRepaints() {
	}

	@Override
	protected void onDraw(android.graphics.Canvas canvas) {
		canvas.drawBitmap(screen, 0, 0, null);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			pointerPressed(x, y);
			break;
		case MotionEvent.ACTION_MOVE:
			pointerDragged(x, y);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			pointerReleased(x, y);
			break;
		}
		return true;
	}

	private static int midpKey(int androidKey) {
		for (int[] key : KEYS) {
			if (key[0] == androidKey) {
				return key[1];
			}
		}
		return 0;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		int code = midpKey(keyCode);
		if (code == 0) {
			return super.onKeyDown(keyCode, event);
		}
		keyPressed(code);
		return true;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		int code = midpKey(keyCode);
		if (code == 0) {
			return super.onKeyUp(keyCode, event);
		}
		keyReleased(code);
		return true;
	}
}
