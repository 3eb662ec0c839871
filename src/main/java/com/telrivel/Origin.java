package com.telrivel;

import com.nokia.mid.ui.DirectUtils;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Something drawn on the map: a role image frame at (x, y), its frame centred there, and its
 * effects.
 */
public class Origin implements GameCons {
	public int type;// 角色类型
	public int x;
	public int y;
	public int frame;
	public int attRect[] = new int[4];// x, y, 宽, 高
	// 每个特效: 宽, 高, x偏移, y偏移, 1 在角色前面/0 后面, 帧计数, 1 显示
	public int effData[][] = new int[EFFECT_SUM][];
	public int effOrder[] = new int[EFFECT_SUM];// 特效编号, -1 为空

	public Origin(int type, int x, int y) {
		this.type = type;
		this.x = x;
		this.y = y;
		for (int i = 0; i < EFFECT_SUM; i++) {
			effOrder[i] = -1;
		}
	}

	public static void setActorX(Origin origin, int x) {
		origin.x = x;
	}

	public static void setActorY(Origin origin, int y) {
		origin.y = y;
	}

	public static int getScreenX(int mapX, int cameraX, int offset) {
		return mapX - cameraX + offset;
	}

	/**
	 * screenHeight is that of the clip the caller draws in; the map is as high as the screen.
	 */
	public static int getScreenY(int mapY, int cameraY, int offset, int screenHeight) {
		return mapY - cameraY + offset;
	}

	private static Image getFrame(int type, int frame) {
		Image[] frames = ResData.imageRole[ResData.roleImageIndex[type]];
		return frames == null ? null : frames[frame];
	}

	/**
	 * The rectangle that the current frame covers on the map.
	 */
	public static void updateAttRect(Origin origin, int type, int[] rect) {
		Image img = getFrame(type, origin.frame);
		int w = img == null ? 0 : img.getWidth();
		int h = img == null ? 0 : img.getHeight();
		rect[0] = origin.x - w / 2;
		rect[1] = origin.y - h / 2;
		rect[2] = w;
		rect[3] = h;
	}

	public static void playFrames(Origin origin) {
		Image[] frames = ResData.imageRole[ResData.roleImageIndex[origin.type]];
		if (frames != null) {
			origin.frame = (origin.frame + 1) % frames.length;
		}
	}

	/**
	 * Draws frame frameId of image set imageIndex centred at (x, y) less the camera, inside the
	 * clip. dir 1 faces right, as the images do.
	 */
	public static void drawOneFrame(int type, int dir, Image[][] imageRole, int imageIndex,
			int frameId, int x, int y, int cameraX, int cameraY, Graphics g, int clipX,
			int clipY, int clipWidth, int clipHeight) {
		g.setClip(clipX, clipY, clipWidth, clipHeight);
		if (imageRole[imageIndex] != null && imageRole[imageIndex][frameId] != null) {
			g.drawImage(imageRole[imageIndex][frameId], x - cameraX, y - cameraY,
					Graphics.HCENTER | Graphics.VCENTER);
		}
	}

	public static void drawActor(Origin origin, Map map, int clipX, int clipY, int clipWidth,
			int clipHeight, Graphics g) {
		drawOneFrame(origin.type, 1, ResData.imageRole, ResData.roleImageIndex[origin.type],
				origin.frame, origin.x, origin.y, Map.getMapCameraX(map),
				Map.getMapCameraY(map), g, clipX, clipY, clipWidth, clipHeight);
	}

	public static void setEffect(int[][] effData, int[] effOrder, int effectId, int width,
			int height, int offsetX, int offsetY, int front, int frame, int show) {
		int slot = -1;// 同一特效的栏位, 否则第一个空栏位
		for (int i = 0; i < effOrder.length; i++) {
			if (effOrder[i] == effectId) {
				slot = i;
				break;
			}
			if (slot == -1 && effOrder[i] == -1) {
				slot = i;
			}
		}
		if (slot != -1) {
			effOrder[slot] = effectId;
			effData[slot] = new int[] { width, height, offsetX, offsetY, front, frame, show };
		}
	}

	public static void delEffect(Origin origin, int effectId) {
		for (int i = 0; i < origin.effOrder.length; i++) {
			if (origin.effOrder[i] == effectId) {
				origin.effOrder[i] = -1;
				origin.effData[i] = null;
			}
		}
	}

	/**
	 * Draws effects begin..end-1 of the origin that stand in front of it (front) or behind it.
	 */
	public static void drawEffect(Origin origin, Map map, int begin, int end, int offsetX,
			int offsetY, boolean front, Graphics g) {
		g.setClip(0, 0, 640, 360);
		for (int i = begin; i < end; i++) {
			int[] e = origin.effData[i];
			if (origin.effOrder[i] == -1 || e[6] == 0 || (e[4] == 1) != front) {
				continue;
			}
			e[5]++;
			int cx = origin.x + e[2] - Map.getMapCameraX(map) + offsetX;
			int cy = origin.y + e[3] - Map.getMapCameraY(map) + offsetY;
			int l = cx - e[0] / 2, t = cy - e[1] / 2, r = cx + e[0] / 2, b = cy + e[1] / 2;
			switch (origin.effOrder[i]) {
			case EFFECT_ARROW_UP:
				g.setColor(0xFFE080);
				g.fillTriangle(cx, t, l, b, r, b);
				break;
			case EFFECT_ARROW_DOWN:
				g.setColor(0xFFE080);
				g.fillTriangle(l, t, r, t, cx, b);
				break;
			default:
				// 闪烁的光环
				int alpha = (e[5] & 4) == 0 ? 0x90000000 : 0x50000000;
				DirectUtils.getDirectGraphics(g).fillPolygon(new int[] { l, r, r, l }, 0,
						new int[] { t, t, b, b }, 0, 4, alpha | 0xFFD700);
			}
		}
	}
}
