/*
 * Stand-in for the J2ME runtime on Android (javax.microedition.lcdui.CwaActivity): the host
 * activity. Its content view is relativeLayout; it creates the MIDlet named by the meta-data
 * "MIDlet" of its manifest entry and drives it from its own lifecycle.
 */
package javax.microedition.lcdui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.RelativeLayout;

import javax.microedition.midlet.MIDlet;

public class CwaActivity extends Activity {
	private static CwaActivity instance = null;
	public static RelativeLayout relativeLayout = null;
	private MIDlet midlet = null;

	public static CwaActivity getInstance() {
		return instance;
	}

	public static Context getContextInstance() {
		return instance;
	}

	public Bundle getMetaData() {
		try {
			return getPackageManager().getActivityInfo(getComponentName(),
					PackageManager.GET_META_DATA).metaData;
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		relativeLayout = new RelativeLayout(this);
		setContentView(relativeLayout);
		try {
			midlet = (MIDlet) Class.forName(getMetaData().getString("MIDlet"))
					.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		midlet.startApp();
	}

	@Override
	protected void onPause() {
		super.onPause();
		midlet.pauseApp();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The MIDlet is destroyed with its activity unless it has ended itself.
		if (!midlet.isDestroyed()) {
			midlet.destroyApp(true);
		}
	}
}
