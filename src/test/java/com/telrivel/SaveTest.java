/*
 * Tests saving and cloud sync through the pause menu and the title. The save is a record of 4000
 * bytes whose offsets carry the hero's values. Cloud save splits it into 80 cookies of 50
 * comma-separated numbers. Cloud load rebuilds it and reports the outcome in
 * downLoadGameDataSuccessState.
 */
package com.telrivel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.playphone.multinet.MNDirect;
import com.playphone.multinet.providers.MNGameCookiesProvider;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

@RunWith(GameTestRunner.class)
public class SaveTest {
	private GameDriver game;

	@After
	public void stop() throws Exception {
		game.stop();
	}

	private MainCanvas canvas() {
		return (MainCanvas) game.view;
	}

	/** The pause menu opened if need be, and its row tapped. */
	private void pauseRow(int row) throws Exception {
		if (GameData.menuState[0] != 2) {
			game.press(-7);
		}
		// Taps the centre of pause row r: drawRows puts it at y 37 + r * 35 + 17 = 54 + r * 35, so
		// row 1 (Save) is at y 89.
		game.tap(300, 54 + row * 35);
		game.waitFrames(3);
	}

	/** From the game screen back to the title. */
	private void backToTitle() throws Exception {
		pauseRow(6);
		// Row 6 is Return; the left soft-key tap confirms it.
		game.tap(30, 320);
		game.waitFrames(3);
		assertEquals(29, GameData.gameState[0]);
	}

	private static int titleEntries() {
		// The title has one more entry, Continue, when isHaveRms is 0 or more.
		return GameData.isHaveRms >= 0 ? 9 : 8;
	}

	@Test
	public void saveRowWritesTheHeroAndThenReadsSaveSuccessful() throws Exception {
		game = new GameDriver();
		game.toGame();
		GameData.player.money[0] = 4321;
		pauseRow(1);
		byte save[] = new GameRms(GameCons.RMS_GAME).getRecord(1);
		assertEquals(0, save[0]);
		assertEquals(200, GameLogic.readInt(save, new int[] { 20 }));// life
		assertEquals(4321, GameLogic.readInt(save, new int[] { 56 }));
		assertEquals(1, save[80]);// weapon slot 0 owned
		assertEquals("Save successful!", GameData.ui.curUd[0].content[1]);
	}

	@Test
	public void continueAppearsOnlyWithASaveAndLoadsTheHeroWithPurchases() throws Exception {
		game = new GameDriver();
		game.toTitle();
		assertEquals(8, titleEntries());
		game.press(-5);
		game.press(-7);
		game.waitFor(() -> Event.eventId == 0, 40);
		game.press(-5);
		GameData.player.money[0] = 777;
		pauseRow(1);
		// The purchase comes after the save, yet Continue later loads 777 + 10000 = 10777.
		SmsSender.smsType = 1;// a silver purchase after the save
		Ui.shoppingSuccess();
		backToTitle();
		assertEquals(9, titleEntries());
		GameData.player.money[0] = 0;
		// With Continue present, it is the second title entry.
		game.press(-2);
		game.press(-5);// Continue
		assertTrue(game.waitFor(() -> GameData.gameState[0] == 7, 40));
		assertEquals(10777, GameData.player.money[0]);
	}

