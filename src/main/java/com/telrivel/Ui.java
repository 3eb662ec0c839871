/*
 * Builds and draws panels from each Ui's list of UiData lines. The static block prepares the
 * purchase-screen templates, setUi fills the HUD or pause lines, and drawUi picks a layout from
 * whether the Ui is GameData.uiSms, from GameData.menuState[0] and from menuLevel. The static
 * menuLevel and buttonState choose the highlighted row for every Ui at once. updateJifen advances
 * the play clock, and updateChenjiu unlocks at most one achievement per call.
 */
package com.telrivel;

import com.playphone.multinet.MNDirect;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A panel: the game screen's buttons and lines, the pause menu and its IAP STORE, or the
 * purchase screen. Which one it shows follows the game state; its lines are in curUd.
 */
public class Ui implements GameCons {
	/**
	 * A panel's lines; data[i][1] == 1 hides line i.
	 */
	public static class UiData {
		public String content[] = new String[10];
		public int data[][] = new int[10][2];
	}

	public UiData curUd[] = new UiData[0];
	public byte levelPage = 0;
	public int effect = 0;// 面板滑入剩下的帧数

	public static byte buttonState[] = new byte[6];// 每层选中的项
	/**
	 * 0 means the pause list; any other value means the store list, both in setUi and in drawUi.
	 */
	public static int menuLevel = 0;
	public static byte menuPauseOrder[] = { PAUSE_CONTINUE, PAUSE_SAVE, PAUSE_CLOUD_SAVE,
			PAUSE_IAP_STORE, PAUSE_FREE_POINTS, PAUSE_PLAYPHONE, PAUSE_RETURN };
	public static byte menuSystemOrder[] = new byte[6];
	public static byte chestOrder[] = new byte[WEAPON_SUM];
	public static int stringMoreLineBegin = 0;
	public static int stringMoreLineLength = 50;
	public static boolean saved = false;// 暂停菜单里已经存档
	public static UiData uidata[] = new UiData[65];// 面板模板
	/**
	 * Pre-incremented in setPPSsms, so the first checkout of a run uses id 1 and each later one
	 * gets a new id.
	 */
	private static long transactionId = 0;
	// #0 原色, #1 敌人, #2 地点, #3 人物
	private static final int TEXT_COLORS[] = { 0, 0xFF5050, 0x50C8FF, 0x70FF70 };
	private static final int CHENJIU_LEVEL[] = { 10, 30, 50 };

	static {
		for (int type = 0; type < SMS_UIDATA.length; type++) {
			UiData ud = new UiData();
			ud.content[0] = type == 0 ? MyString.smsWords[0]
					: MyString.goodsName[SMS_GOODS[type]].trim();
			ud.content[1] = MyString.goodsDescription[SMS_GOODS[type]];
			ud.content[2] = MyString.matchString(MyString.matchStr[6][0], ""
					+ SmsSender.smsData[type][2] / SmsSender.smsData[type][1], null, null);
			uidata[SMS_UIDATA[type]] = ud;
		}
		UiData state = new UiData();
		state.content[1] = MyString.otherStr[4][6];
		for (int i = 2; i <= 5; i++) {
			state.content[i] = MyString.smsWords[i - 1];
		}
		uidata[61] = state;
	}

	public static void initCurUd(Ui ui, int sum) {
		ui.curUd = new UiData[sum];
		for (int i = 0; i < sum; i++) {
			ui.curUd[i] = new UiData();
		}
	}

	/**
	 * Copies the template's lines into ud.
	 */
	public static void setCurUd(UiData ud, UiData template) {
		System.arraycopy(template.content, 0, ud.content, 0, ud.content.length);
		for (int i = 0; i < ud.data.length; i++) {
			System.arraycopy(template.data[i], 0, ud.data[i], 0, ud.data[i].length);
		}
	}

	public static void setUiEffect(Ui ui) {
		// drawUi shifts the panel down by effect * 30 and then decrements effect on each call, so
		// 4 gives offsets 120, 90, 60 and 30 before it comes to rest.
		ui.effect = 4;
	}

	/**
	 * Builds the lines of the main panel for the menu state.
	 */
	public static void setUi(Ui ui, Player player) {
		// Gives a fresh single entry each time, so lines from the previous menu state never
		// linger; with a null player the entry stays blank.
		initCurUd(ui, 1);
		String lines[] = ui.curUd[0].content;
		if (player == null) {
			return;
		}
		if (GameData.menuState[0] == 0) {
			lines[0] = MyString.matchString(MyString.matchStr[1][0], "" + player.level[0], null, null);
			lines[1] = MyString.matchString(MyString.matchStr[1][1], "" + player.blood[0], ""
					+ player.blood[1], null);
			lines[2] = MyString.matchString(MyString.moneyLine, "" + player.money[0], null, null);
		} else if (GameData.menuState[0] == 2 && menuLevel == 0) {
			for (int i = 0; i < menuPauseOrder.length; i++) {
				lines[i] = menuPauseOrder[i] == PAUSE_SAVE && saved ? MyString.otherStr[5][10]
						: MyString.pauseMenu[i];
			}
		} else if (GameData.menuState[0] == 2) {
			for (int i = 0; i < 4; i++) {
				lines[i] = MyString.goodsName[SMS_GOODS[i + 1]].trim();
			}
		}
	}

