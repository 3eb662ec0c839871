/*
 * Tests the pack purchase flow. The pause menu's IAP STORE opens the purchase screen (gameState 4,
 * menuState 25), and the left soft key starts the checkout. MNVShopProvider.setCheckoutSucceeds
 * decides whether a checkout pays. Results are read from SmsSender's state, the uiSms lines, the
 * hero's fields and the stored records.
 */
package com.telrivel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.playphone.multinet.providers.MNVShopProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

@RunWith(GameTestRunner.class)
public class PurchaseTest {
	private GameDriver game;

	@After
	public void stop() throws Exception {
		// The flag is static, so it is reset before the next test builds a new driver.
		MNVShopProvider.setCheckoutSucceeds(false);
		game.stop();
	}

	/** The game screen, the pause menu, its IAP STORE, and the pack in row packRow. */
	private void openPack(int packRow) throws Exception {
		game = new GameDriver();
		game.toGame();
		game.press(-7);
		// Three downs move from row 0 to row 3, which menuPauseOrder makes PAUSE_IAP_STORE.
		for (int i = 0; i < 3; i++) {
			game.press(-2);
		}
		game.press(-5);
		assertEquals(1, Ui.menuLevel);
		// Store row r opens pack type r + 1, so openPack(1) leads to smsType 2.
		for (int i = 0; i < packRow; i++) {
			game.press(-2);
		}
		game.press(-5);
		assertEquals(4, GameData.gameState[0]);
		assertEquals(25, GameData.menuState[0]);
	}

	private static int[] shownRows() {
		int rows[] = new int[5];
		for (int i = 1; i <= 5; i++) {
			rows[i - 1] = 1 - GameData.uiSms.curUd[0].data[i][1];
		}
		return rows;
	}

	@Test
	public void packOpensPurchaseScreenWhichOnlyTheLeftSoftKeySendsAndRightSoftLeaves() throws Exception {
		openPack(1);
		assertEquals(2, SmsSender.smsType);
		String lines[] = GameData.uiSms.curUd[0].content;
		assertEquals("10 consecutive level-ups", lines[0]);
		assertEquals("Send a message to purchase this feature.", lines[1]);
		assertEquals("you need to send 1 text messages", lines[2]);
		// On the purchase screen, select alone does not send: sendState stays 0.
		game.press(-5);
		assertEquals(0, SmsSender.sendState);
		game.press(-7);
		assertEquals(7, GameData.gameState[0]);
		assertEquals(2, GameData.menuState[0]);
		assertEquals(1, Ui.menuLevel);
	}

	@Test
	public void tapOnLeftSoftKeySendsWaitsIgnoringKeysThenUnpaidDialogAndBack() throws Exception {
		openPack(0);
		// (30, 320) lies in the left soft-key corner, which drawSoftKeys labels at x 10, y 350.
		game.tap(30, 320);
		Thread.sleep(300);// the shop's answer waits on the main looper
		assertEquals(1, SmsSender.sendState);
		assertArrayEquals(new int[] { 0, 0, 1, 0, 0 }, shownRows());
		// While the purchase is pending, the right soft key is ignored and the screen stays at
		// state 4.
		game.key(-7);
		Thread.sleep(300);
		assertEquals(4, GameData.gameState[0]);
		game.idle();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Shop error", shadowOf(dialog).getTitle().toString());
		assertEquals(MNVShopProvider.UNPAID_MESSAGE, shadowOf(dialog).getMessage());
		assertEquals(7, GameData.gameState[0]);
		assertEquals(2, GameData.menuState[0]);
	}

	@Test
	public void paidSilverIsGrantedSavedShownAndConfirmGoesToGame() throws Exception {
		openPack(0);
		MNVShopProvider.setCheckoutSucceeds(true);
		int money = GameData.player.money[0];
		game.press(-6);
		assertEquals(money + 10000, GameData.player.money[0]);
		assertEquals(2, SmsSender.sendState);
		assertArrayEquals(new int[] { 1, 1, 0, 0, 0 }, shownRows());
		byte save[] = new GameRms(GameCons.RMS_GAME).getRecord(1);
		assertEquals(money + 10000, GameLogic.readInt(save, new int[] { 56 }));
		assertEquals(20, new GameRms("telrivel_sms").getRecord(1).length);
		game.press(-5);
		assertEquals(7, GameData.gameState[0]);
		assertEquals(0, GameData.menuState[0]);
	}

