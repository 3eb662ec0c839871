/*
 * Checks how the game drives the ad, analytics and social SDKs by reading their counters and
 * flags: open Flurry sessions, SponsorPay registrations, the MNDirect online flag, button and
 * promo visibility, and the host activity. Before each test System.out is swapped for an in-memory
 * stream, and it is restored afterwards, so that lines the game prints can be searched. Screens
 * are driven through GameDriver with key codes. The toasts Robolectric has recorded and the
 * driver's news() text show which popups appeared and which activities were started.
 */
package com.telrivel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.galvelor.AddFlurryAgent;
import com.main.qishenqiplayphone.R;
import com.main.qishenqiplayphone.telrivelActivity;
import com.playphone.multinet.MNDirect;
import com.playphone.multinet.MNDirectButton;
import com.playphone.multinet.MNDirectUIHelper;
import com.sponsorpay.sdk.android.advertiser.SponsorPayAdvertiser;
import com.tapjoy.TapjoyConnect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(GameTestRunner.class)
public class SdkTest {
	private GameDriver game;
	/**
	 * Fills with the game's printed lines while a test runs; autoflush makes each println visible
	 * at once.
	 */
	private final ByteArrayOutputStream log = new ByteArrayOutputStream();
	private PrintStream out;

	@Before
	public void captureLog() {
		// The real stream is kept so that stop() can put it back.
		out = System.out;
		System.setOut(new PrintStream(log, true));
	}

	@After
	public void stop() throws Exception {
		// Restored first, so that the next test's captureLog saves the real stream rather than
		// this test's log.
		System.setOut(out);
		game.stop();
	}

	/**
	 * The promo view kept by the game's AddFlurryAgent singleton.
	 */
	private View promo() {
		return AddFlurryAgent.getAddFlurryAgentInstance().promoView;
	}

	@Test
	public void startInstallsTheSdksAndTheLifecycleDrivesThem() throws Exception {
		// A referrer saved in Tapjoy's preferences before start must be printed during start as
		// "Referrer: [campaign]".
		RuntimeEnvironment.getApplication().getSharedPreferences("tjcPrefrences", Context.MODE_PRIVATE)
				.edit().putString("referrer_debug", "campaign").commit();
		// The SDK counters are static and carry over between tests, so they are read before start;
		// start then adds two Flurry sessions and two SponsorPay registrations.
		int sessions = FlurryAgent.getOpenSessions();
		int registrations = SponsorPayAdvertiser.getRegistrations();
		game = new GameDriver();
		assertTrue(telrivelActivity.isLoginState);
		assertTrue(MNDirect.isOnline());
		assertEquals("YOUR_TAPJOY_ACTION_ID", TapjoyConnect.getTapjoyConnectInstance().getPaidAppActionId());
		assertTrue(log.toString().contains("Referrer: [campaign]"));
		assertEquals(sessions + 2, FlurryAgent.getOpenSessions());
		assertEquals(View.INVISIBLE, promo().getVisibility());
		// The promo is attached to the activity's window and stays hidden until the title.
		assertEquals(game.activity.getWindow().getDecorView().getRootView(), promo().getRootView());
		assertEquals(registrations + 2, SponsorPayAdvertiser.getRegistrations());
		assertEquals(game.activity, MNDirectUIHelper.getHostActivity());
		// A pause clears the MultiNet host activity; stop ends one of the two sessions and takes
		// the session offline.
		game.pause();
		assertNull(MNDirectUIHelper.getHostActivity());
		game.stop();
		assertEquals(sessions + 1, FlurryAgent.getOpenSessions());
		assertFalse(MNDirect.isOnline());
		int uploads = ((MainCanvas) game.view).upLoadCount;
		// Re-initialising brings the session back online, so the upload reaches any cookie handler
		// still registered.
		MNDirect.init(0, "", new com.playphone.multinet.MNDirectEventHandlerAbstract() {
		}, game.activity);
		MNDirect.getGameCookiesProvider().uploadUserCookie(0, "1");
		assertEquals(uploads, ((MainCanvas) game.view).upLoadCount);// its handler is gone
	}

	@Test
	public void titleShowsButtonAndPromoAndItsEntriesReachDashboardOfferWallAndMoreGames() throws Exception {
		game = new GameDriver();
		game.toTitle();
		// On the title the button and promo show. Entry 2 opens the dashboard, entry 5 the offer
		// wall (request code 255) and entry 6 a web page; six presses of -1 return to entry 0, and
		// a new game hides both.
		assertTrue(MNDirectButton.isVisible());
		assertEquals(View.VISIBLE, promo().getVisibility());
		int dashboards = MNDirectUIHelper.dashboardShown;
		game.press(-2);
		game.press(-2);
		game.press(-5);// PlayPhone
		assertEquals(dashboards + 1, MNDirectUIHelper.dashboardShown);
		for (int i = 0; i < 3; i++) {
			game.press(-2);
		}
		game.press(-5);// Free points
		String news = game.news();
		assertTrue(news, news.contains("started: com.sponsorpay.sdk.android.publisher.OfferWallActivity"));
		assertTrue(log.toString().contains("requestCode = 255"));
		game.press(-2);
		game.press(-5);// More games
		news = game.news();
		assertTrue(news, news.contains("started: android.intent.action.VIEW https://www.example.com/games"));
		for (int i = 0; i < 6; i++) {
			game.press(-1);
		}
		game.press(-5);// New game: the title is left
		assertFalse(MNDirectButton.isVisible());
		assertEquals(View.INVISIBLE, promo().getVisibility());
	}

