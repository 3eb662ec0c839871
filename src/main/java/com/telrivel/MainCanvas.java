/*
 * Runs the game's frame loop, draws every frame into one shared 640x360 off-screen image, and
 * turns touches into the same key codes the keypad sends. The constructor builds GameLogic, starts
 * a thread whose run() calls GameLogic.update and then repaints, and paint() clears the buffer,
 * lets GameLogic draw into it through the static g, and copies it to the screen. The static draw
 * helpers all share g, imgBuff and the state in GameLogic, GameData and Ui. Touches are matched
 * against rectangle tables chosen by game and menu state, then sent as keyPressed/keyReleased or
 * as menu-cursor moves. The inner handler classes receive MNDirect achievement, virtual-shop, item
 * and cookie callbacks, and they must be created by initPPSVShopAndVItem before the static install
 * methods register them.
 */
package com.telrivel;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.main.qishenqiplayphone.telrivelActivity;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;
import com.playphone.multinet.MNDirect;
import com.playphone.multinet.MNDirectUIHelper;
import com.playphone.multinet.providers.MNAchievementsProvider;
import com.playphone.multinet.providers.MNGameCookiesProvider;
import com.playphone.multinet.providers.MNVItemsProvider;
import com.playphone.multinet.providers.MNVShopProvider;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.CwaActivity;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Being Runnable lets gameStart run the frame loop in run() on its own thread, while key, pointer,
 * show/hide and paint callbacks come in on the platform's threads.
 */
public class MainCanvas extends FullCanvas implements GameCons,Runnable{

	/**
	 * Non-null only between threadProgressBarStart and threadProgressBarEnd, and that null test
	 * stops a second start from scheduling a second task.
	 */
	public Timer timer = null;
	/**
	 * While true, the main loop skips its own repaint and leaves redrawing to
	 * ProgressBarTimerTask, so the two threads do not both repaint each frame.
	 */
	public boolean isDrawProgressBar = false;
	/**
	 * The outer loop of run checks this only after the inner loop ends, so setting it alone
	 * (gameStop) ends the thread only once threadPause is also true.
	 */
	public static boolean isQuit = false;
	/**
	 * True parks run in its outer loop, which sleeps one frame period at a time without updating
	 * or painting. hideNotify and exitGame set it, and showNotify clears it.
	 */
	public static boolean threadPause = false;
	public GameMIDlet midlet;
	public GameLogic gL;
	/**
	 * Row of softTouchData used for the current press: 0 by default, 1 while GameLogic.gamePause
	 * outside state 32, 2 on the main screen (state 7, menu 0), and 3 in state 32. Entries are {x,
	 * y, width, height, key code}.
	 */
	public int softIndex = 0;
	// 按钮 x, y, width, height, 对应的键码
	public int[][][] softTouchData = {
			// 默认
			{ { 0, 283, 100, 70, -6 }, // 左软键
					{ 540, 283, 100, 70, -7 },// 右软键
			},
			// GameLogic.gamePause 时
			{ { 0, 283, 100, 70, -6 }, // 左软键
					{ 540, 283, 100, 70, -7 },// 右软键
			},
			// 游戏主界面
			{ { 0, 27, 80, 80, -6 }, // 左软键
					{ 560, 27, 80, 80, -7 }, //按菜单
					{ 46, 195, 56, 70, -1 },//按向上
					{ 46, 302, 47, 57, -2 },//按向下
					{ 0, 265, 46, 65, -3 },//按向左
					{ 100, 265, 58, 65, -4 },//按向右
					{ 0, 195, 46, 68, 49 },//按数字1
					{ 104, 195, 60, 68, 51 },//按数字3
					{ 512, 250, 90, 110, 53 },//按数字5
					{ 445, 250, 67, 110, 55 },//按数字7
					{ 600, 250, 40, 110, 57 },//按数字9
					{ 345, 295, 100, 64, 48 },//按数字0
			},
			// 暂停界面，点击全屏触发右软键
			{
							{0,0,640,360,-7}
					},
			};
	/**
	 * Row of touchData chosen by getTouchIndex on each press. Entries use the same {x, y, width,
	 * height, key code} layout as softTouchData. Row 0 is a zero-size rectangle off screen with key
	 * -100, the same "no key" value as pdKeyCode, so nothing matches it. Rows 4 and 10 hold no
	 * areas.
	 */
	public int currTouchIndex = 0;
	// 各界面的触摸区域，由 getTouchIndex() 选择
	public int[][][] touchData = {
			{ { -100, -100, 0, 0, -100 } },
			{ { 0, 0, 640, 360, 48 } },
			{ { 0, 0, 640, 360, 53 } },
			{ { 70, 198, 100, 60, -1 }, { 70, 305, 100, 55, -2 }, { 70, 258, 100, 47, -5 },
					{ 472, 297, 267, 62, -7 } },
			{},
			{ { 0, 280, 80, 80, -6 }, { 560, 280, 80, 80, -7 } },
			{ { 52, 126, 53, 56, -1 }, { 53, 223, 50, 50, -2 }, { 0, 180, 55, 50, -3 },
					{ 83, 180, 55, 50, -4 }, { 245, 280, 150, 65, 48 } },
			{ { 158, 180, 100, 90, -6 }, { 375, 180, 100, 90, -7 } },
			{ { 52, 126, 53, 56, -1 }, { 53, 223, 50, 50, -2 }, { 0, 180, 55, 50, -3 },
					{ 83, 180, 55, 50, -4 }, { 0, 115, 50, 55, 49 }, { 105, 115, 50, 55, 51 },
					{ 245, 280, 150, 65, 48 } },
			{ { 0, 220, 75, 75, -3 }, { 565, 218, 75, 75, -4 } },
			{},
			{ { 193, 127, 100, 100, -3 }, { 350, 127, 100, 100, -4 } },
			{ { 208, 290, 90, 70, -3 }, { 340, 290, 90, 70, -4 } },
			{ { 52, 126, 53, 56, -1 }, { 53, 223, 50, 50, -2 }, { 0, 180, 55, 50, -3 },
					{ 83, 180, 55, 50, -4 }, { 0, 115, 50, 55, 49 }, { 105, 115, 50, 55, 51 },
					{ 187, 0, 45, 45, 49 }, { 390, 0, 45, 45, 51 }, { 250, 278, 140, 81, 48 } },
			{ { 520, 126, 53, 56, -1 }, { 521, 223, 50, 50, -2 }, { 468, 180, 55, 50, -3 },
					{ 551, 180, 55, 50, -4 } },
			{ { 52, 126, 53, 56, -1 }, { 53, 223, 50, 50, -2 }, { 0, 180, 55, 50, -3 },
					{ 83, 180, 55, 50, -4 }, { 305, 147, 30, 30, -1 }, { 305, 205, 30, 30, -2 },
					{ 270, 180, 40, 30, -3 }, { 333, 180, 30, 30, -4 } },
	};
	/**
	 * The screen Graphics passed to the latest paint call, kept static so fillArgbRect can reach
	 * it; it stays null until paint has run once.
	 */
	public static Graphics g_canvas =  null;

	/**
	 * Scratch corner arrays for fillArgbRect: row 0 holds the four x values and row 1 the four y
	 * values. They are reused on every call.
	 */
	public static int[][] points = new int[2][4];
	/**
	 * Off-screen frame buffer the size of the 640x360 layout every rectangle table in this class
	 * assumes; paint copies it to the screen in one drawImage.
	 */
	public static Image imgBuff = XUtils.createImage(640, 360);
	/**
	 * Graphics of imgBuff, which every static draw helper here writes through, so any clip,
	 * colour, font or translation left on it carries over to the next caller.
	 */
	public static Graphics g = imgBuff.getGraphics();
	/**
	 * Advanced once per threadProgressBarStart and wrapped at 13, so drawProgressBar reads
	 * MyString.tips entries 0..12 in turn.
	 */
	public static int tipsIndex = 0 ;// 报到第几TIPS

	/**
	 * True between pointerPressed and pointerReleased, and updateTouchUiCheck reads it to decide
	 * whether to light or clear the on-screen buttons.
	 */
	public static boolean isKeyPre = false;
	/**
	 * Point where the current press began, used by pointerDragged to measure the drag; reset to 0
	 * on release.
	 */
	public int pdX = 0;
	public int pdY = 0;
	/**
	 * Key chosen by dragging over a main-screen button; -100 means none, and pointerReleased
	 * releases whatever it holds and then resets it.
	 */
	public int pdKeyCode = -100;
	/**
	 * Frame counter that updatePDdelaytime counts down and never takes below zero.
	 */
	public int delaytime = 0;
	/**
	 * Holds -6 after a tap has sent the confirm key through setCurrcursor, and releasedTouchSpot
	 * puts it back to -100.
	 */
	public int confirmKey = -100;
	/**
	 * One flag per entry of softTouchData[2], which has 12 entries. Adding buttons there means
	 * enlarging this array and the one allocated in updateTouchUiCheck to match.
	 */
	public static int touchKeyState[] = new int[12];
	
	/**
	 * Each call starts another thread running run, so it is called once, from the constructor.
	 */
	public void gameStart() {

		new Thread(this).start();
	}

	public void gameStop() {

		isQuit = true;
	}

	/**
	 * Sets both flags, so run leaves its inner and outer loops and then calls midlet.destroyApp.
	 */
	public static void exitGame() {
		isQuit = true;
		threadPause = true;
	}

	protected long getTime() {
		return System.currentTimeMillis();
	}

	/**
	 * Keys reach GameLogic in three cases: no event is running, the event slot is empty, or a
	 * controllable type-4 event with flash type 37, 38 or 80 is running and
	 * GameLogic.isKey(KEY_CONFIRM, ...) accepts the key. Event.eventId == -1 is tested first so
	 * the array is never indexed with -1. In state 32 every key is forwarded except while
	 * SmsSender.sendState is 1.
	 */
	public synchronized void keyPressed(int keyCode) {

		if (GameData.gameState[0] == 32) {
			if (GameData.gameState[0] == 32 && SmsSender.sendState == 1) {// 定购期间,停止按键响应
			
			}else{
				GameLogic.setKeyPressBuff(keyCode);
			}
		} else if (Event.eventId == -1 || GameData.event[Event.eventId] == null
				|| (GameData.event[Event.eventId] != null && GameData.eventAllowControl
						&& GameData.event[Event.eventId].eventType == 4
						&& (Event.eventFlashType == 37 || Event.eventFlashType == 38 || Event.eventFlashType == 80)
						&& GameLogic.isKey(KEY_CONFIRM, keyCode))) {
			GameLogic.setKeyPressBuff(keyCode);
		}

	}

	/**
	 * Forwards a release under the same rules as keyPressed, so a key pressed during state 32 or a
	 * controllable event is released through the same buffer.
	 */
	public synchronized void keyReleased(int keyCode) {
		if (GameData.gameState[0] == 32) {
			if (GameData.gameState[0] == 32 && SmsSender.sendState == 1) {// 定购期间,停止按键响应

			}else {
				GameLogic.setKeyReleaseBuff(keyCode);
			}
		} else if (Event.eventId == -1 || GameData.event[Event.eventId] == null
				|| (GameData.event[Event.eventId] != null && GameData.eventAllowControl
						&& GameData.event[Event.eventId].eventType == 4
						&& (Event.eventFlashType == 37 || Event.eventFlashType == 38 || Event.eventFlashType == 80))) {
			// The gate has no isKey(KEY_CONFIRM, ...) test here, so during such an event any key
			// can still be released.
			GameLogic.setKeyReleaseBuff(keyCode);
		}
	}

	/**
	 * gL is assigned before gameStart, so the loop's first update already has a GameLogic. The
	 * MNDirect handlers are created only after the thread is running.
	 */
	public MainCanvas(GameMIDlet gameMidlet) {
		midlet = gameMidlet;

		gL = new GameLogic( this);
		gameStart();
		initPPSVShopAndVItem();
	}

