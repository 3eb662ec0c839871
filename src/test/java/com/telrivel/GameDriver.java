/*
 * Drives the game under Robolectric as a user would. The constructor sets up telrivelActivity and
 * takes the canvas as the first child of CwaActivity.relativeLayout. Waiting sleeps in real time
 * so the game thread advances, then runs the main looper's due tasks. Keys and touches go through
 * the canvas view's dispatch methods. news reports only what appeared since its last call, and
 * stop ends the activity and waits for the MainCanvas run loop to leave every thread's stack.
 */
package com.telrivel;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.main.qishenqiplayphone.telrivelActivity;
import com.sponsorpay.sdk.android.publisher.OfferWallActivity;

import java.util.List;
import java.util.concurrent.Callable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CwaActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Plays the game as a user would: telrivelActivity launched, frames waited, keys and touches
 * through the canvas view. Used by Play and the tests.
 */
public class GameDriver {
	public final ActivityController<telrivelActivity> controller;
	public final telrivelActivity activity;
	public final Canvas view;
	/**
	 * Lets stop pause the controller only when it is still resumed.
	 */
	private boolean resumed = true;
	/**
	 * These counters are indexes into Robolectric's lists of shown toasts and dialogs, so each
	 * item is reported once.
	 */
	private int toastsSeen = 0;
	private int dialogsSeen = 0;

	public GameDriver() {
		controller = Robolectric.buildActivity(telrivelActivity.class).setup();
		activity = controller.get();
		// The game's Canvas is taken as child 0 of the layout; every key and touch goes to it.
		view = (Canvas) CwaActivity.relativeLayout.getChildAt(0);
		idle();
	}

	public void idle() {
		// Runs every task the main looper has due now, such as work the game thread posted to it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The game runs n frames of 80 ms, and what the main looper has due runs. */
	public void waitFrames(int n) throws InterruptedException {
		for (int i = 0; i < n; i++) {
			// Real time has to pass because the game runs on its own thread; 80 ms is about one of
			// its frames.
			Thread.sleep(80);
			idle();
		}
	}

	/** Waits up to maxFrames frames for the condition. */
	public boolean waitFor(Callable<Boolean> condition, int maxFrames) throws Exception {
		for (int i = 0; i < maxFrames; i++) {
			if (condition.call()) {
				return true;
			}
			waitFrames(1);
		}
		// After maxFrames waits the condition is checked once more, so it gets maxFrames + 1
		// checks in all.
		return condition.call();
	}

	public boolean waitForState(int state, int maxFrames) throws Exception {
		return waitFor(() -> GameData.gameState[0] == state, maxFrames);
	}

	/** A key pressed and released, then three frames. */
	public void press(int midpCode) throws InterruptedException {
		key(midpCode);
		waitFrames(3);
	}

	public void toTitle() throws Exception {
		if (!waitForState(29, 300)) {
			throw new AssertionError("no title");
		}
		waitFrames(1);
	}

	/** From the title: a new game, its movie skipped, its mission event closed. */
	public void toGame() throws Exception {
		toTitle();
		press(-5);
		press(-7);
		// Waits up to 100 frames for the game screen (state 7) with an event open; the next -5
		// closes that event.
		if (!waitFor(() -> GameData.gameState[0] == 7 && Event.eventId != -1, 100)) {
			throw new AssertionError("no game screen");
		}
		press(-5);
	}

	public void key(int midpCode) {
		// Each KEYS entry pairs an Android key code at index 0 with a MIDP code at index 1; the
		// first match sends a down and an up.
		for (int[] k : Canvas.KEYS) {
			if (k[1] == midpCode) {
				view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, k[0]));
				view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, k[0]));
				return;
			}
		}
		throw new IllegalArgumentException("no key " + midpCode);
	}

	public void touch(int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		// Uses the same time for the down time and the event time, with no meta state. The event
		// is recycled once it has been dispatched.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	public void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	public void pause() {
		controller.pause();
		resumed = false;
	}

	public void resume() {
		controller.resume();
		resumed = true;
	}

	/** The activity's content view drawn into a bitmap. */
	public Bitmap shot() {
		View content = CwaActivity.relativeLayout;
		Bitmap bitmap = Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888);
		content.draw(new android.graphics.Canvas(bitmap));
		return bitmap;
	}

	/** The toasts, dialogs and activities that appeared since the last call. */
	public String news() {
		StringBuilder sb = new StringBuilder();
		List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
		for (; toastsSeen < toasts.size(); toastsSeen++) {
			View toastView = toasts.get(toastsSeen).getView();
			// Uses the latest toast's text when a toast has no view of its own.
			sb.append(" | toast: ").append(toastView == null ? ShadowToast.getTextOfLatestToast() : text(toastView));
		}
		List<Dialog> dialogs = ShadowDialog.getShownDialogs();
		for (; dialogsSeen < dialogs.size(); dialogsSeen++) {
			Dialog dialog = dialogs.get(dialogsSeen);
			// Only AlertDialogs are described; other dialogs are still counted as seen.
			if (dialog instanceof AlertDialog) {
				ShadowAlertDialog shadow = shadowOf((AlertDialog) dialog);
				sb.append(" | dialog: ").append(shadow.getTitle()).append(": ").append(shadow.getMessage());
			}
		}
		Intent intent;
		while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
			sb.append(" | started: ").append(intent.getComponent() != null
					? intent.getComponent().getClassName() : intent.getAction() + " " + intent.getData());
			if (intent.getComponent() != null
					&& intent.getComponent().getClassName().equals(OfferWallActivity.class.getName())) {
				// The offer wall is run in its own controller, and its result is delivered back to
				// the game activity as if that activity had launched it.
				OfferWallActivity wall = Robolectric.buildActivity(OfferWallActivity.class, intent).setup().get();
				shadowOf(activity).receiveResult(intent, shadowOf(wall).getResultCode(),
						shadowOf(wall).getResultIntent());
			}
		}
		if (activity.isFinishing()) {
			sb.append(" | finished");
		}
		return sb.toString();
	}

	private static String text(View view) {
		if (view instanceof TextView) {
			return ((TextView) view).getText().toString();
		}
		StringBuilder sb = new StringBuilder();
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				sb.append(text(((ViewGroup) view).getChildAt(i)));
			}
		}
		return sb.toString();
	}

	static boolean gameThreadAlive() {
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			for (StackTraceElement e : thread.getStackTrace()) {
				if (e.getClassName().equals(MainCanvas.class.getName()) && e.getMethodName().equals("run")) {
					return true;
				}
			}
		}
		return false;
	}

	/** Ends the activity and waits for the game thread to end. */
	public void stop() throws InterruptedException {
		if (activity.isDestroyed()) {
			return;
		}
		if (resumed) {
			controller.pause();
		}
		controller.stop().destroy();
		// Polls up to 100 times, 20 ms apart, so the wait is at most 2 s.
		for (int i = 0; i < 100 && gameThreadAlive(); i++) {
			Thread.sleep(20);
		}
		idle();
	}
}
