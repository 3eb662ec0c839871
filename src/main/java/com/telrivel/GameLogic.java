/*
 * Runs the game as a state machine on gameState[0]: boot screens 0 to 2, title 29, opening movie
 * 22, loading 23, play 7, billing 4, return prompt 30 and interruption pause 32. Each update folds
 * buffered key presses into key, steps the current state, then removes released keys; drawGame
 * paints the same state, and the overlay states paint another state beneath them. The hero is kept
 * in one 4000-byte record that saveGame, loadGame and the cloud cookie transfer all reach through
 * readRecord and writeRecord.
 */
package com.telrivel;

import com.galvelor.AddSponsorPay;
import com.main.qishenqiplayphone.telrivelActivity;

import java.util.Arrays;

import javax.microedition.lcdui.CwaActivity;
import javax.microedition.lcdui.Graphics;

/**
 * The game's states, keys, save and cloud save. update runs once a frame on the game thread and
 * drawGame paints the state into MainCanvas.g.
 */
public class GameLogic extends GameData {
	static MainCanvas canvas;
	public static byte chenjiuId[] = new byte[15];// 1 已解锁的成就
	public static int currChenjiuIndex = 0;
	static boolean newGameStarted = false;
	private static boolean missionPending = false;// 新游戏: 进入游戏时显示任务0
	private static int loadStep = 0;
	private static int movieGroup = 0;
	// 每个按键组的键码
	private static final int KEY_GROUPS[][] = { { -6, -5, 53 }, { -7 }, { -1, 50 }, { -2, 56 },
			{ -3, 52 }, { -4, 54 }, {}, {}, { -6 } };
	// 标题项: 箭头位置 -> 图片帧, 没有存档时没有 1
	private static final int TITLE_ENTRIES[] = { 0, 1, 2, 3, 4, 7, 5, 6, 8 };

	/**
	 * A new session starts at the init screen, whatever an earlier one in this process left.
	 */
	public GameLogic(MainCanvas canvas) {
		GameLogic.canvas = canvas;
		MainCanvas.isQuit = false;
		MainCanvas.threadPause = false;
		gameState[0] = 0;
		menuState[0] = 0;
		count[0] = 0;
		clearKey();
		Event.eventId = -1;
		eventPause = false;
		eventAllowControl = false;
		gamePause = false;
		playSound = -1;
		soundLaiDian = -1;
		// Music starts on; while this slot is 0, playMusic neither plays nor records a track.
		shortData[SHORT_MUSIC] = 1;
		newGameStarted = false;
		Arrays.fill(chenjiuId, (byte) 0);
		sms = SmsSender.getInstance();
		ui = new Ui();
		uiSms = new Ui();
	}

	public static void myPrintln(String s) {
		System.out.println(s);
	}