	/**
	 * Synchronized on this canvas like the key and pointer handlers, so a touch or key event is
	 * never handled while GameLogic.update runs.
	 */
	private synchronized void inRunToUpDate() {
		gL.update();
	}


	/**
	 * Frame loop: update the game, refresh score and achievement data, paint, then sleep for the
	 * rest of the frame. It runs until isQuit ends the outer loop or an exception is thrown.
	 */
	public void run() {

		try {
			while (isQuit == false) {
				while (threadPause == false) {
					// The time spent on update and paint is subtracted from the frame budget: if
					// they take T ms the thread sleeps PER_FRAME_TIME_PRESS - T, but never less
					// than 10 ms, so a slow frame still yields the CPU.
					long startTime = getTime();
					inRunToUpDate();
					Ui.updateJifen();
					Ui.updateChenjiu();

					if (isDrawProgressBar == false) {
						repaint();
						// serviceRepaints blocks until paint has finished, so the next update
						// cannot change game state while the previous frame is still being drawn.
						serviceRepaints();// 立即更新
					}

					long endTime = getTime();
					long needSleepTime = PER_FRAME_TIME_PRESS
							- (endTime - startTime);
					if (needSleepTime < 10) {
						needSleepTime = 10;
					}

					Thread.sleep(needSleepTime);
				}
				// Paused: sleep one frame period and then check isQuit and threadPause again.
				Thread.sleep(PER_FRAME_TIME_PRESS);
			}

		} catch (Exception e) {

		}

		// Reached after the loop ends or after any Exception (including an interrupted sleep), so
		// either way the MIDlet is destroyed.
		midlet.destroyApp(true);

	}

	/**
	 * img needs at least three entries. sum chooses img[1] or img[2], and a null choice falls back
	 * to the other: sum 1 with img[1] null and img[2] set becomes 2 and draws img[2] centred. If
	 * both are null, sum becomes 0 and only the black fill and an empty red string are drawn.
	 */
	public void initDataToPaint(Image[] img, int sum) {
		  g.setClip(0, 0,640, 360) ;
			if (img[2] == null && img[1] == null) {
				sum = 0;
			}
			if (sum == 1 && img[1] == null) {
				sum = 2;
			}
			if (sum == 2 && img[2] == null) {
				sum = 1;
			}
			g.setColor(0x000000);
			g.fillRect(0, 0,640, 360);
			if (sum == 2 || sum == 1) {
				g.drawImage(img[sum], 320, 180,Graphics.HCENTER|Graphics.VCENTER);
			} else  {
				g.setColor( 0xff0000);
				g.drawString("", 320,180, Graphics.TOP | Graphics.HCENTER);
			}
	}
	
	/**
	 * Steps through a logo by GameLogic.count[0], with everything offset by translate(32, 64),
	 * which is undone at the end. At count 0 the clip is 0 wide; for counts 1..11 img[4] is
	 * revealed 10 pixels per step (count 5 shows 50 pixels); for counts 12..19 img[3] and the
	 * whole img[4] are drawn; at count 20 both are released.
	 */
	public static void paintMonternet( Image[] img ) {
		g.setColor( 255, 255, 255) ;
		g.fillRect(0, 0, 640, 360) ;
		g.translate( 32, 64) ;
		if ( GameLogic.count[ 0] == 0 ) {
			g.setColor( 0xffffff) ;
			g.fillRect(0, 0,640, 360) ;
			// These clip values are in the translated coordinates, and the clip is not reset
			// before returning, so the next helper must set its own.
			g.setClip(28, 105, (GameLogic.count[0] * 10), 20) ;
			g.drawImage( img[ 4],40,80,Graphics.LEFT |Graphics.TOP) ;
		} else if ( GameLogic.count[0] < 12) {
			g.setClip( 10, 80, ( GameLogic.count[0]*10), 20) ;
			g.drawImage( img[ 4],10,80,Graphics.LEFT |Graphics.TOP) ;
		} else if ( GameLogic.count[0] < 20) {
			g.drawImage( img[ 3], 8, 10, Graphics.LEFT |Graphics.TOP) ;
			g.drawImage( img[ 4], 10,80, Graphics.LEFT |Graphics.TOP) ;
		} else if ( GameLogic.count[0] == 20) {
			// Dropping both references lets the images be collected; after count 20 callers must
			// not pass them to drawImage again.
			img[ 3] =null;
			img[ 4]  = null;
		}
		g.translate( -32, -64) ;
	}

	/**
	 * Paints only while GameLogic.count[0] is below 30; after that the buffer keeps whatever else
	 * was drawn into it.
	 */
	public void paintSinaLogo( Image img) {
		if ( GameLogic.count[0] < 30 ) {
			g.setColor( 0xffffff) ;
			g.fillRect(0, 0, 640, 360) ;
			g.drawImage( img,320, 180, Graphics.HCENTER | Graphics.VCENTER) ;
		}
	}

	/**
	 * Lets the frame loop run again after the canvas returns to view; the gc call frees memory
	 * before drawing resumes.
	 */
	public void showNotify() {
		MainCanvas.threadPause= false;
		System.gc();
	}

	/**
	 * When the canvas is hidden, held keys are cleared, the sound that was playing is stored in
	 * soundLaiDian and all sounds stop. In any state other than 1, 2, 22, 23, 25, 26, 30 or 32,
	 * the state is saved in gamePauseStateBack and switched to pause state 32. Last, the frame
	 * loop is parked.
	 */
	public void hideNotify() {
		GameLogic.clearKey();
		if (GameLogic.playSound >= 0) {
			GameLogic.soundLaiDian = GameLogic.playSound;
			GameLogic.stopAllSound();
		}
		if ( GameLogic.gameState[0] != 2
			&& GameLogic.gameState[0] != 1
			&& GameLogic.gameState[0] != 22
			&& GameLogic.gameState[0] != 26
			&& GameLogic.gameState[0] != 30
			&& GameLogic.gameState[0] != 23
			&& GameLogic.gameState[0] != 25
			&& GameData.gameState[0] != 32) {
			GameData.gamePauseStateBack = GameData.gameState[0];
			GameData.gameState[0] = 32;
			// The pause screen is drawn right away, because the loop is parked just below and will
			// not paint it.
			repaint();
			serviceRepaints();
		}
		MainCanvas.threadPause= true;
	}

	/**
	 * Each frame starts from a black buffer, so GameLogic.drawGame only paints what is visible
	 * this frame; the finished buffer then replaces the screen in one copy.
	 */
	public void paint(Graphics graphics) {

		g_canvas = graphics;
			 // g is created when the class is loaded, so this test only skips drawing if that
			 // creation gave null.
			 if ( g != null ) {
				 g.setClip(0, 0, 640, 360) ;
				 g.setColor( 0x000000) ;
				 g.fillRect(0, 0, 640, 360) ;
		    	 gL.drawGame();
		    		 // The screen clip is reset first, because fillArgbRect may have narrowed it
		    		 // on an earlier call.
		    		 g_canvas.setClip(0, 0, 640, 360) ;
		    		 g_canvas.drawImage(imgBuff , 0, 0, Graphics.LEFT | Graphics.TOP) ;
 		 	}

	}

	/**
	 * The corners span nLeft..nLeft+nWidth and nTop..nTop+nHeight. alpha 0 draws nothing, and
	 * 255 or more draws an opaque fillRect. Values in between draw through DirectGraphics with
	 * colour (alpha << 24) + nColor, so alpha 128 with 0x336699 gives 0x80336699. nColor must be a
	 * plain 0xRRGGBB value, or its high bits add into the alpha byte.
	 */
	public static void fillArgbRect(int alpha, int nColor, int nLeft, int nTop, int nWidth, int nHeight) {
		if (alpha != 0) {
			// The clip is set on the screen Graphics from the last paint, not on the buffer g that
			// is drawn on below, and it runs from (0, 0) to nWidth by nHeight. g_canvas must
			// therefore be non-null, which it is once paint has run.
			g_canvas.setClip(0, 0, nWidth, nHeight) ;
			if (alpha < 255) {
				points[0][0] = nLeft ;
				points[0][1] = nWidth + nLeft ;
				points[0][2] = nWidth + nLeft ;
				points[0][3] = nLeft ;
				points[1][0] = nTop ;
				points[1][1] = nTop ;
				points[1][2] = nHeight + nTop ;
				points[1][3] = nHeight + nTop ;
				// The four corners run clockwise from the top-left; DirectGraphics takes the
				// colour with alpha in its top byte.
				DirectUtils.getDirectGraphics(g).fillPolygon(points[0], 0, points[1], 0, 4, (alpha << 24) + nColor);
			} else {
				g.setColor(nColor) ;
				g.fillRect(nLeft, nTop, nWidth, nHeight) ;
			}
		}
	}

	/**
	 * Draws the cover actor over the map, and when firstPersonState is 1 or 2 also its effects and
	 * one frame of the cover. State 2 adds the UI. arrowDirFirstPerson indexes ID, which has 9
	 * entries when isHaveRms is 0 or more and 8 otherwise. The shorter table skips frame 1, so
	 * direction 1 draws frame 1 with a save and frame 2 without.
	 */
	public static void drawGameMain(Origin cover, int firstPersonState,
			int arrowDirFirstPerson, int isHaveRms, Player player, Ui ui) {
		Origin.drawActor(cover, GameData.map, 0, 0, 640, 360, g);
		if (firstPersonState == 1|| firstPersonState == 2) {
			Origin.drawEffect(cover, null, 0, cover.effOrder.length, 0,
					0, false, g);
			byte[] ID = null;
			if (isHaveRms >= 0) {
				ID = new byte[] {0, 1, 2, 3, 4, 7, 5, 6, 8};
			} else {
				ID = new byte[] {0, 2, 3, 4, 7, 5, 6, 8};
			}
			
			Origin
					.drawOneFrame(cover.type,
							1,
							ResData.imageRole,
							ResData.roleImageIndex[cover.type],
							ID[arrowDirFirstPerson],
							cover.x,
							cover.y,
							0,
							0,
							g,
							0,
							0,
							640,
							360);
		}
		if (firstPersonState == 2) {
			// setUi refreshes ui from player before drawUi reads it.
			Ui.setUi(ui,player);
			Ui.drawUi(ui, player, g, 0, 0);
		}
	}
	
	/**
	 * 开场动画及淡入淡出的文字
	 */
	public static void drawGameBeginMovie(Origin beginMovie, int xDis,
			int yDis, int stringBegin, int stringLength, int stringNums) {
		// The movie frame is drawn with xDis/yDis added to its position, then the caption lines
		// fade as stringBegin moves through stringLength.
		Origin.drawOneFrame(beginMovie.type, 1,
				ResData.imageRole, ResData.roleImageIndex[beginMovie.type],
				0, beginMovie.x + xDis, beginMovie.y + yDis, 0, 0, g, 0, 0,
				640, 360);

		g.setClip(0, 0, 640, 360);
		
		String[][] s = MyString.gameBeginMovie;
		// l is a quarter of stringLength and is used as a divisor, so stringLength must be at
		// least 4. Example with stringLength 40 (l = 10): stringBegin 5 fades in to (87, 60, 0),
		// 25 is full (174, 121, 0), and 35 gives m = 5 and fades out to (87, 61, 0). m is capped
		// at l, so the colour ends at black.
		int l = stringLength >> 2;
		if (stringBegin < l) {
			g.setColor(174 * stringBegin / l,121 * stringBegin / l,0x000000);
		} else if (stringBegin < l * 3) {
			g.setColor(174,121,0x000000);
		} else {
			int m = stringBegin - l * 3;
			if (m > l)
				m = l;
			g.setColor(174 - 174 * m / l,121 - 121 * m / l,0x000000);
		}
		for (int i = 0; i < s[stringNums].length; i++) {
			// Each line of the chosen caption is centred, 25 pixels below the one before, starting
			// at y 240.
			g.drawString(s[stringNums][i],320,  i * 25+ 240, Graphics.TOP | Graphics.HCENTER);
		}
		
		// The bottom-right label uses fonts[2], and fonts[0] is restored afterwards so later text
		// is in the default font.
		g.setFont(XUtils.fonts[2]);
		g.setColor(0xFFFFFF);
		g.setClip(0, 0, 640, 360) ;
		g.clipRect(0, 0, 640, 360) ;
		g.drawString(MyString.otherStr[6][0],600,320, Graphics.BOTTOM | Graphics.RIGHT);	
		g.setFont(XUtils.fonts[0]);
	}
	