	@Test
	public void cloudSaveUploadsTheRecordAs80CookiesOf50Numbers() throws Exception {
		game = new GameDriver();
		game.toGame();
		pauseRow(1);
		pauseRow(2);// Cloud save
		assertEquals("upload datas successful!", ShadowToast.getTextOfLatestToast());
		Map<Integer, String> cookies = new HashMap<Integer, String>();
		MNGameCookiesProvider provider = MNDirect.getGameCookiesProvider();
		MNGameCookiesProvider.IEventHandler handler = new MNGameCookiesProvider.IEventHandler() {
			public void onGameCookieDownloadSucceeded(int key, String cookie) {
				cookies.put(key, cookie);
			}

			public void onGameCookieDownloadFailedWithError(int key, String error) {
			}

			public void onGameCookieUploadSucceeded(int key) {
			}

			public void onGameCookieUploadFailedWithError(int key, String error) {
			}
		};
		provider.addEventHandler(handler);
		for (int key = 0; key < 80; key++) {
			provider.downloadUserCookie(key);
		}
		provider.removeEventHandler(handler);
		byte save[] = new GameRms(GameCons.RMS_GAME).getRecord(1);
		for (int key = 0; key < 80; key++) {
			String values[] = cookies.get(key).split(",");
			assertEquals(50, values.length);
			for (int i = 0; i < 50; i++) {
				// Cookie key k holds bytes k * 50 to k * 50 + 49, so 80 keys cover the 4000-byte
				// record; each number is compared as a byte.
				assertEquals(save[key * 50 + i], (byte) Integer.parseInt(values[i]));
			}
		}
	}

