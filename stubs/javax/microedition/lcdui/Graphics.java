/*
 * Stand-in for the J2ME runtime on Android (javax.microedition.lcdui.Graphics): MIDP drawing
 * (clip, translation, anchors, RGB colour) handed on to an android.graphics.Canvas.
 */
package javax.microedition.lcdui;

import android.graphics.Paint;
import android.graphics.Path;

public class Graphics {
	public static final int HCENTER = 1;
	public static final int VCENTER = 2;
	public static final int LEFT = 4;
	public static final int RIGHT = 8;
	public static final int TOP = 16;
	public static final int BOTTOM = 32;
	public static final int BASELINE = 64;

	private final android.graphics.Canvas canvas;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int base;
	private int tx, ty;
	// clip in untranslated coordinates
	private int cx, cy, cw, ch;
	private int color = 0;
	private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);

	Graphics(android.graphics.Canvas canvas) {
		this.canvas = canvas;
		base = canvas.save();
		cw = canvas.getWidth();
		ch = canvas.getHeight();
		setColor(0);
	}

	private void applyClip() {
		canvas.restoreToCount(base);
		base = canvas.save();
		canvas.clipRect(cx, cy, cx + cw, cy + ch);
		canvas.translate(tx, ty);
	}

	public void setClip(int x, int y, int width, int height) {
		cx = x + tx;
		cy = y + ty;
		cw = width;
		ch = height;
		applyClip();
	}

	public void clipRect(int x, int y, int width, int height) {
		int left = Math.max(cx, x + tx);
		int top = Math.max(cy, y + ty);
		cw = Math.max(0, Math.min(cx + cw, x + tx + width) - left);
		ch = Math.max(0, Math.min(cy + ch, y + ty + height) - top);
		cx = left;
		cy = top;
		applyClip();
	}

	public void translate(int x, int y) {
		tx += x;
		ty += y;
		canvas.translate(x, y);
	}

	public void setColor(int rgb) {
		color = rgb & 0xFFFFFF;
		paint.setColor(0xFF000000 | color);
	}

	/**
	 * No range check: MIDP throws IllegalArgumentException when a component lies outside 0 to 255.
	 */
	public void setColor(int red, int green, int blue) {
		setColor((red << 16) | (green << 8) | blue);
	}

	public int getColor() {
		return color;
	}

	/**
	 * A null font is kept as is, unlike MIDP, which uses the default font.
	 */
	public void setFont(Font font) {
		this.font = font;
	}

	public void fillRect(int x, int y, int width, int height) {
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(x, y, x + width, y + height, paint);
	}

	public void drawRect(int x, int y, int width, int height) {
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawRect(x, y, x + width, y + height, paint);
	}

	public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3) {
		fillPolygon(new int[] { x1, x2, x3 }, 0, new int[] { y1, y2, y3 }, 0, 3,
				0xFF000000 | color);
	}

	/** Fills a polygon in an ARGB colour (DirectGraphics). */
	public void fillPolygon(int[] xPoints, int xOffset, int[] yPoints, int yOffset, int nPoints,
			int argbColor) {
		Path path = new Path();
		path.moveTo(xPoints[xOffset], yPoints[yOffset]);
		for (int i = 1; i < nPoints; i++) {
			path.lineTo(xPoints[xOffset + i], yPoints[yOffset + i]);
		}
		path.close();
		Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
		fill.setColor(argbColor);
		canvas.drawPath(path, fill);
	}

	public void drawString(String str, int x, int y, int anchor) {
		Paint text = font.paint;
		text.setColor(0xFF000000 | color);
		Paint.FontMetrics fm = text.getFontMetrics();
		float left = x;
		if ((anchor & HCENTER) != 0) {
			left -= text.measureText(str) / 2;
		} else if ((anchor & RIGHT) != 0) {
			left -= text.measureText(str);
		}
		float baseline = y;
		if ((anchor & BOTTOM) != 0) {
			baseline -= fm.descent;
		} else if ((anchor & VCENTER) != 0) {
			baseline -= (fm.ascent + fm.descent) / 2;
		} else if ((anchor & BASELINE) == 0) {
			baseline -= fm.ascent;
		}
		canvas.drawText(str, left, baseline, text);
	}

	public void drawImage(Image img, int x, int y, int anchor) {
		int w = img.getWidth();
		int h = img.getHeight();
		if ((anchor & HCENTER) != 0) {
			x -= w / 2;
		} else if ((anchor & RIGHT) != 0) {
			x -= w;
		}
		// BASELINE is ignored here, unlike MIDP, which throws IllegalArgumentException for it in
		// drawImage.
		if ((anchor & VCENTER) != 0) {
			y -= h / 2;
		} else if ((anchor & BOTTOM) != 0) {
			y -= h;
		}
		canvas.drawBitmap(img.bitmap, x, y, null);
	}
}
