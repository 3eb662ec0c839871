package com.telrivel;

import javax.microedition.lcdui.Graphics;

/**
 * The room the hero walks in: sky over sand, with a post every 160 pixels so that the camera's
 * moves show.
 */
public class Map implements GameCons {
	public static byte sceneState[][] = new byte[2][37];// 场景状态, [1] 已开启
	public int width;
	public int cameraX = 0;
	public int cameraY = 0;

	public Map(int width) {
		this.width = width;
	}

	public static int getMapCameraX(Map map) {
		return map == null ? 0 : map.cameraX;
	}

	public static int getMapCameraY(Map map) {
		return map == null ? 0 : map.cameraY;
	}

	/**
	 * Keeps the origin in the middle of the screen, but the camera inside the room.
	 */
	public static void followCamera(Map map, Origin origin) {
		map.cameraX = Math.max(0, Math.min(origin.x - 320, map.width - 640));
	}

	public static void drawMap(Map map, Graphics g) {
		g.setClip(0, 0, 640, 360);
		g.setColor(0x87B8E0);
		g.fillRect(0, 0, 640, GROUND_TOP - 40);
		g.setColor(0xD8B060);
		g.fillRect(0, GROUND_TOP - 40, 640, 400 - GROUND_TOP);
		g.setColor(0x7A5020);
		for (int x = 0; x <= map.width; x += 160) {
			g.fillRect(x - map.cameraX - 4, GROUND_TOP - 70, 8, 40);
		}
	}
}