	@Test
	public void everyPackRowGrantsItsRewardAtItsCadence() throws Exception {
		game = new GameDriver();
		game.toGame();
		game.pause();
		Player player = GameData.player;
		// Two purchases of each type. Types 3 and 4 give sendState 4 on the first purchase, while
		// smsData[type][3] / 2 is 1, and 2 on the second; the others always give 2.
		int expected[][] = { { 2, 2 }, { 2, 2 }, { 2, 2 }, { 4, 2 }, { 4, 2 } };
		for (int type = 0; type < 5; type++) {
			SmsSender.smsType = type;
			int money = player.money[0];
			int level = player.level[0];
			for (int i = 0; i < 2; i++) {
				Ui.shoppingSuccess();
				assertEquals("row " + type + " purchase " + i, expected[type][i], SmsSender.sendState);
				// smsData[type][3] / 2 is 1 exactly when sendState 4 is expected.
				assertEquals(expected[type][i] == 4 ? 1 : 0, SmsSender.smsData[type][3] / 2);
			}
			int gain[] = { 0, 20000, 0, 0, 100000 };
			assertEquals(money + gain[type], player.money[0]);
			assertEquals(level + (type == 2 ? 20 : 0), player.level[0]);
		}
		assertTrue(Player.hasWeapon(GameCons.WEAPON_SCEPTER, true));
		int gems = 0, materials = 0;
		for (int i = 72; i <= 82; i++) {
			gems += player.goodsCounts[i];
		}
		for (int i = 138; i <= 149; i++) {
			materials += player.goodsCounts[i];
		}
		assertEquals(5, gems);
		assertEquals(10, materials);
	}

	@Test
	public void purchaseKeepsWhatItDoesNotWriteAndAWronglySizedRecordStartsOver() throws Exception {
		game = new GameDriver();
		game.toGame();
		game.pause();
		GameData.player.money[0] = 1234;
		GameLogic.saveGame(GameData.player);
		SmsSender.smsType = 2;
		Ui.shoppingSuccess();
		byte save[] = new GameRms(GameCons.RMS_GAME).getRecord(1);
		assertEquals(0, save[0]);
		assertEquals(1234, GameLogic.readInt(save, new int[] { 56 }));
		assertEquals(11, GameLogic.readInt(save, new int[] { 72 }));// level
		GameRms rms = new GameRms(GameCons.RMS_GAME);
		// A 10-byte record does not have the expected size, so the next purchase writes a fresh
		// 4000-byte record marked -1 at byte 0, with level 0 at offset 72.
		rms.setRecord(1, new byte[10], 0, 10);
		rms.close();
		SmsSender.smsType = 1;
		Ui.shoppingSuccess();
		save = new GameRms(GameCons.RMS_GAME).getRecord(1);
		assertEquals(4000, save.length);
		assertEquals(-1, save[0]);
		assertEquals(11234, GameLogic.readInt(save, new int[] { 56 }));
		assertEquals(0, GameLogic.readInt(save, new int[] { 72 }));
	}

	@Test
	public void lifeAtZeroOffersReviveWhichUnpaidResumesTheGameAndPaidRevivesWithEffectForItsTime() throws Exception {
		game = new GameDriver();
		game.toGame();
		GameData.player.blood[0] = 0;
		assertTrue(game.waitFor(() -> GameData.gameState[0] == 4, 10));
		assertEquals(0, SmsSender.smsType);
		assertEquals("Revive", GameData.uiSms.curUd[0].content[0]);
		// -6 is the left soft key. Unpaid, it resumes the running game unpaused, and select offers
		// the revive again.
		game.press(-6);// unpaid: back to the running game, offered again on confirm
		Thread.sleep(300);
		game.idle();
		assertEquals(7, GameData.gameState[0]);
		assertEquals(0, GameData.menuState[0]);
		assertFalse(GameData.gamePause);
		game.press(-5);
		assertEquals(4, GameData.gameState[0]);
		MNVShopProvider.setCheckoutSucceeds(true);
		game.press(-6);
		assertEquals(GameData.player.blood[1], GameData.player.blood[0]);
		assertTrue(GameData.reviveTime[0] > 2000);
		assertEquals(GameCons.EFFECT_REVIVE, GameData.player.effOrder[0]);
		game.press(-5);
		assertEquals(7, GameData.gameState[0]);
		// With 2 left, three frames bring reviveTime to 0 and clear the effect to -1.
		GameData.reviveTime[0] = 2;
		game.waitFrames(3);
		assertEquals(0, GameData.reviveTime[0]);
		assertEquals(-1, GameData.player.effOrder[0]);
	}

	@Test
	public void countsAndGameMoneyAreReadAtStart() throws Exception {
		game = new GameDriver();
		game.toTitle();
		assertEquals(30, SmsSender.gameMoney);
		SmsSender.smsType = 3;
		Ui.shoppingSuccess();
		game.stop();
		// The in-memory count is zeroed, so the 2 read by the next driver must come from storage.
		SmsSender.smsData[3][3] = 0;
		game = new GameDriver();
		game.toTitle();
		assertEquals(2, SmsSender.smsData[3][3]);
	}
}
