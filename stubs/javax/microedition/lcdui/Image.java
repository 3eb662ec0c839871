/*
 * Stand-in for the J2ME runtime on Android (javax.microedition.lcdui.Image): an Android Bitmap,
 * loaded from the app's assets ("/name.png" is the asset "name.png") or made blank to draw on.
 */
package javax.microedition.lcdui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.IOException;
import java.io.InputStream;

public class Image {
	final Bitmap bitmap;

	private Image(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	/** A mutable image, white as in MIDP. */
	public static Image createImage(int width, int height) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.WHITE);
		return new Image(bitmap);
	}

	public static Image createImage(String name) throws IOException {
		InputStream in = CwaActivity.getContextInstance().getAssets()
				.open(name.startsWith("/") ? name.substring(1) : name);
		try {
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			if (bitmap == null) {
				throw new IOException("not an image: " + name);
			}
			return new Image(bitmap);
		} finally {
			in.close();
		}
	}

	public Graphics getGraphics() {
		return new Graphics(new android.graphics.Canvas(bitmap));
	}

	public int getWidth() {
		return bitmap.getWidth();
	}

	public int getHeight() {
		return bitmap.getHeight();
	}
}