	/**
	 * 
	 * @param stringBegin剧情必显示的行数， 
	 * @param stringLength剧情总行数
	 */
	public static void drawGameStringColorChange(String[][] s, int stringBegin,
			int stringLength, int stringNums) {
		
		// Draws nothing once stringBegin reaches stringLength. The background fill below uses
		// whatever colour g last had, before the fade colour is chosen.
		if (stringBegin < stringLength) {
			g.setClip(0, 0, 640, 360);
			g.fillRect(0, 0, 640, 360);
			
			// Same quarter-based fade as drawGameBeginMovie, with the same need for stringLength
			// to be at least 4.
			int l = stringLength >> 2;
			if (stringBegin < l) {
				g.setColor(174 * stringBegin / l,  121 * stringBegin / l,
									0x000000);
			} else if (stringBegin < l * 3) {
				 g.setColor(174, 121,0x000000);
			} else {
				int  m = stringBegin - l * 3;
				if (m > l)
					 m = l;
				g.setColor(174 - 174 * m / l, 121 - 121
						* m / l, 0x000000);
			}

			int fontH = XUtils.fonts[0].getHeight() ;
			
			// g.getColor passes the fade colour through. Only entry 1 of s[stringNums] is drawn,
			// wrapped into a 600-pixel-wide box from (20, 120), and the visible part comes from
			// Ui.stringMoreLineBegin/Length.
			Ui.drawStringMoreLine(g, s[stringNums][1], g.getColor(), 20, 120,
					fontH, 600, 360, 0, 0, XUtils.fonts[0], Ui.stringMoreLineBegin, 
							Ui.stringMoreLineLength);

		}
	}
	
	/**
	 * Colour and font are left set on g after the call, so the next drawing inherits them.
	 */
	public static void drawString( String myString, int x, int y, int anchor, int color, Font font) {
		g.setColor(color);
		g.setFont(font);
		g.setClip(0, 0, 640, 360);
		g.drawString(myString, x, y, anchor) ;
	}

	/**
	 * Starts the progress-bar redraw timer, resets the wrapped tip text to its first 50
	 * characters' window, and moves to the next tip.
	 */
	public void threadProgressBarStart() {
		if (timer == null) {
			timer = new Timer();
			isDrawProgressBar = true;
			timer.schedule(new ProgressBarTimerTask(), 0, PER_FRAME_TIME_PRESS);
			
			Ui.stringMoreLineBegin = 0 ;
			Ui.stringMoreLineLength = 50 ;
			// The tip counter runs 0..12 and then wraps back to 0.
			MainCanvas.tipsIndex++ ;
			if (MainCanvas.tipsIndex >= 13)
				MainCanvas.tipsIndex = 0 ;
		}
	}

	/**
	 * Cancelling and clearing timer lets the next threadProgressBarStart schedule a new task, and
	 * clearing isDrawProgressBar hands repainting back to the frame loop.
	 */
	public void threadProgressBarEnd() {
		if (timer != null) {
			timer.cancel();
			timer = null;
			isDrawProgressBar = false;

		}
	}

	/**
	 * Runs on the Timer's thread once per frame period: it advances the progress-bar animation and
	 * asks for a repaint, which paint then carries out on the platform's thread.
	 */
	public class ProgressBarTimerTask extends TimerTask {

		@Override
		public void run() {
			if (GameData.progressBar != null) {
				if (isDrawProgressBar == true) {
					Origin.playFrames(GameData.progressBar);
					repaint();
				}
			}
		}

	}

	// 画百分比进度

	/**
	 * 
	 * @param progressBar
	 *            Origin
	 * @param curProgress-每次加载一个资源增加的
	 * @param allProgress
	 */
	public static void drawProgressBar(Origin progressBar, int curProgress,
			int allProgress) {
			// The background is filled with whatever colour g last had.
			g.fillRect(0, 0, 640, 360);
		if (progressBar != null) {
			int cameraX = Map.getMapCameraX(GameData.map);
			int cameraY = Map.getMapCameraY(GameData.map);
			// The actor is placed at the camera position plus half the screen, so getScreenX/Y map
			// it back to the centre of the screen.
			Origin.setActorX(progressBar, cameraX + 320);
			Origin.setActorY(progressBar, cameraY + 180);
			// 进度条填充
			g.setColor(0xD80000);
			// attRect must be refreshed for the new position before the fill rectangle is read
			// from it.
			Origin.updateAttRect(progressBar, progressBar.type, progressBar.attRect);
			g.setClip(0, 0, 640, 360) ;
			g.fillRect(Origin.getScreenX(progressBar.attRect[0], cameraX, 0),
					Origin.getScreenY(progressBar.attRect[1], cameraY, 0, 360),
					progressBar.attRect[2] * curProgress / allProgress,
					progressBar.attRect[3]);
			// The bar's frame is drawn over the red fill, so the fill shows only through the
			// frame's open area.
			Origin.drawActor(progressBar, GameData.map, 0, 0, 640, 360, g);
			g.setColor(0xFFffff);
			g.setClip(0, 0, 640, 360) ;
			g.drawString( curProgress * 100 / allProgress + "%" , 320,
				Origin.getScreenY(progressBar.attRect[1], cameraY, 0, 360) + 10, Graphics.HCENTER | Graphics.TOP) ;
			String[] tips = MyString.tips;
			int fontH = XUtils.fonts[0].getHeight() ;
			
			// The current tip is wrapped into a 550-pixel box four lines tall (fontH << 2).
			Ui.drawStringMoreLine(g, tips[tipsIndex], 0xFFFFFF, 20, 90, fontH,
					550, fontH << 2, 0, 0, XUtils.fonts[0], Ui.stringMoreLineBegin, 
					Ui.stringMoreLineLength) ;
		}
	}

	/**
	 * Draws two pause labels in fonts[2] and then restores fonts[0].
	 */
	public static void drawGamePause() {
		g.setClip(0, 0, 640, 360) ;
		g.setFont(XUtils.fonts[2]);
		g.setColor(0xffffff);
		g.drawString(MyString.otherStr[6][1],320, 160, Graphics.BOTTOM | Graphics.HCENTER);	
		g.drawString(MyString.otherStr[6][2],600, 320, Graphics.BOTTOM | Graphics.RIGHT);	
		g.setFont(XUtils.fonts[0]);
	}
	
	/**
	 * 通过平台打开指定链接
	 */
    public void lineHttp(String website) {
        // Any exception from platformRequest is swallowed, so the caller cannot tell whether the
        // link opened.
        try {
            midlet.platformRequest(website);  
        } catch (Exception e) {
          //do nothing
        }
    }
	/**
	 * Draws three labels for the return-to-main prompt in fonts[2], then restores fonts[0].
	 */
	public static void drawRETURNMAIN() {
		g.setClip(0, 0, 640, 360) ;
		g.setFont(XUtils.fonts[2]);
		g.setColor(0xffffff);
		g.drawString(MyString.otherStr[6][4],320,180, Graphics.BOTTOM| Graphics.HCENTER);	
		g.drawString(MyString.otherStr[6][3], 40, 320, Graphics.BOTTOM | Graphics.LEFT);	
		g.drawString(MyString.otherStr[6][2], 600, 320, Graphics.BOTTOM | Graphics.RIGHT);	
		g.setFont(XUtils.fonts[0]);
	}
	
	/**
	 * Picks the soft-key row for the current state: pause outside state 32 comes first, then the
	 * main screen (state 7, menu 0), then state 32. The order matters, because a paused main
	 * screen uses row 1, not row 2.
	 */
	protected synchronized void pointerPressed(int x, int y) {
		System.out.println("debug pointerPressed gameState= "+GameLogic.gameState[0]);
		System.out.println("debug pointerPressed menuState= "+GameLogic.menuState[0]);
		 isKeyPre = true;
		 if (GameLogic.gamePause && GameLogic.gameState[0] != 32) {
			 softIndex = 1 ;
			
		} else if (GameLogic.gameState[0] == 7
				&& GameLogic.menuState[0] == 0) {
            softIndex = 2 ;
		 
		 }else if(GameLogic.gameState[0] == 32){
			 softIndex = 3 ;
		 }else
			softIndex = 0 ;
		
		// The first softTouchData entry that contains the point gets its key pressed, and the method
		// returns. For that press, touchData, touchSpot, pdX/pdY and updateTouchUiCheck are
		// skipped. Rectangles go to XUtils.getCoords with y + height as the second value, and new
		// entries must use the same call. In state 32, row 3 covers the whole 640x360 screen, so
		// every tap becomes the right soft key -7.
		for (int i = 0; i < softTouchData[softIndex].length; i++) {
			if (XUtils.isInRect(x, y, XUtils.getCoords(
					softTouchData[softIndex][i][0], softTouchData[softIndex][i][1]
							+ softTouchData[softIndex][i][3],
					softTouchData[softIndex][i][2], softTouchData[softIndex][i][3]))) {
				System.out.println("softIndex= "+softIndex+" i= "+i);
				keyPressed(softTouchData[softIndex][i][4]);		
				return ;
			}

			
		}
		// In state 32 the per-screen touchData keys are not sent, so only the soft-key row acts
		// there.
		if ( GameLogic.gameState[0] != 32) {
			myPointerPressed(x, y) ;
		}
		// pdX/pdY are stored only when no soft key was hit, since the soft-key branch returns
		// before this point.
		this.pdX = x;
		this.pdY = y;
		touchSpot(x, y);

		// Runs after touchSpot so the main-screen button highlight matches this press.
		updateTouchUiCheck(x, y);
	}

	/**
	 * The press does not record which soft key it hit, so every key of the row is released.
	 * softIndex is read here before it is reset to 0 below. In state 32 none of them are released.
	 */
	protected synchronized void pointerReleased(int x, int y) {
		System.out.println("pointerReleased");
		isKeyPre = false;
		if (GameLogic.gameState[0] != 32) {
			for (int i = 0; i < softTouchData[softIndex].length; i++) {		
				keyReleased(softTouchData[softIndex][i][4]);		
			}
		}
		softIndex = 0 ;
		pdX =0 ;
		pdY = 0 ;
		// Releases the touchData keys, then the drag key (a no-op code of -100 when nothing was
		// dragged), then clears confirmKey and the button highlight.
		myPointerReleased( x, y) ;
		keyReleased(pdKeyCode);
		pdKeyCode = -100;
		releasedTouchSpot(x, y);
		updateTouchUiCheck(x, y);
	}