	@Test
	public void cloudSaveOfflineToastsFailureAfter30SecondsOfFrames() throws Exception {
		game = new GameDriver();
		game.toTitle();
		MNDirect.shutdownSession();
		// Four downs reach the Cloud save entry on a title without a save.
		for (int i = 0; i < 4; i++) {
			game.press(-2);
		}
		game.press(-5);// Cloud save
		assertTrue(canvas().isCheckUpLoad);
		// 370 frames of 80 ms are 29.6 s, so the 30 s limit falls inside the 20 frames waited.
		canvas().upLoadDelayTime = 370;// 29.6 s of frames
		assertTrue(game.waitFor(() -> !canvas().isCheckUpLoad, 20));
		game.idle();
		assertEquals("upload datas failed!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void cloudLoadRebuildsTheRecordAndContinueAppears() throws Exception {
		game = new GameDriver();
		game.toGame();
		GameData.player.money[0] = 555;
		pauseRow(1);
		pauseRow(2);
		byte saved[] = new GameRms(GameCons.RMS_GAME).getRecord(1);
		GameRms rms = new GameRms(GameCons.RMS_GAME);
		// After the shrink, the title drops Continue (8 entries), and one down reaches Cloud load.
		rms.setRecord(1, new byte[10], 0, 10);
		rms.close();
		backToTitle();
		assertEquals(8, titleEntries());
		game.press(-2);
		game.press(-5);// Cloud load
		assertEquals(1, canvas().downLoadGameDataSuccessState);
		assertArrayEquals(saved, new GameRms(GameCons.RMS_GAME).getRecord(1));
		assertEquals(9, titleEntries());
	}

	@Test
	public void cloudLoadFailuresToastAndNoSaveOnlineChangesNothing() throws Exception {
		game = new GameDriver();
		game.toTitle();
		MNGameCookiesProvider provider = MNDirect.getGameCookiesProvider();
		// A non-numeric cookie 0 gives state 5, with no toast and no record.
		provider.uploadUserCookie(0, "no");
		game.press(-2);
		int toasts = ShadowToast.shownToastCount();
		game.press(-5);
		assertEquals(5, canvas().downLoadGameDataSuccessState);
		assertEquals(toasts, ShadowToast.shownToastCount());
		assertEquals(8, titleEntries());
		// Three numbers instead of 50 give state 3 and the loading-failed toast.
		provider.uploadUserCookie(0, "1,2,3");
		game.press(-5);
		assertEquals(3, canvas().downLoadGameDataSuccessState);
		assertEquals("loading datas failed, please enter the game again!", ShadowToast.getTextOfLatestToast());
		MNDirect.shutdownSession();
		// Offline gives state 2; along with state 3, that makes two new toasts.
		game.press(-5);
		assertEquals(2, canvas().downLoadGameDataSuccessState);
		assertEquals(toasts + 2, ShadowToast.shownToastCount());
	}

	@Test
	public void cookieParseErrorsGiveState3() throws Exception {
		game = new GameDriver();
		game.toTitle();
		game.pause();
		StringBuilder cookie = new StringBuilder("0");
		// Builds "0,1,...,48", 49 numbers in all, one short of the 50 required.
		for (int i = 1; i < 49; i++) {
			cookie.append(",").append(i);
		}
		MainCanvas.myGameCookiesEventHandler.onGameCookieDownloadSucceeded(1, cookie.toString());
		assertEquals(3, canvas().downLoadGameDataSuccessState);
		canvas().downLoadGameDataSuccessState = 0;
		MainCanvas.myGameCookiesEventHandler.onGameCookieDownloadSucceeded(1, cookie + ",x");
		assertEquals(3, canvas().downLoadGameDataSuccessState);
		canvas().downLoadGameDataSuccessState = 0;
		MainCanvas.myGameCookiesEventHandler.onGameCookieDownloadSucceeded(1, cookie + ",200");
		assertEquals(0, canvas().downLoadGameDataSuccessState);
		// 200 is kept as a byte: 200 - 256 = -56.
		assertEquals(-56, canvas().parseDownLoadGameData[1][49]);
	}

	@Test
	public void aSaveReadBackEqualsTheHeroAndBytesOver127SurviveTheCloud() throws Exception {
		game = new GameDriver();
		game.toGame();
		game.pause();
		Player hero = GameData.player;
		Player.addWeapon(hero.weaponIndexOrder, Player.weapon, 3, hero);
		Player.addWeapon(hero.weaponIndexOrder, Player.weapon, GameCons.WEAPON_SCEPTER, hero);
		// Leaves an empty slot between two weapons so the round trip must keep a null entry.
		Player.weapon[1] = null;// an empty slot between two weapons
		Player.weapon[2].stone[1] = 57;
		hero.goodsCounts[174] = 200;
		hero.exp[0] = 99;
		GameLogic.saveGame(hero);
		Player.Weapon weapons[] = Player.weapon.clone();
		Player loaded = new Player();
		GameLogic.loadGame(loaded);
		for (int i = 0; i < weapons.length; i++) {
			Player.Weapon a = weapons[i], b = Player.weapon[i];
			if (a == null) {
				assertNull(b);
				continue;
			}
			assertArrayEquals(new int[] { a.attack[0], a.attack[1], a.quality, a.forceAttack,
					a.farceRate, a.price, a.color, a.qualityColor, a.weaponType, a.weaponImageType,
					a.jinkPersent, a.salePersent }, new int[] { b.attack[0], b.attack[1], b.quality,
					b.forceAttack, b.farceRate, b.price, b.color, b.qualityColor, b.weaponType,
					b.weaponImageType, b.jinkPersent, b.salePersent });
			assertArrayEquals(a.stone, b.stone);
		}
		assertArrayEquals(hero.weaponIndexOrder, loaded.weaponIndexOrder);
		assertArrayEquals(hero.goodsCounts, loaded.goodsCounts);
		assertArrayEquals(hero.blood, loaded.blood);
		assertArrayEquals(hero.attack, loaded.attack);
		assertArrayEquals(hero.exp, loaded.exp);
		assertArrayEquals(hero.level, loaded.level);

		byte save[] = new GameRms(GameCons.RMS_GAME).getRecord(1);
		// Each goods count takes two bytes from offset 1804; for goods 174, the second byte, at
		// 2153, holds (byte) 200.
		assertEquals((byte) 200, save[1804 + 174 * 2 + 1]);
		GameLogic.cloudUpload();
		// Overwrites the record with 4000 zero bytes, so the download alone must restore it.
		GameLogic.writeRecord(new byte[4000]);
		GameLogic.cloudDownload();
		assertArrayEquals(save, new GameRms(GameCons.RMS_GAME).getRecord(1));
	}
}
