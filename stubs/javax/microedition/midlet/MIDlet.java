/*
 * Stand-in for the J2ME runtime on Android (javax.microedition.midlet.MIDlet): the MIDlet lives
 * inside CwaActivity, which starts, pauses and destroys it; its properties are the activity's
 * manifest meta-data.
 */
package javax.microedition.midlet;

import android.content.Intent;
import android.net.Uri;

import javax.microedition.lcdui.CwaActivity;

public abstract class MIDlet {
	private boolean destroyed = false;

	public abstract void startApp();

	public abstract void pauseApp();

	public abstract void destroyApp(boolean unconditional);

	public boolean isDestroyed() {
		return destroyed;
	}

	/** The MIDlet has ended: its activity finishes. */
	public final void notifyDestroyed() {
		destroyed = true;
		final CwaActivity activity = CwaActivity.getInstance();
		activity.runOnUiThread(new Runnable() {
			public void run() {
				activity.finish();
			}
		});
	}

	/** Opens the URL with an ACTION_VIEW intent. Returns false: the MIDlet need not exit first. */
	public final boolean platformRequest(String url) {
		final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		final CwaActivity activity = CwaActivity.getInstance();
		activity.runOnUiThread(new Runnable() {
			public void run() {
				activity.startActivity(intent);
			}
		});
		return false;
	}

	/** A property of the MIDlet: the meta-data of that name in the activity's manifest entry. */
	public final String getAppProperty(String key) {
		return CwaActivity.getInstance().getMetaData().getString(key);
	}
}