	// 根据当前游戏和菜单状态选择 touchData 中的触摸区域组
	private void getTouchIndex( ) {
		if (GameLogic.gameState[0] == 29 && GameLogic.menuState[0] == 0 && GameLogic.shortData[SHORT_FIRST_PERSON] == 2) {
			currTouchIndex = 7;
		} else if (GameLogic.gameState[0] == 29 && GameLogic.menuState[0] == 0) {
			currTouchIndex = 3;
		} else if (GameLogic.eventPause) {
			currTouchIndex = 2;
		} else if (GameLogic.gameState[0] == 7 && GameLogic.menuState[0] == 2 && Ui.menuLevel == 1) {
			// In the pause menu at level 1 the row depends on the highlighted entry; any other
			// entry leaves currTouchIndex as it was.
			switch (Ui.menuPauseOrder[Ui.buttonState[0]]) {
			case 2:
				currTouchIndex = 12;
				break;
			case 6:
				currTouchIndex = 11;
				break;
			case PAUSE_IAP_STORE:
				currTouchIndex = 13;
				break;
			}
		} else if (GameLogic.gameState[0] == 7 && GameLogic.menuState[0] == 2) {
			currTouchIndex = 13;
		} else if (GameLogic.gameState[0] == 7 && GameLogic.menuState[0] == 10) {
			currTouchIndex = 13;
		} else if (GameLogic.gameState[0] == 7 && GameLogic.menuState[0] == 11) {
			currTouchIndex = 4;
		} else if (GameLogic.gameState[0] == 7 && (GameLogic.menuState[0] == 14 || GameLogic.menuState[0] == 15
				|| GameLogic.menuState[0] == 16 || GameLogic.menuState[0] == 17)) {
			currTouchIndex = 13;
		} else if (GameLogic.gameState[0] == 4 && GameLogic.menuState[0] == 3) {
			currTouchIndex = 11;
		} else if (GameLogic.gameState[0] == 4 && GameLogic.menuState[0] == 4) {
			currTouchIndex = 12;
		} else if (GameLogic.gameState[0] == 4 && GameLogic.menuState[0] == 6) {
			currTouchIndex = 9;
		} else if (GameLogic.gameState[0] == 4 && GameLogic.menuState[0] == 10 && Ui.buttonState[0] == 2
				&& Ui.menuLevel == 2) {
			currTouchIndex = 2;
		} else if (GameLogic.gameState[0] == 4 && GameLogic.menuState[0] == 10
				&& (Ui.buttonState[0] == 4 || Ui.buttonState[0] == 5) && Ui.menuLevel == 2) {
			currTouchIndex = 15;
		} else if (GameLogic.gameState[0] == 4 && GameLogic.menuState[0] == 10
				&& (Ui.buttonState[0] == 4 || Ui.buttonState[0] == 5) && (Ui.menuLevel == 3 || Ui.menuLevel == 4)) {
			currTouchIndex = 2;
		} else if (GameLogic.gameState[0] == 4 && GameLogic.menuState[0] == 10) {
			currTouchIndex = 13;
		} else if (GameLogic.gameState[0] == 4 && GameLogic.menuState[0] == 13) {
			currTouchIndex = 6;
		} else if (GameLogic.gameState[0] == 4 && GameLogic.menuState[0] == 14 && Ui.buttonState[0] == 0
				&& Ui.menuLevel == 2) {
			currTouchIndex = 15;
		} else if (GameLogic.gameState[0] == 4 && GameLogic.menuState[0] == 14 && Ui.buttonState[0] == 0
				&& (Ui.menuLevel == 3 || Ui.menuLevel == 4)) {
			currTouchIndex = 2;
		} else if (GameLogic.gameState[0] == 4 && GameLogic.menuState[0] == 14 && Ui.buttonState[0] == 1
				&& Ui.menuLevel == 2) {
			currTouchIndex = 15;
		} else if (GameLogic.gameState[0] == 4 && GameLogic.menuState[0] == 14 && Ui.buttonState[0] == 1
				&& (Ui.menuLevel == 3 || Ui.menuLevel == 4)) {
			currTouchIndex = 2;
		} else if (GameLogic.gameState[0] == 4 && GameLogic.menuState[0] == 15 && Ui.buttonState[0] == 0
				&& Ui.menuLevel == 2) {
			currTouchIndex = 15;
		} else if (GameLogic.gameState[0] == 4 && GameLogic.menuState[0] == 15 && Ui.buttonState[0] == 0
				&& (Ui.menuLevel == 3 || Ui.menuLevel == 4)) {
			currTouchIndex = 2;
		} else if (GameLogic.gameState[0] == 4 && GameLogic.menuState[0] == 15 && Ui.buttonState[0] == 1
				&& Ui.menuLevel == 2) {
			currTouchIndex = 15;
		} else if (GameLogic.gameState[0] == 4 && GameLogic.menuState[0] == 15 && Ui.buttonState[0] == 1
				&& (Ui.menuLevel == 3 || Ui.menuLevel == 4)) {
			currTouchIndex = 2;
		} else if (GameLogic.gameState[0] == 4 && GameLogic.menuState[0] == 16 && Ui.buttonState[0] == 0
				&& Ui.menuLevel == 2) {
			currTouchIndex = 15;
		} else if (GameLogic.gameState[0] == 4 && GameLogic.menuState[0] == 16 && Ui.buttonState[0] == 0
				&& (Ui.menuLevel == 3 || Ui.menuLevel == 4)) {
			currTouchIndex = 2;
		} else if (GameLogic.gameState[0] == 4 && GameLogic.menuState[0] == 16 && Ui.buttonState[0] == 1
				&& Ui.menuLevel == 2) {
			currTouchIndex = 15;
		} else if (GameLogic.gameState[0] == 4 && GameLogic.menuState[0] == 16 && Ui.buttonState[0] == 1
				&& (Ui.menuLevel == 3 || Ui.menuLevel == 4)) {
			currTouchIndex = 2;
		} else if (GameLogic.gameState[0] == 4 && GameLogic.menuState[0] == 16 && Ui.buttonState[0] == 2
				&& Ui.menuLevel == 2) {
			currTouchIndex = 15;
		} else if (GameLogic.gameState[0] == 4 && GameLogic.menuState[0] == 16 && Ui.buttonState[0] == 2
				&& (Ui.menuLevel == 3 || Ui.menuLevel == 4)) {
			currTouchIndex = 2;
		} else if (GameLogic.gameState[0] == 4 && GameLogic.menuState[0] == 17 && Ui.buttonState[0] == 0
				&& (Ui.menuLevel == 3 || Ui.menuLevel == 4)) {
			currTouchIndex = 2;
		} else if (GameLogic.gameState[0] == 4 && GameLogic.menuState[0] == 17 && Ui.buttonState[0] == 1
				&& (Ui.menuLevel == 4 || Ui.menuLevel == 5)) {
			currTouchIndex = 2;
		} else if (GameLogic.gameState[0] == 4 && GameLogic.menuState[0] == 17 && Ui.buttonState[0] == 2
				&& Ui.menuLevel == 2) {
			currTouchIndex = 15;
		} else if (GameLogic.gameState[0] == 4 && GameLogic.menuState[0] == 17 && Ui.buttonState[0] == 2
				&& (Ui.menuLevel == 3 || Ui.menuLevel == 4)) {
			currTouchIndex = 2;
		} else if (GameLogic.gameState[0] == 4 && (GameLogic.menuState[0] == 14 || GameLogic.menuState[0] == 15
				|| GameLogic.menuState[0] == 16 || GameLogic.menuState[0] == 17)) {
			currTouchIndex = 8;
		} else if (GameLogic.gameState[0] == 4 && GameLogic.menuState[0] == 19 && Ui.menuLevel == 1) {
			currTouchIndex = 2;
		} else if (GameLogic.gameState[0] == 4 && GameLogic.menuState[0] == 19) {
			currTouchIndex = 14;
		} else if (GameLogic.gameState[0] == 4 && GameLogic.menuState[0] == 20) {
			currTouchIndex = 5;
		} else if (GameLogic.gameState[0] == 7
				&& (GameLogic.menuState[0] == 21 || GameLogic.menuState[0] == 22 || GameLogic.menuState[0] == 26)) {
			currTouchIndex = 2;
		}
	}
	/**
	 * 用于判断点击方向消息的。
	 * @param x
	 * @param y
	 */
	public void myPointerPressed(int x, int y) {
		// Unlike the soft-key loop, this one does not stop at the first match, so every rectangle
		// of the row that contains the point presses its key.
		getTouchIndex( ) ;
		for (int i = 0; i < touchData[currTouchIndex].length; i++) {
			if (XUtils.isInRect(x, y, XUtils.getCoords(
					touchData[currTouchIndex][i][0], touchData[currTouchIndex][i][1]
							+ touchData[currTouchIndex][i][3],
					touchData[currTouchIndex][i][2], touchData[currTouchIndex][i][3]))) {
				System.out.println("myPointerPressed currTouchIndex= "+currTouchIndex+" i= "+i);
				keyPressed(touchData[currTouchIndex][i][4]);	

			}

		}

	}

	/**
	 * Releases every key of the row chosen at the press and then returns to row 0. Presses that
	 * skipped myPointerPressed (state 32 or a soft-key hit) leave row 0 selected, so only the -100
	 * code is released.
	 */
	public void myPointerReleased(int x, int y) {
		for (int i = 0; i < touchData[currTouchIndex].length; i++) {			
			keyReleased(touchData[currTouchIndex][i][4]);			
		}
		currTouchIndex = 0 ;
	}

	// 主界面拖动超过10像素时，按手指所在区域重新触发按键
	protected void pointerDragged(int x, int y) {// 拖动

		// Distance is measured from pdX/pdY as set by the press. When the press hit a softTouchData
		// key, those still hold 0 from the last release.
		int disx = x - pdX;
		int disy = y - pdY;
		int absDisx = Math.abs(disx);
		int absDisy = Math.abs(disy);
		// Only a move of 10 pixels or more on either axis re-selects the key, and the last
		// matching softTouchData[2] entry wins. If none matches, pdKeyCode keeps its value, which is
		// -100 after a release. Keys are cleared before the new one is pressed, and pdKeyCode is
		// released in pointerReleased.
		if (absDisx >= 10 || absDisy >= 10) {
			if (GameLogic.gameState[0] == 7
					&& GameLogic.menuState[0] == 0) {
				for (int i = 0; i < softTouchData[2].length; i++) {
					if (XUtils.isInRect(x, y, XUtils.getCoords(
							softTouchData[2][i][0], softTouchData[2][i][1]
									+ softTouchData[2][i][3],
							softTouchData[2][i][2], softTouchData[2][i][3]))) {
						pdKeyCode = softTouchData[2][i][4];
					}
				}
				GameLogic.clearKey();
				keyPressed(pdKeyCode);

			}
		}
		// The menu cursor follows the finger on every drag event, even below the 10-pixel
		// threshold that the main-screen key change needs.
		myDraggedUpdate(x, y) ;
		updateTouchUiCheck(x, y);
	}

	/**
	 * Lowers delaytime by one per call and stops at zero.
	 */
	public void updatePDdelaytime() {
		if (delaytime > 0) {
			delaytime--;
		}
	}

	/**
	 * Result of the latest getSelectIndex call in touchSpot or myDraggedUpdate; each of them sets
	 * it back to -1 first.
	 */
	public int buttonIndex = -1;