	@Test
	public void backToTitleFromTheGameAsksForTheInterstitial() throws Exception {
		game = new GameDriver();
		game.toGame();
		// Pause, move up from the first row, confirm, then answer yes with -6: the game reaches
		// the title, logs the interstitial message checked below and shows the button again.
		game.press(-7);
		game.press(-1);
		game.press(-5);
		game.press(-6);
		assertEquals(29, GameData.gameState[0]);
		assertTrue(log.toString().contains("没有正常显示的广告"));
		assertTrue(MNDirectButton.isVisible());
	}

	/**
	 * Counts the shown toasts whose popup text equals name exactly, across all toasts recorded so
	 * far.
	 */
	private static int toastsNamed(String name) {
		int sum = 0;
		for (Toast toast : org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
			TextView text = toast.getView().findViewById(R.id.mndirect_popup_text);
			sum += text.getText().toString().equals(name) ? 1 : 0;
		}
		return sum;
	}

	@Test
	public void achievementsUnlockOnceWhenReachedAndOnlyWhileOnline() throws Exception {
		game = new GameDriver();
		game.toGame();
		// Entering the game unlocks achievement 11. Level 10, one of item 52 and prop 19 then
		// unlock 0, 3 and 10 within six frames.
		assertEquals(1, GameLogic.chenjiuId[11]);
		assertEquals(1, toastsNamed("It's just the beginning"));
		Player player = GameData.player;
		player.level[0] = 10;
		player.goodsCounts[52] = 1;
		Player.getProp(19, player, 1);// quality 5
		game.waitFrames(6);
		assertEquals(1, GameLogic.chenjiuId[0]);
		assertEquals(1, GameLogic.chenjiuId[3]);
		assertEquals(1, GameLogic.chenjiuId[10]);
		assertEquals(1, toastsNamed("Beginner Guardian"));
		assertEquals(1, toastsNamed("God's Weapon"));
		// Offline, the scepter's achievement 14 stays locked; once the session is back it unlocks
		// within four frames, and 11 is not toasted a second time.
		MNDirect.shutdownSession();
		Player.getProp(GameCons.WEAPON_SCEPTER, player, 1);
		game.waitFrames(4);
		assertEquals(0, GameLogic.chenjiuId[14]);
		MNDirect.init(0, "", new com.playphone.multinet.MNDirectEventHandlerAbstract() {
		}, game.activity);
		game.waitFrames(4);
		assertEquals(1, GameLogic.chenjiuId[14]);
		assertEquals(1, toastsNamed("Pharaoh's blessing"));
		assertEquals(1, toastsNamed("It's just the beginning"));
		// None of achievements 1, 2, 4, 5, 12 or 13 were unlocked along the way.
		assertEquals(0, Arrays.stream(new int[] { 1, 2, 4, 5, 12, 13 }).map(i -> GameLogic.chenjiuId[i]).sum());
	}

	@Test
	public void playTimeRunsOnlyOnTheGameScreen() throws Exception {
		game = new GameDriver();
		game.toGame();
		// With both lower fields at 59, the carry within 25 frames resets times[1] to 0 and raises
		// times[0] to at least 1.
		GameData.times[1] = 59;
		GameData.times[2] = 59;
		game.waitFrames(25);
		assertEquals(0, GameData.times[1]);
		assertTrue(GameData.times[0] >= 1);
		// The pause menu stops the clock: a copy taken after -7 still equals times 15 frames
		// later.
		game.press(-7);
		int seconds[] = GameData.times.clone();
		game.waitFrames(15);
		assertEquals(Arrays.toString(seconds), Arrays.toString(GameData.times));
	}

	@Test
	public void promoShowsOnlyWhenTheFlagSaysSo() throws Exception {
		game = new GameDriver();
		// Flags 0 and 2 leave the promo allowed, while 1 turns it off and hides the view; the
		// driver idles after each message before the flag is read.
		telrivelActivity.sendHandleMSG_Flurry(0);
		game.idle();
		assertTrue(AddFlurryAgent.getAddFlurryAgentInstance().isFlurryShow());
		telrivelActivity.sendHandleMSG_Flurry(2);
		game.idle();
		assertTrue(AddFlurryAgent.getAddFlurryAgentInstance().isFlurryShow());
		telrivelActivity.sendHandleMSG_Flurry(1);
		game.idle();
		assertFalse(AddFlurryAgent.getAddFlurryAgentInstance().isFlurryShow());
		assertEquals(View.INVISIBLE, promo().getVisibility());
	}
}