	/**
	 * Draws the panel for the menu state, also under the paused (32) and return (30) screens.
	 */
	public static void drawUi(Ui ui, Player player, Graphics g, int x, int y) {
		g.setClip(0, 0, 640, 360);
		g.setFont(XUtils.fonts[0]);
		// The slide counts down before the empty check, so it still advances on frames with
		// nothing to show.
		if (ui.effect > 0) {
			y += ui.effect * 30;
			ui.effect--;
		}
		if (ui.curUd.length == 0) {
			return;
		}
		String lines[] = ui.curUd[0].content;
		// Shown lines are packed into consecutive rows 34 px apart, so hidden lines leave no gap,
		// and the first shown row is drawn in gold.
		if (ui == GameData.uiSms) {
			g.setColor(0x302018);
			g.fillRect(x + 120, y + 50, 400, 220);
			g.setColor(0xE0B040);
			g.drawRect(x + 120, y + 50, 400, 220);
			int row = 0;
			for (int i = 0; i < lines.length; i++) {
				if (lines[i] != null && lines[i].length() > 0 && ui.curUd[0].data[i][1] == 0) {
					g.setColor(row == 0 ? 0xFFD060 : 0xFFFFFF);
					g.drawString(lines[i], x + 320, y + 70 + row++ * 34, Graphics.TOP | Graphics.HCENTER);
				}
			}
			// sendState 0 and 4 show both soft keys, 1 shows none while the purchase is pending,
			// and any other state shows only the left key, with otherStr[6][3].
			int state = SmsSender.sendState;
			drawSoftKeys(state == 0 || state == 4 ? MyString.otherStr[1][4]
					: state == 1 ? null : MyString.otherStr[6][3],
					state == 0 || state == 4 ? MyString.otherStr[6][2] : null, g);
		} else if (GameData.menuState[0] == 0) {
			int buttons[][] = GameLogic.canvas.softTouchData[2];
			for (int i = 0; i < buttons.length; i++) {
				boolean pressed = MainCanvas.touchKeyState[i] == 1;
				g.setColor(pressed ? 0xF0C040 : 0x404850);
				g.fillRect(buttons[i][0], buttons[i][1], buttons[i][2], buttons[i][3]);
				g.setColor(pressed ? 0x000000 : 0xFFFFFF);
				g.drawString(MyString.hudButton[i], buttons[i][0] + buttons[i][2] / 2,
						buttons[i][1] + buttons[i][3] / 2, Graphics.VCENTER | Graphics.HCENTER);
			}
			g.setColor(0xFFFFFF);
			for (int i = 0; i < 3; i++) {
				g.drawString(lines[i], 100, 4 + i * 22, Graphics.TOP | Graphics.LEFT);
			}
		} else if (GameData.menuState[0] == 2) {
			g.setColor(0x302018);
			// The pause list has seven 35 px rows starting at y + 37, so with x = y = 0 row r is
			// centred at 54 + r * 35. The store list has four 48 px rows instead.
			if (menuLevel == 0) {
				g.fillRect(x + 252, y + 27, 237, 265);
				drawRows(lines, 7, x + 262, y + 37, 217, 35, g);
			} else {
				g.fillRect(x + 215, y + 70, 300, 212);
				drawRows(lines, 4, x + 225, y + 80, 280, 48, g);
			}
			drawSoftKeys(MyString.otherStr[6][3], MyString.otherStr[6][2], g);
		}
	}

	private static void drawRows(String[] lines, int sum, int x, int y, int w, int h, Graphics g) {
		for (int i = 0; i < sum; i++) {
			boolean selected = buttonState[menuLevel] == i;
			g.setColor(selected ? 0xE0B040 : 0x605040);
			g.fillRect(x, y + i * h + 2, w, h - 4);
			g.setColor(selected ? 0x000000 : 0xFFFFFF);
			g.drawString(lines[i], x + w / 2, y + i * h + h / 2, Graphics.VCENTER | Graphics.HCENTER);
		}
	}

	private static void drawSoftKeys(String left, String right, Graphics g) {
		g.setColor(0xFFFFFF);
		if (left != null) {
			g.drawString(left, 10, 350, Graphics.BOTTOM | Graphics.LEFT);
		}
		if (right != null) {
			g.drawString(right, 630, 350, Graphics.BOTTOM | Graphics.RIGHT);
		}
	}