	/**
	 * Maps a tap to a menu cell for the current state and moves the cursor there with
	 * setCurrcursor. confirmMode 0 confirms immediately, and 1 confirms only when the cell is
	 * already selected. Example: in the state-7 menu 2 at level 0, a tap at (300, 110) falls in
	 * row (110 - 37) / 35 = 2 and confirms entry 2.
	 */
	public void touchSpot(int x, int y) {
		buttonIndex = -1;

		if (GameLogic.gameState[0] == 7 && GameLogic.menuState[0] == 2) {
			switch (Ui.menuLevel) {
			case 0:
				buttonIndex = getSelectIndex(262, 37, 217, 35, x, y, 7, 1);
				setCurrcursor(1, buttonIndex, 0);
				break;
			case 1:
				// At pause level 1, only the PAUSE_IAP_STORE entry has a tappable list.
				if (Ui.menuPauseOrder[Ui.buttonState[0]] == PAUSE_IAP_STORE) {
					buttonIndex = getSelectIndex(225, 80, 280, 48, x, y, 4, 1);
					setCurrcursor(1, buttonIndex, 0);
				}
				break;
			}
		} else if (GameLogic.gameState[0] == 7 && GameLogic.menuState[0] == 10) {
			buttonIndex = getSelectIndex(236, 130, 58, 40, x, y, 2, 3);
			setCurrcursor(1, buttonIndex, 0);
		} else if (GameLogic.gameState[0] == 4 && GameLogic.menuState[0] == 13) {
			buttonIndex = getSelectIndex(227, 63, 280, 75, x, y, 2, 1);
			setCurrcursor(1, buttonIndex, 0);
		} else if (GameLogic.gameState[0] == 4 && GameLogic.menuState[0] == 10) {
			switch (Ui.menuSystemOrder[Ui.buttonState[0]]) {
			case 22:
				switch (Ui.menuLevel) {
				case 1:
					// A 2 by 2 grid of 100x90 cells starting at (213, 0).
					buttonIndex = getSelectIndex(213, 0, 100, 90, x, y, 2, 2);
					setCurrcursor(1, buttonIndex, 0);
					break;
				case 2:
					buttonIndex = getSelectIndex(223, 53, 24, 24, x, y, 4, 8);
					setCurrcursor(1, buttonIndex, 1);
					break;
				}
				break;
			case 23:
				switch (Ui.menuLevel) {
				case 1:
					buttonIndex = getSelectIndex(222, 53, 24, 24, x, y, 4, 8);
					setCurrcursor(1, buttonIndex, 1);
					// Two areas are tested in turn: the 4x8 item grid moves the selection, and the
					// row of three 53-wide tabs sets ui.levelPage through flag 0. A miss in either
					// gives -1, which setCurrcursor ignores.
					buttonIndex = getSelectIndex(239, 20, 53, 24, x, y, 1, 3);
					setCurrcursor(0, buttonIndex, 0);
					break;
				}
				break;
			case 24:
				buttonIndex = getSelectIndex(222, 53, 24, 24, x, y, 4, 8);
				setCurrcursor(1, buttonIndex, 1);
				break;
			case 25:
				buttonIndex = getSelectIndex(222, 53, 24, 24, x, y, 4, 8);
				setCurrcursor(1, buttonIndex, 1);
				break;
			case 35:
				buttonIndex = getSelectIndex(222, 53, 24, 24, x, y, 4, 8);
				setCurrcursor(1, buttonIndex, 1);
				buttonIndex = getSelectIndex(230, 20, 44, 24, x, y, 1, 4);
				setCurrcursor(0, buttonIndex, 0);
				break;
			}
		} else if (GameLogic.gameState[0] == 7 && GameLogic.menuState[0] == 17) {
			buttonIndex = getSelectIndex(283, 111, 70, 33, x, y, 3, 1);
			setCurrcursor(1, buttonIndex, 0);
		} else if (GameLogic.gameState[0] == 4 && GameLogic.menuState[0] == 17) {
			switch (Ui.buttonState[0]) {
			case 0:
				switch (Ui.menuLevel) {
				case 1:
					// This screen's controls are spread over separate small areas, and each hit
					// adds the number of cells before its area, so the indices run without gaps
					// from 0 to 19: 1 + 2 + 3 + 2 + 2 + 5 + 1 + 3 + 1 cells.
					buttonIndex = getSelectIndex(230, 22, 24, 24, x, y, 1, 1);
					setCurrcursor(1, buttonIndex, 1);
					buttonIndex = getSelectIndex(300, 22, 36, 24, x, y, 1, 2);
					if (buttonIndex != -1) {
						setCurrcursor(1, buttonIndex + 1, 1);
					}
					buttonIndex = getSelectIndex(211, 54, 70, 24, x, y, 1, 3);
					if (buttonIndex != -1) {
						setCurrcursor(1, buttonIndex + 3, 1);
					}
					buttonIndex = getSelectIndex(226, 85, 37, 24, x, y, 1, 2);
					if (buttonIndex != -1) {
						setCurrcursor(1, buttonIndex + 6, 1);
					}
					buttonIndex = getSelectIndex(338, 86, 34, 24, x, y, 1, 2);
					if (buttonIndex != -1) {
						setCurrcursor(1, buttonIndex + 8, 1);
					}
					buttonIndex = getSelectIndex(226, 117, 37, 24, x, y, 1, 5);
					if (buttonIndex != -1) {
						setCurrcursor(1, buttonIndex + 10, 1);
					}
					buttonIndex = getSelectIndex(247, 147, 37, 24, x, y, 1, 1);
					if (buttonIndex != -1) {
						setCurrcursor(1, buttonIndex + 15, 1);
					}
					buttonIndex = getSelectIndex(300, 147, 37, 24, x, y, 1, 3);
					if (buttonIndex != -1) {
						setCurrcursor(1, buttonIndex + 16, 1);
					}
					buttonIndex = getSelectIndex(300, 182, 37, 24, x, y, 1, 1);
					if (buttonIndex != -1) {
						setCurrcursor(1, buttonIndex + 19, 1);
					}
					break;
				}
				break;
			case 1:
				switch (Ui.menuLevel) {
				case 1:
					buttonIndex = getSelectIndex(222, 53, 24, 24, x, y, 4, 8);
					setCurrcursor(1, buttonIndex, 1);
					break;
				case 2:
					// The weapon's stone count picks a one-row or two-row layout. With any other
					// count buttonIndex stays -1 and setCurrcursor does nothing.
					if (Player.weapon[Ui.chestOrder[Ui.buttonState[1]]].stone.length == 1) {
						buttonIndex = getSelectIndex(222, 59, 40, 33, x, y, 1, 1);
					} else if (Player.weapon[Ui.chestOrder[Ui.buttonState[1]]].stone.length == 2) {
						buttonIndex = getSelectIndex(222, 59, 40, 33, x, y, 2, 1);
					}
					setCurrcursor(1, buttonIndex, 0);
					break;
				case 3:
					buttonIndex = getSelectIndex(222, 53, 24, 24, x, y, 4, 8);
					setCurrcursor(1, buttonIndex, 1);
					break;
				}
				break;
			case 2:
				switch (Ui.menuLevel) {
				case 1:
					buttonIndex = getSelectIndex(222, 53, 24, 24, x, y, 4, 8);
					setCurrcursor(1, buttonIndex, 1);
					buttonIndex = getSelectIndex(230, 20, 44, 24, x, y, 1, 4);
					setCurrcursor(0, buttonIndex, 0);
					break;
				}
				break;
			}
		} else if (GameLogic.gameState[0] == 7 && GameLogic.menuState[0] == 16) {
			buttonIndex = getSelectIndex(283, 111, 70, 33, x, y, 3, 1);
			setCurrcursor(1, buttonIndex, 0);
		} else if (GameLogic.gameState[0] == 4 && GameLogic.menuState[0] == 16) {
			switch (Ui.buttonState[0]) {
			case 0:
				switch (Ui.menuLevel) {
				case 1:
					buttonIndex = getSelectIndex(222, 53, 24, 24, x, y, 4, 8);
					setCurrcursor(1, buttonIndex, 1);
					break;
				}
				break;
			case 1:
				switch (Ui.menuLevel) {
				case 1:
					buttonIndex = getSelectIndex(222, 53, 24, 24, x, y, 4, 8);
					setCurrcursor(1, buttonIndex, 1);
					break;
				}
				break;
			case 2:
				switch (Ui.menuLevel) {
				case 1:
					buttonIndex = getSelectIndex(222, 53, 24, 24, x, y, 4, 8);
					setCurrcursor(1, buttonIndex, 1);
					buttonIndex = getSelectIndex(230, 20, 44, 24, x, y, 1, 4);
					setCurrcursor(0, buttonIndex, 0);
					break;
				}
				break;
			}
		} else if (GameLogic.gameState[0] == 7 && GameLogic.menuState[0] == 14) {
			buttonIndex = getSelectIndex(283, 122, 70, 40, x, y, 2, 1);
			setCurrcursor(1, buttonIndex, 0);
		} else if (GameLogic.gameState[0] == 4 && GameLogic.menuState[0] == 14) {
			switch (Ui.buttonState[0]) {
			case 0:
				switch (Ui.menuLevel) {
				case 1:
					buttonIndex = getSelectIndex(222, 53, 24, 24, x, y, 4, 8);
					setCurrcursor(1, buttonIndex, 1);
					break;
				}
				break;
			case 1:
				switch (Ui.menuLevel) {
				case 1:
					buttonIndex = getSelectIndex(222, 53, 24, 24, x, y, 4, 8);
					setCurrcursor(1, buttonIndex, 1);
					buttonIndex = getSelectIndex(230, 20, 44, 24, x, y, 1, 4);
					setCurrcursor(0, buttonIndex, 0);
					break;
				}
				break;
			}
		} else if (GameLogic.gameState[0] == 7 && GameLogic.menuState[0] == 15) {
			buttonIndex = getSelectIndex(283, 122, 70, 40, x, y, 2, 1);
			setCurrcursor(1, buttonIndex, 0);
		} else if (GameLogic.gameState[0] == 4 && GameLogic.menuState[0] == 15) {
			switch (Ui.buttonState[0]) {
			case 0:
				switch (Ui.menuLevel) {
				case 1:
					buttonIndex = getSelectIndex(222, 53, 24, 24, x, y, 4, 8);
					setCurrcursor(1, buttonIndex, 1);
					break;
				}
				break;
			case 1:
				switch (Ui.menuLevel) {
				case 1:
					buttonIndex = getSelectIndex(222, 53, 24, 24, x, y, 4, 8);
					setCurrcursor(1, buttonIndex, 1);
					buttonIndex = getSelectIndex(230, 20, 44, 24, x, y, 1, 4);
					setCurrcursor(0, buttonIndex, 0);
					break;
				}
				break;
			}
		} else if (GameLogic.gameState[0] == 4 && GameLogic.menuState[0] == 19) {
			// Map locations use indices 1 to 17, each area offset by the cells before it, and a
			// location can be selected only when Map.sceneState[1] marks it with 1. Example: a tap
			// in the second cell of the first area gives 1 + 1 = 2, and it is selected only if
			// sceneState[1][2] is 1.
			buttonIndex = getSelectIndex(30, 167, 32, 36, x, y, 1, 3);
			if (buttonIndex != -1 && Map.sceneState[1][buttonIndex + 1] == 1) {
				setCurrcursor(1, buttonIndex + 1, 1);
			}
			buttonIndex = getSelectIndex(175, 106, 27, 29, x, y, 1, 1);
			if (buttonIndex != -1 && Map.sceneState[1][buttonIndex + 4] == 1) {
				setCurrcursor(1, buttonIndex + 4, 1);
			}
			buttonIndex = getSelectIndex(211, 88, 32, 34, x, y, 1, 1);
			if (buttonIndex != -1 && Map.sceneState[1][buttonIndex + 5] == 1) {
				setCurrcursor(1, buttonIndex + 5, 1);
			}
			buttonIndex = getSelectIndex(202, 124, 26, 26, x, y, 1, 1);
			if (buttonIndex != -1 && Map.sceneState[1][buttonIndex + 6] == 1) {
				setCurrcursor(1, buttonIndex + 6, 1);
			}
			buttonIndex = getSelectIndex(164, 210, 42, 35, x, y, 1, 2);
			if (buttonIndex != -1 && Map.sceneState[1][buttonIndex + 7] == 1) {
				setCurrcursor(1, buttonIndex + 7, 1);
			}
			buttonIndex = getSelectIndex(265, 160, 29, 25, x, y, 1, 2);
			if (buttonIndex != -1 && Map.sceneState[1][buttonIndex + 9] == 1) {
				setCurrcursor(1, buttonIndex + 9, 1);
			}
			buttonIndex = getSelectIndex(283, 131, 28, 29, x, y, 1, 2);
			if (buttonIndex != -1 && Map.sceneState[1][buttonIndex + 11] == 1) {
				setCurrcursor(1, buttonIndex + 11, 1);
			}
			buttonIndex = getSelectIndex(376, 102, 31, 24, x, y, 1, 1);
			if (buttonIndex != -1 && Map.sceneState[1][buttonIndex + 13] == 1) {
				setCurrcursor(1, buttonIndex + 13, 1);
			}
			buttonIndex = getSelectIndex(408, 117, 29, 28, x, y, 1, 1);
			if (buttonIndex != -1 && Map.sceneState[1][buttonIndex + 14] == 1) {
				setCurrcursor(1, buttonIndex + 14, 1);
			}
			buttonIndex = getSelectIndex(382, 144, 34, 25, x, y, 1, 1);
			if (buttonIndex != -1 && Map.sceneState[1][buttonIndex + 15] == 1) {
				setCurrcursor(1, buttonIndex + 15, 1);
			}
			buttonIndex = getSelectIndex(363, 203, 33, 41, x, y, 1, 2);
			if (buttonIndex != -1 && Map.sceneState[1][buttonIndex + 16] == 1) {
				setCurrcursor(1, buttonIndex + 16, 1);
			}
		}
	}