	/*------------------------------------ 按键 ------------------------------------*/
	/**
	 * Whether the key code belongs to key group k.
	 */
	public static boolean isKey(int k, int code) {
		// Linear scan; the empty groups 6 and 7 never match.
		for (int i = 0; i < KEY_GROUPS[k].length; i++) {
			if (KEY_GROUPS[k][i] == code) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Maps a key code to a bit per group index. Every real key also sets the KEY_ANY bit. Code -6
	 * lies in groups 0 and 8, so its mask is 1 + 256 + 512 = 769. The no-key code -100 gives 0.
	 */
	private static int keyMask(int code) {
		if (code == -100) {// 没有按键
			return 0;
		}
		int mask = 1 << KEY_ANY;
		for (int k = 0; k < KEY_GROUPS.length; k++) {
			if (isKey(k, code)) {
				mask |= 1 << k;
			}
		}
		return mask;
	}

	public static void setKeyPressBuff(int code) {
		// Pressed groups wait here until update merges them into key at the start of the next
		// frame.
		keyPressBuff |= keyMask(code);
	}

	public static void setKeyReleaseBuff(int code) {
		// Released groups are cleared from key only after the frame's state has run. So a key
		// pressed and released between two frames is still seen for one frame.
		keyReleaseBuff |= keyMask(code);
	}

	public static boolean isKey(int k) {
		return (key & (1 << k)) != 0;
	}

	public static void releaseKey(int k) {
		// State code calls this after acting on a key, so a held key acts once and not every
		// frame.
		key &= ~(1 << k);
	}

	public static void clearKey() {
		// Drops held keys and both buffers, so a press made before a state change cannot reach the
		// next state.
		key = 0;
		keyPressBuff = 0;
		keyReleaseBuff = 0;
	}

	/*------------------------------------ 声音 ------------------------------------*/
	static void playMusic(int track) {
		if (shortData[SHORT_MUSIC] == 1) {
			mc.play(track);
			playSound = track;
		}
	}

	public static void stopAllSound() {
		mc.stop();
		playSound = -1;
	}

	/*------------------------------------ 状态 ------------------------------------*/
	/**
	 * Goes to a state; the game screen (7/0) is the only one not paused.
	 */
	public static void setMenuState(int state, int menu) {
		gameState[0] = (byte) state;
		menuState[0] = (byte) menu;
		// Only play with menu 0 runs unpaused; the pause menu, 7/2, counts as paused.
		gamePause = !(state == 7 && menu == 0);
		Ui.setUi(ui, player);
	}

	public void update() {
		// Pressed keys join key before the state runs, and the buffer is emptied so each press is
		// merged once.
		key |= keyPressBuff;
		keyPressBuff = 0;
		canvas.upLoadSuccess();
		switch (gameState[0]) {
		case 0:
			// Boot takes two frames. The first loads the logo and reads the billing record. The
			// second loads the cover, movie and bar images and builds the progress bar.
			count[0]++;
			if (count[0] == 1) {
				ResData.loadLogo();
				SmsSender.rmsRead(sms);
			} else {
				ResData.loadRole(ROLE_COVER);
				ResData.loadRole(ROLE_MOVIE);
				ResData.loadRole(ROLE_BAR);
				progressBar = new Origin(ROLE_BAR, 320, 180);
				gameState[0] = 1;
				count[0] = 0;
			}
			break;
		case 1:
			// The test comes after the increment, so state 1 ends on its 21st frame; state 2 below
			// lasts exactly 30.
			if (++count[0] > 20) {
				gameState[0] = 2;
				count[0] = 0;
			}
			break;
		case 2:
			if (++count[0] >= 30) {
				enterTitle();
			}
			break;
		case 29:
			updateTitle();
			break;
		case 22:
			// Each movie group shows for MOVIE_LENGTH (40) frames. Loading starts once movieGroup
			// passes the last group of MyString.gameBeginMovie, or when back is pressed.
			if (++count[0] >= MOVIE_LENGTH) {
				count[0] = 0;
				movieGroup++;
			}
			if (movieGroup >= MyString.gameBeginMovie.length || isKey(KEY_BACK)) {
				releaseKey(KEY_BACK);
				startLoading();
			}
			break;
		case 23:
			updateLoading();
			break;
		case 7:
			updateGame();
			break;
		case 4:
			// Only billing menu 25 takes keys here; other billing menus are just drawn.
			if (menuState[0] == 25) {
				SmsSender.keyMenuSms(sms, uiSms);
			}
			break;
		case 30:
			// Return prompt over the game. The left soft key stops sound, goes to the title and
			// shows an interstitial on the UI thread. Back returns to play and leaves menuState as
			// it was.
			if (isKey(KEY_LEFT_SOFT)) {
				clearKey();
				stopAllSound();
				enterTitle();
				runOnUiThread(new Runnable() {
					public void run() {
						AddSponsorPay.getAddSponsorPayInstance().addSponsorPayInstall_ShowInterstitial();
					}
				});
			} else if (isKey(KEY_BACK)) {
				releaseKey(KEY_BACK);
				gameState[0] = 7;
			}
			break;
		case 32:
			// Any key resumes the state saved in gamePauseStateBack, and restarts the track saved
			// in soundLaiDian if there is one.
			if (isKey(KEY_ANY)) {
				clearKey();
				gameState[0] = gamePauseStateBack;
				if (soundLaiDian >= 0) {
					playMusic(soundLaiDian);
					soundLaiDian = -1;
				}
			}
			break;
		}
		// Released keys are removed only now, after the state has had its chance to see them.
		key &= ~keyReleaseBuff;
		keyReleaseBuff = 0;
	}

	private static void runOnUiThread(Runnable action) {
		CwaActivity.getInstance().runOnUiThread(action);
	}

	private static void openOfferWall() {
		runOnUiThread(new Runnable() {
			public void run() {
				AddSponsorPay.getAddSponsorPayInstance().addSponsorPayInstall_OfferWallActivity();
			}
		});
	}

	static void enterTitle() {
		// Title opens on arrow 0, and isHaveRms is re-read from byte 0 of the record (-1 when
		// there is no save). The 40 × 24 arrow effects sit 200 px left of the cover centre (320,
		// 180), at 48 and 152 px below it, that is at (120, 228) and (120, 332).
		gameState[0] = 29;
		menuState[0] = 0;
		gamePause = false;
		shortData[SHORT_FIRST_PERSON] = 1;
		shortData[SHORT_ARROW] = 0;
		isHaveRms = readRecord()[0];
		cover = new Origin(ROLE_COVER, 320, 180);
		cover.frame = COVER_FRAME;
		Origin.setEffect(cover.effData, cover.effOrder, EFFECT_ARROW_UP, 40, 24, -200, 48, 0, 0, 1);
		Origin.setEffect(cover.effData, cover.effOrder, EFFECT_ARROW_DOWN, 40, 24, -200, 152, 0, 0, 1);
		telrivelActivity.sendHandleMSG(telrivelActivity.MSG_SHOWPPS_BUTTON);
		telrivelActivity.sendHandleMSG_Flurry(0);
		playMusic(MUSIC_TITLE);
	}

	private static void leaveTitle() {
		telrivelActivity.sendHandleMSG(telrivelActivity.MSG_HIDEPPS_BUTTON);
		telrivelActivity.sendHandleMSG_Flurry(1);
	}

	private void updateTitle() {
		// Without a save the menu has 8 rows and drops the continue entry. Up from 0 wraps to (0 +
		// 8 - 1) % 8 = 7.
		int sum = isHaveRms >= 0 ? 9 : 8;
		int arrow = shortData[SHORT_ARROW];
		if (isKey(KEY_UP)) {
			releaseKey(KEY_UP);
			shortData[SHORT_ARROW] = (short) ((arrow + sum - 1) % sum);
		} else if (isKey(KEY_DOWN)) {
			releaseKey(KEY_DOWN);
			shortData[SHORT_ARROW] = (short) ((arrow + 1) % sum);
		} else if (isKey(KEY_BACK)) {
			releaseKey(KEY_BACK);
			MainCanvas.exitGame();
		} else if (isKey(KEY_CONFIRM)) {
			clearKey();
			// Uses the arrow from before any move this frame. Without a save, arrow n > 0 maps to
			// TITLE_ENTRIES[n + 1]: arrow 1 gives TITLE_ENTRIES[2] = 2, the cloud download.
			titleEntry(TITLE_ENTRIES[isHaveRms >= 0 || arrow == 0 ? arrow : arrow + 1]);
		}
	}

	private void titleEntry(int id) {
		// id is the entry number taken from TITLE_ENTRIES, not the arrow row.
		switch (id) {
		case 0:// 新游戏
			// Builds a fresh hero, starts the movie at group 0 and sets missionPending, so loading
			// ends by flashing mission 0.
			leaveTitle();
			player = new Player();
			newGameStarted = true;
			missionPending = true;
			beginMovie = new Origin(ROLE_MOVIE, 320, 120);
			movieGroup = 0;
			count[0] = 0;
			gameState[0] = 22;
			break;
		case 1:// 继续游戏
			leaveTitle();
			// Player's constructor replaces the static weapon array, and loadGame then overwrites
			// every slot of it from the record.
			player = new Player();
			loadGame(player);
			startLoading();
			break;
		case 2:// 云下载
			cloudDownload();
			break;
		case 3:
			telrivelActivity.sendHandleMSG(telrivelActivity.MSG_OPEN_LOGIN);
			break;
		case 4:// 音乐开关
			// XOR flips the slot between 1 and 0.
			shortData[SHORT_MUSIC] ^= 1;
			if (shortData[SHORT_MUSIC] == 1) {
				playMusic(MUSIC_TITLE);
			} else {
				stopAllSound();
			}
			break;
		case 5:
			openOfferWall();
			break;
		case 6:// 更多游戏
			canvas.lineHttp(canvas.midlet.getAppProperty("MIDlet-Info-URL"));
			break;
		case 7:
			cloudUpload();
			break;
		case 8:
			MainCanvas.exitGame();
			break;
		}
	}

	private void startLoading() {
		// updateLoading runs one step per frame, so the progress bar is drawn between steps.
		gameState[0] = 23;
		loadStep = 0;
		canvas.threadProgressBarStart();
	}

	private void updateLoading() {
		// Steps 0 to 3 do the work. The fifth call, with loadStep 4, does nothing and only
		// finishes loading.
		switch (loadStep) {
		case 0:
			ResData.loadRole(ROLE_HERO);
			break;
		case 1:
			map = new Map(ROOM_WIDTH);
			break;
		case 2:
			// New and loaded heroes both start at (320, 260), inside the 200..320 ground band.
			player.x = 320;
			player.y = 260;
			break;
		case 3:
			Map.followCamera(map, player);
			break;
		}
		if (++loadStep >= LOAD_STEPS) {
			canvas.threadProgressBarEnd();
			// Stopping first means that with music off, playSound ends at -1 rather than on the
			// title track.
			stopAllSound();
			setMenuState(7, 0);
			playMusic(MUSIC_GAME);
			if (missionPending) {
				missionPending = false;
				Event.startFlash(0, new Event(4, new String[][] { { MyString.taskName[0],
						MyString.taskDescription[0] } }), 37);
			}
		}
	}

	private void updateGame() {
		// reviveTime counts frames of the revive glow, and the effect is removed on the frame the
		// count reaches 0. This runs before the menu checks, so the count also runs down while
		// paused.
		if (reviveTime[0] > 0 && --reviveTime[0] == 0) {
			Origin.delEffect(player, EFFECT_REVIVE);
		}
		if (menuState[0] == 2) {
			updatePauseMenu();
			return;
		}
		// Any menu other than 0 or 2 freezes play for the frame.
		if (menuState[0] != 0) {
			return;
		}
		// Priority: a running event takes all input, then death, then back, then movement.
		if (Event.eventId != -1) {
			Event.update();
		} else if (player.blood[0] <= 0 && (!player.boolPlayer[0] || isKey(KEY_CONFIRM))) {
			// 生命为0: 复活
			clearKey();
			player.boolPlayer[0] = true;
			SmsSender.setSms(sms, 0);
			return;
		} else if (isKey(KEY_BACK)) {
			releaseKey(KEY_BACK);
			// Opens the pause menu at its top level on the first row, with the saved mark cleared.
			Ui.menuLevel = 0;
			Ui.buttonState[0] = 0;
			Ui.saved = false;
			setMenuState(7, 2);
			Ui.setUiEffect(ui);
			return;
		} else if (!player.boolPlayer[0]) {
			// 8 px per frame across and 4 px per frame up or down. Left wins over right, and up
			// over down, when both are held.
			int dx = isKey(KEY_LEFT) ? -HERO_SPEED : isKey(KEY_RIGHT) ? HERO_SPEED : 0;
			int dy = isKey(KEY_UP) ? -HERO_SPEED / 2 : isKey(KEY_DOWN) ? HERO_SPEED / 2 : 0;
			// x stays 20 px inside the room (20..1900 for a width of 1920), and y stays in the
			// ground band 200..320.
			player.x = Math.max(20, Math.min(player.x + dx, map.width - 20));
			player.y = Math.max(GROUND_TOP, Math.min(player.y + dy, GROUND_BOTTOM));
		}
		// The camera recentres every frame. With x = 1900 it clamps to 1920 - 640 = 1280.
		Map.followCamera(map, player);
		Ui.setUi(ui, player);
	}

	private void updatePauseMenu() {
		int level = Ui.menuLevel;
		// Level 0 is the Ui.menuPauseOrder list and level 1 is the four-row store. Each level
		// keeps its own row in Ui.buttonState.
		int sum = level == 0 ? Ui.menuPauseOrder.length : 4;
		if (isKey(KEY_UP)) {
			releaseKey(KEY_UP);
			Ui.buttonState[level] = (byte) ((Ui.buttonState[level] + sum - 1) % sum);
		} else if (isKey(KEY_DOWN)) {
			releaseKey(KEY_DOWN);
			Ui.buttonState[level] = (byte) ((Ui.buttonState[level] + 1) % sum);
		} else if (isKey(KEY_BACK)) {
			releaseKey(KEY_BACK);
			if (level == 1) {
				Ui.menuLevel = 0;
			} else {
				setMenuState(7, 0);
			}
		} else if (isKey(KEY_CONFIRM)) {
			releaseKey(KEY_CONFIRM);
			if (level == 1) {
				// Store rows 0..3 become billing types 1..4; type 0 is used for the revive.
				SmsSender.setSms(sms, Ui.buttonState[1] + 1);
				return;
			}
			// The row indexes menuPauseOrder, so the cases match PAUSE_* ids whatever order the
			// list has.
			switch (Ui.menuPauseOrder[Ui.buttonState[0]]) {
			case PAUSE_CONTINUE:
				setMenuState(7, 0);
				break;
			case PAUSE_SAVE:
				saveGame(player);
				Ui.saved = true;
				break;
			case PAUSE_CLOUD_SAVE:
				cloudUpload();
				break;
			case PAUSE_IAP_STORE:
				Ui.menuLevel = 1;
				Ui.buttonState[1] = 0;
				Ui.setUiEffect(ui);
				break;
			case PAUSE_FREE_POINTS:
				openOfferWall();
				break;
			case PAUSE_PLAYPHONE:
				telrivelActivity.sendHandleMSG(telrivelActivity.MSG_OPEN_LOGIN);
				break;
			case PAUSE_RETURN:
				// menuState stays 2, so backing out of the return prompt lands in the pause menu
				// again.
				gameState[0] = 30;
				break;
			}
		}
		Ui.setUi(ui, player);
	}

	/*------------------------------------ 绘制 ------------------------------------*/
	public void drawGame() {
		drawState(gameState[0], MainCanvas.g);
	}

	/**
	 * States 30 and 32 first paint the state beneath them, then darken the 640 × 360 screen with
	 * alpha 160 before drawing their panel. State 4 paints SmsSender.gameState beneath the billing
	 * panel.
	 */
	private void drawState(int state, Graphics g) {
		switch (state) {
		case 0:
			canvas.initDataToPaint(ResData.imageLogo, count[0]);
			break;
		case 1:
			MainCanvas.paintMonternet(ResData.imageLogo);
			break;
		case 2:
			canvas.paintSinaLogo(ResData.imageLogo[0]);
			break;
		case 29:
			MainCanvas.drawGameMain(cover, shortData[SHORT_FIRST_PERSON], shortData[SHORT_ARROW],
					isHaveRms, player, ui);
			break;
		case 22:
			MainCanvas.drawGameBeginMovie(beginMovie, 0, 0, count[0], MOVIE_LENGTH, movieGroup);
			break;
		case 23:
			g.setColor(0x000000);
			MainCanvas.drawProgressBar(progressBar, loadStep, LOAD_STEPS);
			break;
		case 7:
			Map.drawMap(map, g);
			// Two effect passes around the hero: effects behind it are drawn first, effects in
			// front after it.
			Origin.drawEffect(player, map, 0, EFFECT_SUM, 0, 0, false, g);
			Origin.drawActor(player, map, 0, 0, 640, 360, g);
			Origin.drawEffect(player, map, 0, EFFECT_SUM, 0, 0, true, g);
			// A running event replaces the HUD.
			if (Event.eventId != -1) {
				Event.draw();
			} else {
				Ui.drawUi(ui, player, g, 0, 0);
			}
			break;
		case 4:
			drawState(SmsSender.gameState, g);
			Ui.drawUi(uiSms, player, g, 0, 0);
			break;
		case 30:
			drawState(7, g);
			MainCanvas.fillArgbRect(160, 0x000000, 0, 0, 640, 360);
			MainCanvas.drawRETURNMAIN();
			break;
		case 32:
			drawState(gamePauseStateBack, g);
			MainCanvas.fillArgbRect(160, 0x000000, 0, 0, 640, 360);
			MainCanvas.drawGamePause();
			break;
		}
	}

	/*------------------------------------ 存档 ------------------------------------*/
	public static void writeInt(byte[] data, int value, int[] offset) {
		// Big-endian, advancing the shared offset: 0x01020304 is written as 1, 2, 3, 4.
		for (int i = 3; i >= 0; i--) {
			data[offset[0]++] = (byte) (value >> (i * 8));
		}
	}

	public static void writeShort(byte[] data, int value, int[] offset) {
		// Only the low 16 bits are kept, high byte first.
		data[offset[0]++] = (byte) (value >> 8);
		data[offset[0]++] = (byte) value;
	}

	public static void writeByte(byte[] data, byte value, int[] offset) {
		data[offset[0]++] = value;
	}

	public static int readInt(byte[] data, int[] offset) {
		int value = 0;
		for (int i = 0; i < 4; i++) {
			// The & 0xFF stops sign extension, so byte -1 adds 255, not -1.
			value = (value << 8) | (data[offset[0]++] & 0xFF);
		}
		return value;
	}

	public static short readShort(byte[] data, int[] offset) {
		// Java evaluates operands left to right, so the first byte read becomes the high byte.
		return (short) (((data[offset[0]++] & 0xFF) << 8) | (data[offset[0]++] & 0xFF));
	}

	public static byte readByte(byte[] data, int[] offset) {
		return data[offset[0]++];
	}

	/**
	 * Record 1 of the save, or a new one marked -1 (no game saved) when there is none of the
	 * right size.
	 */
	static byte[] readRecord() {
		GameRms rms = new GameRms(RMS_GAME);
		byte data[] = rms.getRecordNums() == 0 ? null : rms.getRecord(1);
		if (data == null || data.length != RMS_SIZE) {
			data = new byte[RMS_SIZE];
			// Byte 0 doubles as the save flag. It is -1 in a new record and 0 after saveGame.
			data[0] = -1;
		}
		return data;
	}

	static void writeRecord(byte[] data) {
		GameRms rms = new GameRms(RMS_GAME);
		// The store holds a single record: the first write adds it and later writes replace record
		// 1. close is what reaches the file.
		if (rms.getRecordNums() == 0) {
			rms.addRecord(data, 0, data.length);
		} else {
			rms.setRecord(1, data, 0, data.length);
		}
		rms.close();
	}

	/**
	 * Writes the hero into the save record, laid out as SmsSender.rmsWrite lays it out.
	 */
	static void saveGame(Player player) {
		// Starts from the stored record, so bytes outside the layout written here keep their
		// stored values.
		byte data[] = readRecord();
		int offset[] = { 0 };
		writeByte(data, (byte) 0, offset);
		// 9 stat ints (blood 2, attack 3, defence 2, magic 2) plus money fill bytes 20..59. exp
		// and level fill bytes 64..79.
		offset[0] = 20;
		int stats[][] = { player.blood, player.attack, player.defence, player.magic };
		for (int i = 0; i < stats.length; i++) {
			for (int j = 0; j < stats[i].length; j++) {
				writeInt(data, stats[i][j], offset);
			}
		}
		writeInt(data, player.money[0], offset);
		offset[0] = 64;
		for (int i = 0; i < 2; i++) {
			writeInt(data, player.exp[i], offset);
		}
		for (int i = 0; i < 2; i++) {
			writeInt(data, player.level[i], offset);
		}
		// Each of the 32 slots takes 51 bytes: an owned flag, 12 ints and 2 bytes. Empty slots are
		// written as a weapon 0 with flag 0. So weapons end at 80 + 32 × 51 = 1712, and the order
		// shorts end at 1776.
		for (int i = 0; i < Player.weapon.length; i++) {
			Player.Weapon weapon = Player.weapon[i];
			writeByte(data, (byte) (weapon == null ? 0 : 1), offset);
			if (weapon == null) {
				weapon = new Player.Weapon(0);
			}
			writeInt(data, weapon.attack[0], offset);
			writeInt(data, weapon.attack[1], offset);
			writeInt(data, weapon.quality, offset);
			for (int j = 0; j < 2; j++) {
				// A one-hole weapon writes -2 as its second stone, and loadGame reads that back as
				// a one-element stone array.
				writeInt(data, j < weapon.stone.length ? weapon.stone[j] : -2, offset);
			}
			int fields[] = { weapon.forceAttack, weapon.farceRate, weapon.price, weapon.color,
					weapon.qualityColor };
			for (int j = 0; j < fields.length; j++) {
				writeInt(data, fields[j], offset);
			}
			writeByte(data, weapon.weaponType, offset);
			writeByte(data, weapon.weaponImageType, offset);
			writeInt(data, weapon.jinkPersent, offset);
			writeInt(data, weapon.salePersent, offset);
		}
		for (int i = 0; i < player.weaponIndexOrder.length; i++) {
			writeShort(data, player.weaponIndexOrder[i], offset);
		}
		offset[0] = 1804;
		// 175 goods shorts fill bytes 1804..2153.
		for (int i = 0; i < player.goodsCounts.length; i++) {
			writeShort(data, player.goodsCounts[i], offset);
		}
		writeRecord(data);
		// Tells the title a save exists, matching the 0 written at byte 0.
		isHaveRms = 0;
	}

	/**
	 * Reads the hero back from the save record.
	 */
	static void loadGame(Player player) {
		byte data[] = readRecord();
		int offset[] = { 20 };
		int stats[][] = { player.blood, player.attack, player.defence, player.magic };
		for (int i = 0; i < stats.length; i++) {
			for (int j = 0; j < stats[i].length; j++) {
				stats[i][j] = readInt(data, offset);
			}
		}
		player.money[0] = readInt(data, offset);
		offset[0] = 64;
		for (int i = 0; i < 2; i++) {
			player.exp[i] = readInt(data, offset);
		}
		for (int i = 0; i < 2; i++) {
			player.level[i] = readInt(data, offset);
		}
		// Every slot is read in full, even when empty, so the offsets stay aligned with saveGame.
		for (int i = 0; i < Player.weapon.length; i++) {
			boolean owned = readByte(data, offset) == 1;
			Player.Weapon weapon = new Player.Weapon(0);
			weapon.attack[0] = readInt(data, offset);
			weapon.attack[1] = readInt(data, offset);
			weapon.quality = readInt(data, offset);
			int stone0 = readInt(data, offset);
			int stone1 = readInt(data, offset);
			weapon.stone = stone1 == -2 ? new int[] { stone0 } : new int[] { stone0, stone1 };
			weapon.forceAttack = readInt(data, offset);
			weapon.farceRate = readInt(data, offset);
			weapon.price = readInt(data, offset);
			weapon.color = readInt(data, offset);
			weapon.qualityColor = readInt(data, offset);
			weapon.weaponType = readByte(data, offset);
			weapon.weaponImageType = readByte(data, offset);
			weapon.jinkPersent = readInt(data, offset);
			weapon.salePersent = readInt(data, offset);
			Player.weapon[i] = owned ? weapon : null;
		}
		for (int i = 0; i < player.weaponIndexOrder.length; i++) {
			player.weaponIndexOrder[i] = readShort(data, offset);
		}
		offset[0] = 1804;
		for (int i = 0; i < player.goodsCounts.length; i++) {
			player.goodsCounts[i] = readShort(data, offset);
		}
	}

	/**
	 * Uploads the save record as COOKIE_SUM cookies of COOKIE_SIZE comma-separated numbers.
	 */
	static void cloudUpload() {
		// 80 cookies of 50 bytes cover the whole record. Bytes go out as unsigned text 0..255, so
		// -1 is sent as 255.
		byte data[] = readRecord();
		canvas.setCheckData();
		for (int key = 0; key < COOKIE_SUM; key++) {
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < COOKIE_SIZE; i++) {
				sb.append(i == 0 ? "" : ",").append(data[key * COOKIE_SIZE + i] & 0xFF);
			}
			canvas.upLoadGameData(key, sb.toString());
		}
	}

	/**
	 * Downloads the cookies and, when all arrived, makes them the save record.
	 */
	static void cloudDownload() {
		canvas.downLoadAllData();
		// 1 means every cookie arrived and 2 to 4 report a failure. Any other value leaves the
		// save untouched.
		switch (canvas.downLoadGameDataSuccessState) {
		case 1:
			byte data[] = new byte[RMS_SIZE];
			for (int key = 0; key < COOKIE_SUM; key++) {
				System.arraycopy(canvas.parseDownLoadGameData[key], 0, data, key * COOKIE_SIZE,
						COOKIE_SIZE);
			}
			writeRecord(data);
			// The title's save flag follows the downloaded byte 0.
			isHaveRms = data[0];
			break;
		case 2:
		case 3:
		case 4:
			telrivelActivity.sendHandleMSG(telrivelActivity.MSG_DOWNLOAD_FAILED);
			break;
		}
	}
}