	/**
	 * Draws s wrapped to width, from its line begin on, at most length lines and as many as fit
	 * in height. '#' and a digit switch the colour: #0 back to color.
	 */
	public static void drawStringMoreLine(Graphics g, String s, int color, int x, int y,
			int fontH, int width, int height, int lineSpace, int offsetY, Font font,
			int begin, int length) {
		g.setFont(font);
		int c = color;
		int lineX = 0;
		int line = 0;
		// Counts the lines that fit: with height 100, fontH 20 and lineSpace 5, maxLines is 100 /
		// 25 = 4.
		int maxLines = height / (fontH + lineSpace);
		for (int i = 0; i < s.length(); i++) {
			char ch = s.charAt(i);
			// '#' plus a digit is not drawn. #1 to #3 pick from TEXT_COLORS, while #0 and #4 to #9
			// fall back to color. A '#' followed by anything else is drawn as text.
			if (ch == '#' && i + 1 < s.length() && Character.isDigit(s.charAt(i + 1))) {
				int n = s.charAt(++i) - '0';
				c = n == 0 || n >= TEXT_COLORS.length ? color : TEXT_COLORS[n];
				continue;
			}
			String one = String.valueOf(ch);
			int w = font.stringWidth(one);
			if (lineX + w > width) {
				line++;
				lineX = 0;
			}
			// Lines before begin are still measured so the wrapping stays the same, but only the
			// lines from begin onward, up to length and maxLines of them, are drawn. With begin 2,
			// the third wrapped line lands at y - offsetY.
			int shown = line - begin;
			if (shown >= 0 && shown < length && shown < maxLines) {
				g.setColor(c);
				g.drawString(one, x + lineX, y - offsetY + shown * (fontH + lineSpace),
						Graphics.TOP | Graphics.LEFT);
			}
			lineX += w;
		}
	}

	/**
	 * Starts the PlayPhone virtual-shop checkout of the pack for that smsType.
	 */
	public static void setPPSsms(int type) {
		// The pack id is smsType + 1, bought in a quantity of one.
		MNDirect.getVShopProvider().execCheckoutVShopPacks(new int[] { type + 1 },
				new int[] { 1 }, ++transactionId);
	}

	public static void shoppingSuccess() {
		SmsSender.shoppingSuccess();
		SmsSender.setSmsUi(GameData.uiSms);
	}

	/**
	 * Keeps the play time while the game screen runs.
	 */
	public static void updateJifen() {
		// Counts only on the running game screen with no menu open, so time spent in menus is not
		// added.
		if (GameData.gameState[0] != 7 || GameData.menuState[0] != 0) {
			return;
		}
		int time[] = GameData.gameTime;
		time[0] += PER_FRAME_TIME_PRESS;
		// Each full time[2] of accumulated time[0] advances times[2]. Sixty of those carry into
		// times[1], and sixty of those into times[0]. The remainder stays in time[0] for the next
		// frame.
		while (time[0] >= time[2]) {
			time[0] -= time[2];
			int times[] = GameData.times;
			if (++times[2] == 60) {
				times[2] = 0;
				if (++times[1] == 60) {
					times[1] = 0;
					times[0]++;
				}
			}
		}
	}

	/**
	 * Unlocks the first achievement whose condition holds and that is not unlocked yet.
	 */
	public static void updateChenjiu() {
		Player player = GameData.player;
		if (GameData.gameState[0] != 7 || player == null || !MNDirect.isOnline()) {
			return;
		}
		// Picks the first achievement whose chenjiuId is 0 and whose condition holds, records it
		// in currChenjiuIndex, then unlocks it.
		for (int i = 0; i < GameLogic.chenjiuId.length; i++) {
			if (GameLogic.chenjiuId[i] == 0 && isChenjiuReached(i, player)) {
				GameLogic.currChenjiuIndex = i;
				MainCanvas.unlockAchieve(i);
				return;
			}
		}
	}

	private static boolean isChenjiuReached(int id, Player player) {
		if (id <= 2) {
			return player.level[0] >= CHENJIU_LEVEL[id];
		} else if (id <= 5) {
			// 初级, 中级, 高级宝石
			for (int goods = 52 + (id - 3) * 10; goods < 62 + (id - 3) * 10; goods++) {
				if (player.goodsCounts[goods] > 0) {
					return true;
				}
			}
			return false;
		} else if (id <= 10) {
			// Ids 6 to 10 check weapons 1 to 5, id 11 a started new game, id 13 times[0] of at
			// least 3, and id 14 the scepter. Id 12 and ids past 14 always give false.
			return Player.hasWeapon(id - 5, false);
		} else if (id == 11) {
			return GameLogic.newGameStarted;
		} else if (id == 13) {
			return GameData.times[0] >= 3;
		} else if (id == 14) {
			return Player.hasWeapon(WEAPON_SCEPTER, true);
		}
		return false;
	}
}