	/**
	 * Only resets confirmKey to -100.
	 */
	public void releasedTouchSpot(int xdown, int ydown) {
		confirmKey = -100;
	}

	/**
	 * Grid hit test. The area starts at (validPosX, validPosY) with cells validSizeX by
	 * validSizeY, in rows by columns: the right edge is validPosX + validSizeX * columns and the
	 * bottom edge is validPosY + validSizeY * rows. Returns -1 outside the area, and the strict
	 * comparisons leave the edges themselves out. Example:
	 * (222, 53, 24, 24, x, y, 4, 8) covers x 223..413 and y 54..148; a tap at (270, 90) gives
	 * column 2, row 1, index 2 + 1 * 8 = 10.
	 */
	public int getSelectIndex(int validPosX, int validPosY,
			int validSizeX, int validSizeY, int posX, int posY, int rows,
			int columns) {
		int index = -1;
		if (posX < (validSizeX * columns + validPosX) && posX > validPosX
				&& posY > validPosY && posY < (validSizeY * rows + validPosY)) {

			// Inside the area every branch below gives column + row * columns. With one row that
			// is the column, and with one column it is the row.
			int[] cell = new int[2];
			if (posX > validPosX) {
				cell[0] = (posX - validPosX) / validSizeX;
			} else if (posX < validPosX) {
				cell[0] = (validPosX - posX) / validSizeX;
			}
			if (posY < validPosY) {
				cell[1] = (validPosY - posY) / validSizeY;
			} else if (posY > validPosY) {
				cell[1] = (posY - validPosY) / validSizeY;
			}
			/** 单行 */
			if (rows == 1) {
				index = cell[0];
			} else if (columns == 1) {
				index = cell[1];
			} else {
				// /** 多行多列 */
				if (cell[0] == 0 && cell[1] != 0) {
					index = cell[0] + cell[1] * columns;
				} else if (cell[1] != 0 && cell[0] != 0) {
					index = cell[0] + cell[1] * columns;
				} else {
					if (cell[0] == 0) {
						index = cell[1];
					} else if (cell[1] == 0) {
						index = cell[0];
					}
				}
			}
		}
		return index;
	}

	/**
	 * flag 1 moves the selection of the current level, Ui.buttonState[Ui.menuLevel]; flag 0 sets
	 * ui.levelPage. A menuSelectIndex of -1 (no hit) does nothing. confirmMode 0 sends the confirm
	 * key -6 on every tap. confirmMode 1 sends it only when the tapped index is already selected,
	 * so the first tap selects and a second tap confirms. confirmMode 2, used while dragging,
	 * never sends it. With flag 0, confirmMode is not read.
	 */
	public void setCurrcursor(int flag, int menuSelectIndex, int confirmMode) {
		if (menuSelectIndex == -1)
			return;
		switch (flag) {
		case 1:
				if (confirmMode == 0) {
					confirmKey = -6;
					keyPressed(confirmKey);
					keyReleased(confirmKey);
				}else if( confirmMode == 1&&  Ui.buttonState[Ui.menuLevel]== (byte) menuSelectIndex){
					confirmKey = -6;
					keyPressed(confirmKey);
					keyReleased(confirmKey);
				}
				// In the pause menu at level 1, when the highlighted order entry is 2, the
				// selection is not moved, though the confirm key may already have been sent above.
				if ((GameLogic.gameState[0] == 7
					&& GameLogic.menuState[0] == 2  && Ui.menuLevel == 1) && Ui.menuPauseOrder[Ui.buttonState[0]]	== 2) {
				} else {
					Ui.buttonState[Ui.menuLevel] = (byte) menuSelectIndex;
					// setUi refreshes the shared ui from the new selection before the next frame
					// draws it.
					Ui.setUi(GameLogic.ui, GameLogic.player) ;
				}
			break;

		case 0:
			// Flag 0 switches the page or tab shown; the value is stored as a byte.
			GameLogic.ui.levelPage = (byte) menuSelectIndex;
			Ui.setUi( GameLogic.ui, GameLogic.player) ;

			break;
		}

	}

	// 拖动时只移动光标，不触发确认
	protected void myDraggedUpdate(int x, int y) {
		// Same areas as touchSpot but with confirmMode 2, so dragging only moves the selection
		// and never sends the confirm key. In the pause menu at level 1, the area is used for
		// every order entry, not only PAUSE_IAP_STORE.
		buttonIndex = -1;

		if (GameLogic.gameState[0] == 7 && GameLogic.menuState[0] == 2) {
			switch (Ui.menuLevel) {
			case 0:
				buttonIndex = getSelectIndex(262, 37, 217, 35, x, y, 7, 1);
				setCurrcursor(1, buttonIndex, 2);
				break;
			case 1:
				buttonIndex = getSelectIndex(225, 80, 280, 48, x, y, 4, 1);
				setCurrcursor(1, buttonIndex, 2);
				break;
			}
		} else if (GameLogic.gameState[0] == 7 && GameLogic.menuState[0] == 10) {
			buttonIndex = getSelectIndex(236, 130, 58, 40, x, y, 2, 3);
			setCurrcursor(1, buttonIndex, 2);
		} else if (GameLogic.gameState[0] == 4 && GameLogic.menuState[0] == 13) {
			buttonIndex = getSelectIndex(227, 63, 280, 75, x, y, 2, 1);
			setCurrcursor(1, buttonIndex, 2);
		} else if (GameLogic.gameState[0] == 4 && GameLogic.menuState[0] == 10) {
			switch (Ui.menuSystemOrder[Ui.buttonState[0]]) {
			case 22:
				switch (Ui.menuLevel) {
				case 1:
					buttonIndex = getSelectIndex(213, 0, 100, 90, x, y, 2, 2);
					setCurrcursor(1, buttonIndex, 2);
					break;
				case 2:
					buttonIndex = getSelectIndex(223, 53, 24, 24, x, y, 4, 8);
					setCurrcursor(1, buttonIndex, 2);
					break;
				}
				break;
			case 23:
				switch (Ui.menuLevel) {
				case 1:
					buttonIndex = getSelectIndex(222, 53, 24, 24, x, y, 4, 8);
					setCurrcursor(1, buttonIndex, 2);
					buttonIndex = getSelectIndex(239, 20, 53, 24, x, y, 1, 3);
					setCurrcursor(0, buttonIndex, 2);
					break;
				}
				break;
			case 24:
				buttonIndex = getSelectIndex(222, 53, 24, 24, x, y, 4, 8);
				setCurrcursor(1, buttonIndex, 2);
				break;
			case 25:
				buttonIndex = getSelectIndex(222, 53, 24, 24, x, y, 4, 8);
				setCurrcursor(1, buttonIndex, 2);
				break;
			case 35:
				buttonIndex = getSelectIndex(222, 53, 24, 24, x, y, 4, 8);
				setCurrcursor(1, buttonIndex, 2);
				buttonIndex = getSelectIndex(230, 20, 44, 24, x, y, 1, 4);
				setCurrcursor(0, buttonIndex, 2);
				break;
			}
		} else if (GameLogic.gameState[0] == 7 && GameLogic.menuState[0] == 17) {
			buttonIndex = getSelectIndex(283, 111, 70, 33, x, y, 3, 1);
			setCurrcursor(1, buttonIndex, 2);
		} else if (GameLogic.gameState[0] == 4 && GameLogic.menuState[0] == 17) {
			switch (Ui.buttonState[0]) {
			case 0:
				switch (Ui.menuLevel) {
				case 1:
					buttonIndex = getSelectIndex(230, 22, 24, 24, x, y, 1, 1);
					setCurrcursor(1, buttonIndex, 2);
					buttonIndex = getSelectIndex(300, 22, 36, 24, x, y, 1, 2);
					if (buttonIndex != -1) {
						setCurrcursor(1, buttonIndex + 1, 2);
					}
					buttonIndex = getSelectIndex(211, 54, 70, 24, x, y, 1, 3);
					if (buttonIndex != -1) {
						setCurrcursor(1, buttonIndex + 3, 2);
					}
					buttonIndex = getSelectIndex(226, 85, 37, 24, x, y, 1, 2);
					if (buttonIndex != -1) {
						setCurrcursor(1, buttonIndex + 6, 2);
					}
					buttonIndex = getSelectIndex(338, 86, 34, 24, x, y, 1, 2);
					if (buttonIndex != -1) {
						setCurrcursor(1, buttonIndex + 8, 2);
					}
					buttonIndex = getSelectIndex(226, 117, 37, 24, x, y, 1, 5);
					if (buttonIndex != -1) {
						setCurrcursor(1, buttonIndex + 10, 2);
					}
					buttonIndex = getSelectIndex(247, 147, 37, 24, x, y, 1, 1);
					if (buttonIndex != -1) {
						setCurrcursor(1, buttonIndex + 15, 2);
					}
					buttonIndex = getSelectIndex(300, 147, 37, 24, x, y, 1, 3);
					if (buttonIndex != -1) {
						setCurrcursor(1, buttonIndex + 16, 2);
					}
					buttonIndex = getSelectIndex(300, 182, 37, 24, x, y, 1, 1);
					if (buttonIndex != -1) {
						setCurrcursor(1, buttonIndex + 19, 2);
					}
					break;
				}
				break;
			case 1:
				switch (Ui.menuLevel) {
				case 1:
					buttonIndex = getSelectIndex(222, 53, 24, 24, x, y, 4, 8);
					setCurrcursor(1, buttonIndex, 2);
					break;
				case 2:
					if (Player.weapon[Ui.chestOrder[Ui.buttonState[1]]].stone.length == 1) {
						buttonIndex = getSelectIndex(222, 59, 40, 33, x, y, 1, 1);
					} else if (Player.weapon[Ui.chestOrder[Ui.buttonState[1]]].stone.length == 2) {
						buttonIndex = getSelectIndex(222, 59, 40, 33, x, y, 2, 1);
					}
					setCurrcursor(1, buttonIndex, 2);
					break;
				case 3:
					buttonIndex = getSelectIndex(222, 53, 24, 24, x, y, 4, 8);
					setCurrcursor(1, buttonIndex, 2);
					break;
				}
				break;
			case 2:
				switch (Ui.menuLevel) {
				case 1:
					buttonIndex = getSelectIndex(222, 53, 24, 24, x, y, 4, 8);
					setCurrcursor(1, buttonIndex, 2);
					buttonIndex = getSelectIndex(230, 20, 44, 24, x, y, 1, 4);
					setCurrcursor(0, buttonIndex, 2);
					break;
				}
				break;
			}
		} else if (GameLogic.gameState[0] == 7 && GameLogic.menuState[0] == 16) {
			buttonIndex = getSelectIndex(283, 111, 70, 33, x, y, 3, 1);
			setCurrcursor(1, buttonIndex, 2);
		} else if (GameLogic.gameState[0] == 4 && GameLogic.menuState[0] == 16) {
			switch (Ui.buttonState[0]) {
			case 0:
				switch (Ui.menuLevel) {
				case 1:
					buttonIndex = getSelectIndex(222, 53, 24, 24, x, y, 4, 8);
					setCurrcursor(1, buttonIndex, 2);
					break;
				}
				break;
			case 1:
				switch (Ui.menuLevel) {
				case 1:
					buttonIndex = getSelectIndex(222, 53, 24, 24, x, y, 4, 8);
					setCurrcursor(1, buttonIndex, 2);
					break;
				}
				break;
			case 2:
				switch (Ui.menuLevel) {
				case 1:
					buttonIndex = getSelectIndex(222, 53, 24, 24, x, y, 4, 8);
					setCurrcursor(1, buttonIndex, 2);
					buttonIndex = getSelectIndex(230, 20, 44, 24, x, y, 1, 4);
					setCurrcursor(0, buttonIndex, 2);
					break;
				}
				break;
			}
		} else if (GameLogic.gameState[0] == 7 && GameLogic.menuState[0] == 14) {
			buttonIndex = getSelectIndex(283, 122, 70, 40, x, y, 2, 1);
			setCurrcursor(1, buttonIndex, 2);
		} else if (GameLogic.gameState[0] == 4 && GameLogic.menuState[0] == 14) {
			switch (Ui.buttonState[0]) {
			case 0:
				switch (Ui.menuLevel) {
				case 1:
					buttonIndex = getSelectIndex(222, 53, 24, 24, x, y, 4, 8);
					setCurrcursor(1, buttonIndex, 2);
					break;
				}
				break;
			case 1:
				switch (Ui.menuLevel) {
				case 1:
					buttonIndex = getSelectIndex(222, 53, 24, 24, x, y, 4, 8);
					setCurrcursor(1, buttonIndex, 2);
					buttonIndex = getSelectIndex(230, 20, 44, 24, x, y, 1, 4);
					setCurrcursor(0, buttonIndex, 2);
					break;
				}
				break;
			}
		} else if (GameLogic.gameState[0] == 7 && GameLogic.menuState[0] == 15) {
			buttonIndex = getSelectIndex(283, 122, 70, 40, x, y, 2, 1);
			setCurrcursor(1, buttonIndex, 2);
		} else if (GameLogic.gameState[0] == 4 && GameLogic.menuState[0] == 15) {
			switch (Ui.buttonState[0]) {
			case 0:
				switch (Ui.menuLevel) {
				case 1:
					buttonIndex = getSelectIndex(222, 53, 24, 24, x, y, 4, 8);
					setCurrcursor(1, buttonIndex, 2);
					break;
				}
				break;
			case 1:
				switch (Ui.menuLevel) {
				case 1:
					buttonIndex = getSelectIndex(222, 53, 24, 24, x, y, 4, 8);
					setCurrcursor(1, buttonIndex, 2);
					buttonIndex = getSelectIndex(230, 20, 44, 24, x, y, 1, 4);
					setCurrcursor(0, buttonIndex, 2);
					break;
				}
				break;
			}
		} else if (GameLogic.gameState[0] == 4 && GameLogic.menuState[0] == 19) {
			buttonIndex = getSelectIndex(30, 167, 32, 36, x, y, 1, 3);
			if (buttonIndex != -1 && Map.sceneState[1][buttonIndex + 1] == 1) {
				setCurrcursor(1, buttonIndex + 1, 2);
			}
			buttonIndex = getSelectIndex(175, 106, 27, 29, x, y, 1, 1);
			if (buttonIndex != -1 && Map.sceneState[1][buttonIndex + 4] == 1) {
				setCurrcursor(1, buttonIndex + 4, 2);
			}
			buttonIndex = getSelectIndex(211, 88, 32, 34, x, y, 1, 1);
			if (buttonIndex != -1 && Map.sceneState[1][buttonIndex + 5] == 1) {
				setCurrcursor(1, buttonIndex + 5, 2);
			}
			buttonIndex = getSelectIndex(202, 124, 26, 26, x, y, 1, 1);
			if (buttonIndex != -1 && Map.sceneState[1][buttonIndex + 6] == 1) {
				setCurrcursor(1, buttonIndex + 6, 2);
			}
			buttonIndex = getSelectIndex(164, 210, 42, 35, x, y, 1, 2);
			if (buttonIndex != -1 && Map.sceneState[1][buttonIndex + 7] == 1) {
				setCurrcursor(1, buttonIndex + 7, 2);
			}
			buttonIndex = getSelectIndex(265, 160, 29, 25, x, y, 1, 2);
			if (buttonIndex != -1 && Map.sceneState[1][buttonIndex + 9] == 1) {
				setCurrcursor(1, buttonIndex + 9, 2);
			}
			buttonIndex = getSelectIndex(283, 131, 28, 29, x, y, 1, 2);
			if (buttonIndex != -1 && Map.sceneState[1][buttonIndex + 11] == 1) {
				setCurrcursor(1, buttonIndex + 11, 2);
			}
			buttonIndex = getSelectIndex(376, 102, 31, 24, x, y, 1, 1);
			if (buttonIndex != -1 && Map.sceneState[1][buttonIndex + 13] == 1) {
				setCurrcursor(1, buttonIndex + 13, 2);
			}
			buttonIndex = getSelectIndex(408, 117, 29, 28, x, y, 1, 1);
			if (buttonIndex != -1 && Map.sceneState[1][buttonIndex + 14] == 1) {
				setCurrcursor(1, buttonIndex + 14, 2);
			}
			buttonIndex = getSelectIndex(382, 144, 34, 25, x, y, 1, 1);
			if (buttonIndex != -1 && Map.sceneState[1][buttonIndex + 15] == 1) {
				setCurrcursor(1, buttonIndex + 15, 2);
			}
			buttonIndex = getSelectIndex(363, 203, 33, 41, x, y, 1, 2);
			if (buttonIndex != -1 && Map.sceneState[1][buttonIndex + 16] == 1) {
				setCurrcursor(1, buttonIndex + 16, 2);
			}
		}
	}

	/**
	 * 主界面虚拟按键按下状态刷新。
	 * @param xdown
	 * @param ydown
	 */

	public void updateTouchUiCheck(int xdown, int ydown) {
		// While a finger is down on the main screen, touchKeyState[i] is 1 for each softTouchData[2]
		// button under it and 0 for the rest. On release the array is replaced with zeros. Presses
		// on other screens leave it unchanged.
		if (isKeyPre) {

			if (GameLogic.gameState[0] == 7
					&& GameLogic.menuState[0] == 0) {
				for (int i = 0; i < softTouchData[2].length; i++) {
					if (XUtils.isInRect(xdown, ydown, XUtils.getCoords(softTouchData[2][i][0],
							softTouchData[2][i][1] + softTouchData[2][i][3],
							softTouchData[2][i][2], softTouchData[2][i][3]))) {
						System.out.println("这儿走了没");
						touchKeyState[i] = 1;

					} else {
						touchKeyState[i] = 0;
					}
				}	
				return;
			} 
		} else {
			// Replacing the array zeroes every button, and code holding the old array keeps its
			// old values.
			touchKeyState = new int[12];
		}
	}

	/**
	 * The achievementID passed in is not read: the achievement at GameLogic.currChenjiuIndex is
	 * marked as unlocked, and that same index is posted to mHandlerAchieve to pick the name shown.
	 */
	protected class AchievementEventHandler extends
			MNAchievementsProvider.EventHandlerAbstract {
		public void onPlayerAchievementUnlocked(int achievementID) {
			  GameLogic.chenjiuId[GameLogic.currChenjiuIndex] = 1;
			  mHandlerAchieve.sendEmptyMessage(GameLogic.currChenjiuIndex);
		} // onPlayerAchievementUnlocked
	};
	
	public static AchievementEventHandler achieveEventHandler = null;
	/**
	 * Display names indexed by msg.what in mHandlerAchieve, so the index posted must be between 0
	 * and 14.
	 */
	public static String[] achieveName = {
		"Beginner Guardian",
		"Great Guardian",
		"Master Guardian",
		
		"Beautiful Jewelries",
		"Useful Jewelries",
		"Flawless Jewelries",
		
		"Uncommon Weapon",
		"Rare Weapon",
		"Epic Weapon",
		"Legendary Weapon",
		"God's Weapon",
		
		"It's just the beginning",
		"Hardcore is nothing",
		"Crazy Gamer",
		"Pharaoh's blessing"
	};
	/**
	 * Created with the no-argument Handler constructor, so its messages are handled on the looper
	 * of the thread that first loaded this class. The achievement callback can therefore come from
	 * any thread and still show its popup there.
	 */
	public static Handler mHandlerAchieve = new Handler() {
		  
        @Override
        public void handleMessage(Message msg) {
            // The popup layout and its text view are found by resource name at runtime, so
            // renaming either resource makes this lookup fail.
            Resources resources = CwaActivity.getContextInstance().getApplicationContext().getResources();
            int mnInfoPanelID = resources.getIdentifier("mninfopanelachievement", "layout", CwaActivity.getContextInstance().getPackageName());
            LayoutInflater inflater = (LayoutInflater)CwaActivity.getContextInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View myView = inflater.inflate(mnInfoPanelID, null);
            
            int textViewResId = resources.getIdentifier("mndirect_popup_text", "id", CwaActivity.getContextInstance().getPackageName());
            TextView achDescView = myView.findViewById(textViewResId);
            achDescView.setText(achieveName[msg.what]);
            
            Context curContext = CwaActivity.getContextInstance();
            Toast toast = Toast.makeText(curContext, achieveName[msg.what], Toast.LENGTH_SHORT);
            // The custom view replaces the toast's default view, so the text the user sees is the
            // one set on achDescView.
            toast.setView(myView);
            toast.setGravity(Gravity.TOP, 0, 0);
            toast.show();
        }
	};
    /**
     * Links the virtual shop to the game: dashboard requests go to MNDirectUIHelper, a successful
     * purchase calls Ui.shoppingSuccess, and a failed one stores the error text, shows the error
     * dialog and calls SmsSender.payFailReturn.
     */
    protected class VShopEventHandler extends MNVShopProvider.EventHandlerAbstract 
    {
        public void showDashboard() 
        {
            System.out.println("class VShopEventHandler showDashboard()");
            
            MNDirectUIHelper.showDashboard();
        } // showDashboard()
        
        public void hideDashboard() 
        {
            System.out.println("class VShopEventHandler hideDashboard()");
         
            MNDirectUIHelper.hideDashboard();
        } // hideDashboard();

		public void onCheckoutVShopPackSuccess(
				com.playphone.multinet.providers.MNVShopProvider.IEventHandler.CheckoutVShopPackSuccessInfo result) {
        	GameLogic.myPrintln("付费购买成功..........");
        	Ui.shoppingSuccess();
		}

		public void onCheckoutVShopPackFail(
				com.playphone.multinet.providers.MNVShopProvider.IEventHandler.CheckoutVShopPackFailInfo result) {
			GameLogic.myPrintln("付费购买失败..........");
			// The message is stored before showDialog so that the dialog can read it when it is
			// built.
			telrivelActivity.vshop_error_msg = result.getErrorMessage();
			CwaActivity.getInstance().showDialog(telrivelActivity.VSHOP_ERROR_DIALOG_ID);
			SmsSender.payFailReturn();
		}
		
		/**
		 * Requests a shop info refresh only when the provider reports the data as stale.
		 */
		public void onVShopInfoUpdated() 
		{
			if( MNDirect.getVShopProvider().isVShopInfoNeedUpdate() ) 
			{
				MNDirect.getVShopProvider().doVShopInfoUpdate();
			} // if
		} // onVShopInfoUpdated()
    };
    
    /**
     * Set by initPPSVShopAndVItem; installVShopHandler passes it on without a null check, so it
     * must be set first.
     */
    public static VShopEventHandler vshopEventHandler = null;


	/**
	 * Only the item-list update is acted on, and that one refreshes the list only when the
	 * provider says it is stale; both transaction callbacks do nothing.
	 */
	protected class VItemEventHandler extends MNVItemsProvider.EventHandlerAbstract 
    {
        
        public void onVItemsTransactionCompleted(MNVItemsProvider.TransactionInfo transactionInfo) 
        {
        } // onVItemsTransactionCompleted(...)
        
        public void onVItemsTransactionFailed(MNVItemsProvider.TransactionError transactionError) 
        {
        } // onVItemsTransactionFailed(...)
        
        public void onVItemsListUpdated() 
        { 
            if( MNDirect.getVItemsProvider().isGameVItemsListNeedUpdate() ) 
            {
                MNDirect.getVItemsProvider().doGameVItemsListUpdate();
            } // if
        } // onVItemsListUpdated()
    };
    
    public static VItemEventHandler vItemEventHandler = null;
    
    /**
     * 接收游戏存档云数据上传和下载结果的组件
     */
    public static MyGameCookiesEventHandler myGameCookiesEventHandler=null;
    /**
     * An inner class, so each callback updates the counters and state of the MainCanvas that
     * created it. Every downloaded key fills one row of parseDownLoadGameData, and the upload
     * callbacks count successes toward COOKIE_SUM.
     */
    protected class MyGameCookiesEventHandler	implements  MNGameCookiesProvider.IEventHandler {

		@Override
		public void onGameCookieDownloadFailedWithError(int key, String error) {
			//下载云出错了
			downLoadGameDataSuccessState = 2;
		}

		@Override
		public void onGameCookieDownloadSucceeded(int key, String cookie) {
			//下载完云成功
			if (key == 0 && cookie == null)
				downLoadGameDataSuccessState = 6;
			
			if (key == 0 && cookie != null && cookie.equals("no")) {
			
				downLoadGameDataSuccessState = 5;
			}
			
			if (downLoadGameDataSuccessState == 5 || downLoadGameDataSuccessState == 6) {
				
			} else {
				int num = 0;
				try {
					// The cookie is split on commas and its first COOKIE_SIZE fields are parsed
					// and cast to byte, so a field of 200 is stored as -56. A null cookie or too
					// few fields throws, the catch sets state 3, and downLoadCount is not raised.
					// Example: "4,0,7" with COOKIE_SIZE 3 stores {4, 0, 7}.
					for (num  = 0; num < COOKIE_SIZE; num ++) {
						parseDownLoadGameData[key][num] = (byte) Integer
							.parseInt(cookie.split(",")[num]);
					}
					downLoadCount ++;
			
				} catch (Exception e) {
					downLoadGameDataSuccessState = 3;
				}
				GameLogic.myPrintln("downLoadGameDataSuccessState=="+downLoadGameDataSuccessState);
				GameLogic.myPrintln("key = " + key + "  value = " + cookie);
			}
			
		}

		/**
		 * Only records the failure. A round started by setCheckData still waits and reports
		 * failure only if no key ever succeeded.
		 */
		@Override
		public void onGameCookieUploadFailedWithError(int key, String error) {
			//上传出错。
			upLoadGameDataSuccess = false;
		}

		@Override
		public void onGameCookieUploadSucceeded(int key) {
			// Counts successes only. After 80, one per key, success is reported through
			// sendHandleMSG(MSG_UPLOAD_SUCCESS) and the counters reset.
			upLoadCount ++;
			if (upLoadCount == COOKIE_SUM) {
				upLoadGameDataSuccess = true;
				isCheckUpLoad = false;
				upLoadCount = 0;
				telrivelActivity.sendHandleMSG(telrivelActivity.MSG_UPLOAD_SUCCESS);
			}
		}
	};
    /**
     * The outcome of the last upload round: true after all COOKIE_SUM keys succeeded, false after
     * a failure or timeout.
     */
    public boolean upLoadGameDataSuccess = false;
    /**
     * True while upLoadSuccess is timing an upload round.
     */
    public boolean isCheckUpLoad = false;
    /**
     * Upload successes counted in the current round, reset when the round completes, times out or
     * is started again.
     */
    public int upLoadCount = 0;
    /**
     * Frames counted by upLoadSuccess since the round began.
     */
    public int upLoadDelayTime = 0;
    public int archiveTime = 0;
    
    /**
     * Starts an upload round; it must be called before the keys are uploaded so the success count
     * and the timeout frames start from zero.
     */
    public void setCheckData() {
		isCheckUpLoad = true;
		upLoadCount = 0;
		upLoadDelayTime = 0;
	}
    
    /**
     * Each call counts one frame toward the 30-second timeout, and it does nothing unless a round
     * is active.
     */
    public void upLoadSuccess() {
    	if (isCheckUpLoad) {
			upLoadDelayTime ++;
			// Reports failure with sendHandleMSG(MSG_UPLOAD_FAILED) only if no upload at all
			// succeeded within 30 seconds of frames. A round with some but not all 80 successes
			// keeps waiting.
			if (XUtils.getSecondsFromFrames( upLoadDelayTime ) >= 30 && upLoadCount == 0) {
				upLoadGameDataSuccess = false;
				upLoadCount  = 0;
				upLoadDelayTime = 0;
				isCheckUpLoad  = 	false;			
				telrivelActivity.sendHandleMSG(telrivelActivity.MSG_UPLOAD_FAILED);
			}
		}
    }
    
	public void upLoadGameData(int upLoadKey, String value) {
		GameLogic.myPrintln("从这里上传数据");
		// When offline nothing is sent and no callback arrives, so upLoadCount stays 0 and an
		// active round ends through the 30-second failure in upLoadSuccess.
		if(MNDirect.isOnline()) {
			MNDirect.getGameCookiesProvider().uploadUserCookie(upLoadKey,value);
		}
	}

	/**
	 * Unlike the upload, there is no online check; whether a result arrives is up to the cookie
	 * provider.
	 */
	public void downLoadGameData(int downLoadKey) {
			MNDirect.getGameCookiesProvider().downloadUserCookie(downLoadKey);
		}

	public int downLoadGameDataSuccessState = 0;
	//1 全部下载成功, 2 下载出错, 3 解析出错, 4 超时, 5/6 没有存档
	public byte[][]  parseDownLoadGameData = new byte[COOKIE_SUM][COOKIE_SIZE];
	
	/**
	 * Handshake between the download worker and block: it is set when the worker finishes or the
	 * 20-second timeout hits, and block clears it before returning.
	 */
	private boolean isDownloadOver = false;
	/**
	 * Keys fully parsed in the current download; the worker reports success when it reaches
	 * COOKIE_SUM.
	 */
	public int downLoadCount = 0;
	/**
	 * Downloads every cookie key and blocks the calling thread until the worker ends or 20 seconds
	 * pass. Afterwards downLoadGameDataSuccessState holds the outcome and parseDownLoadGameData
	 * the parsed data. The counters are reset first so results from an earlier call cannot end
	 * this one.
	 */
	public void downLoadAllData() {
		//一次下载完   downLoadCount = 80
		downLoadCount = 0;
		GameLogic.myPrintln("这儿置为0的.....");
 		downLoadGameDataSuccessState = 0;
 		isDownloadOver = false;
 		Thread t = new Thread() {
			public void run() {
				// All requests are sent up front, and their results come back through
				// MyGameCookiesEventHandler, which this worker then polls.
				for (int i = 0; i < COOKIE_SUM; i ++) { 
					downLoadGameData(i);
				}
				
				try {
					while (true) {
						// Stops at the first error, "no save" or timeout state; otherwise it waits
						// until all 80 keys are parsed, checking every 80 ms.
						if (downLoadGameDataSuccessState == 2 || downLoadGameDataSuccessState == 3 || downLoadGameDataSuccessState == 4 || downLoadGameDataSuccessState == 5 || downLoadGameDataSuccessState == 6 ) {
							GameLogic.myPrintln("下载是从downLoadGameDataSuccess = " + downLoadGameDataSuccessState  + "出去的");
							break;
						} else if (downLoadCount == COOKIE_SUM) {
							// Only the worker sets state 1, and only after every key was parsed
							// with no error state seen.
							downLoadGameDataSuccessState = 1;
							GameLogic.myPrintln("下载是从downLoadCount == 80已经下载完毕,成功状态为1");
							break;
						}
						Thread.sleep(PER_FRAME_TIME_PRESS);
					}
				} catch (Exception e) {
				}
				// Set on every exit from the loop, including an interrupted sleep, so block stops
				// waiting.
				isDownloadOver = true ;
			}
		};
		t.start();
		 // Runs on the calling thread, which is why downLoadAllData does not return until the
		 // download ends or times out.
		 block();
	}
	
	/**
	 * Counts frame periods as it sleeps. At 20 seconds it sets state 4, which also makes the
	 * worker stop on its next check, and marks the download over. The timeout test comes first, so
	 * on that frame the state is 4 even if the worker has also just finished.
	 */
	private void block() {
		try {
			int time = 0;
			while (true) {
				time ++;
				if (XUtils.getSecondsFromFrames(time) >= 20) {
					GameLogic.myPrintln("下载是从(time * PER_FRAME_TIME_PRESS / 1000) >= 20这儿出云的");
					downLoadGameDataSuccessState = 4;
					isDownloadOver = true;
				}
				if (isDownloadOver) {
					// Cleared before returning. A worker that ends after a timeout sets it again,
					// so downLoadAllData clears it too.
					isDownloadOver = false ;
					return;
				}
				Thread.sleep(PER_FRAME_TIME_PRESS);
			}
			
		} catch (InterruptedException e) {
		}
	}
    /**
     * Creates the four handler instances that the static install methods register; it must run
     * before any of them, and the constructor calls it.
     */
    public void initPPSVShopAndVItem() {
    	achieveEventHandler = new AchievementEventHandler();
        vshopEventHandler = new VShopEventHandler();
        vItemEventHandler = new VItemEventHandler();
        myGameCookiesEventHandler = new MyGameCookiesEventHandler();
    }
    
    /**
     * Adds the handler without a null check, so initPPSVShopAndVItem must already have run.
     */
    public static void installAchievementEventHandler() {
    	MNDirect.getAchievementsProvider().addEventHandler(achieveEventHandler);
    }
    
    public static void uninstallAchievementEventHandler() {
		if (achieveEventHandler != null) {
			MNDirect.getAchievementsProvider().removeEventHandler(achieveEventHandler);
		}
    }
    
    public static void unlockAchieve(int achieveId) {
        System.out.println("解锁成就  unlockAchieve achievementId= "+achieveId); 
        System.out.println("MNDirect.isOnline()= "+MNDirect.isOnline());
        // Offline, nothing is unlocked, so no unlock callback and no popup follow.
        if(MNDirect.isOnline()) {
	       	MNDirect.getAchievementsProvider().unlockPlayerAchievement(achieveId);
        }
    }
	/**
	 * Registers the shop handler so checkout and dashboard callbacks reach this canvas; pair it
	 * with uninstallVShopHandler.
	 */
	public static void installVShopHandler()
	{
		System.out.println(" 初始化 installVShopHandler");
        MNDirect.getVShopProvider().addEventHandler(vshopEventHandler);
	}// installVShopHandler()
	
	/**
	 * The null check lets this run even when the handler was never created.
	 */
	public static void uninstallVShopHandler()
	{
		System.out.println(" 释放 uninstallVShopHandler");
		if( vshopEventHandler != null ) 
	    {
	    	MNDirect.getVShopProvider().removeEventHandler(vshopEventHandler);
	    } // if 
	}// uninstallVShopHandler()
	
    /**
     * Registers the item handler; it must come after initPPSVShopAndVItem.
     */
    public static void installVItemHandler()
    {
        System.out.println("初始化 class VShopEventHandler installVItemHandler()");
        MNDirect.getVItemsProvider().addEventHandler(vItemEventHandler);
    } // installVItemHandler()
    
    
    /**
     * Removes the item handler if it was created.
     */
    public static void uninstallVItemHandler()
    {
        System.out.println("释放 class VShopEventHandler uninstallVItemHandler()");
        if( vItemEventHandler != null) 
        {
        	MNDirect.getVItemsProvider().removeEventHandler(vItemEventHandler);
        } // if 
        
    } // uninstallVItemHandler()
    
    /**
     * Without this registration, download and upload results never reach the counters, so
     * downLoadAllData can only end by its 20-second timeout.
     */
    public static void installCookiesEventHandle()
    {
        MNDirect.getGameCookiesProvider().addEventHandler(myGameCookiesEventHandler);
    } // installCookiesEventHandle()
    
    
    /**
     * Removes the cookie handler if it was created; later results no longer change the counters.
     */
    public static void uninstallCookiesEventHandle()
    {
        if( myGameCookiesEventHandler != null) {
        	MNDirect.getGameCookiesProvider().removeEventHandler(myGameCookiesEventHandler);
        }// if
    } // uninstallCookiesEventHandle()

}
