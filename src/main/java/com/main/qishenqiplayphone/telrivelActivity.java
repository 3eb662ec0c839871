/*
 * The main game activity, which ties PlayPhone MNDirect, Tapjoy, Flurry and SponsorPay into the
 * activity lifecycle. Two static handlers let game code request UI work by posting a message id
 * through sendHandleMSG and sendHandleMSG_Flurry. The MNDirect event handler keeps isLoginState in
 * step with the session. A cached dialog shows vshop_error_msg for VShop errors. onCreate sets up
 * the services in a fixed order, and onDestroy removes the handlers that initPPS installed.
 */
package com.main.qishenqiplayphone;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.galvelor.AddFlurryAgent;
import com.galvelor.AddSponsorPay;
import com.galvelor.AddTapjoy;
import com.playphone.multinet.MNDirect;
import com.playphone.multinet.MNDirectButton;
import com.playphone.multinet.MNDirectEventHandlerAbstract;
import com.playphone.multinet.MNDirectPopup;
import com.playphone.multinet.MNDirectUIHelper;
import com.playphone.multinet.MNGameParams;
import com.telrivel.GameLogic;
import com.telrivel.MainCanvas;

import javax.microedition.lcdui.CwaActivity;

public class telrivelActivity extends CwaActivity {
	/**
	 * Static so game code can read it; MNEventHandler rewrites it on every session status change.
	 */
	public static boolean isLoginState = false;
	/**
	 * Set this before showing VSHOP_ERROR_DIALOG_ID; onPrepareDialog reads it each time the dialog
	 * is shown.
	 */
	public static String vshop_error_msg = "";
	public static final int VSHOP_ERROR_DIALOG_ID = 1;
	/**
	 * Message ids for mHandler. mFlurryHandler uses its own ids 0 and 1, which overlap these
	 * numbers but go to a different handler.
	 */
	public static final int MSG_OPEN_LOGIN = 0;
	public static final int MSG_SHOWPPS_BUTTON = 1;
	public static final int MSG_HIDEPPS_BUTTON = 2;
	public static final int MSG_DOWNLOAD_FAILED = 3;
	public static final int MSG_UPLOAD_SUCCESS = 4;
	public static final int MSG_UPLOAD_FAILED = 5;

	/**
	 * Passed to MNDirect.init in initPPS.
	 */
	protected class MNEventHandler extends MNDirectEventHandlerAbstract {
		@Override
		public void mnDirectDoStartGameWithParams(MNGameParams params) {
			// Restarts the activity with its own launch intent; params is ignored.
			startActivity(getIntent());
		}

		@Override
		public void mnDirectSessionStatusChanged(int newStatus) {
			// The flag follows the session: true only while it is logged in.
			isLoginState = newStatus == MNDirect.STATUS_LOGGED_IN;
		}
	}

	/**
	 * The no-argument Handler binds to the Looper of the thread that first initialises this class,
	 * and the messages run there. Ids outside 0–5 are ignored.
	 */
	static public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message mmsg) {
			switch (mmsg.what) {
			case MSG_OPEN_LOGIN:
				MNDirectUIHelper.showDashboard();
				break;
			case MSG_SHOWPPS_BUTTON:
				// The host activity is set again before showing the button, because onPause clears
				// it and this message may arrive while it is null.
				MNDirectUIHelper.setHostActivity(CwaActivity.getInstance());
				MNDirectButton.show();

				break;
			case MSG_HIDEPPS_BUTTON:
				MNDirectButton.hide();
				break;
			case MSG_DOWNLOAD_FAILED:
				Toast.makeText(getContextInstance(),
						"loading datas failed, please enter the game again!",
						Toast.LENGTH_LONG).show();

				break;
			case MSG_UPLOAD_SUCCESS:
				Toast.makeText(getContextInstance(), "upload datas successful!",
						Toast.LENGTH_LONG).show();

				break;
			case MSG_UPLOAD_FAILED:
				Toast.makeText(getContextInstance(), "upload datas failed!",
						Toast.LENGTH_LONG).show();

				break;
			}
		}
	};

	/**
	 * 0 shows the Flurry view and 1 hides it; any other id is ignored.
	 */
	static public Handler mFlurryHandler = new Handler() {
		@Override
		public void handleMessage(Message mmsg) {
			switch (mmsg.what) {
			case 0: // 显示Flurry广告
				AddFlurryAgent.getAddFlurryAgentInstance().setFlurryShow(true);
				break;
			case 1: // 隐藏Flurry广告
				AddFlurryAgent.getAddFlurryAgentInstance().setFlurryShow(false);

				break;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GameLogic.myPrintln("onCreate");
		// Order: PlayPhone first, then Tapjoy, then Flurry (whose install also builds the hidden
		// ad view), then SponsorPay registration.
		initPPS();

		AddTapjoy.getAddTapjoyInstance().installAddTapjoy();
		AddFlurryAgent.getAddFlurryAgentInstance().addFlurryAgentInstall();
		AddSponsorPay.getAddSponsorPayInstance().addSponsorPayInstall_Advertiser();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Pairs with addFlurryAgentStop in onStop, so each visible period gets its own Flurry
		// session.
		AddFlurryAgent.getAddFlurryAgentInstance().addFlurryAgentStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// MNDirect UI is hosted only while the activity is resumed; onPause clears the host.
		MNDirectUIHelper.setHostActivity(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MNDirectUIHelper.setHostActivity(null);
	}

	@Override
	protected void onStop() {
		super.onStop();
		AddFlurryAgent.getAddFlurryAgentInstance().addFlurryAgentStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Ends the MNDirect session and removes the achievement, VShop, VItem and cookies handlers
		// installed in initPPS.
		MNDirect.shutdownSession();
		MainCanvas.uninstallAchievementEventHandler();
		MainCanvas.uninstallVShopHandler();
		MainCanvas.uninstallVItemHandler();
		MainCanvas.uninstallCookiesEventHandle();
	}

	public void initPPS() {
		System.out.println("初始化pps");
		// The other MNDirect calls in this method come after this init.
		MNDirect.init(16100, "YOUR_PLAYPHONE_GAME_SECRET",
				new MNEventHandler(), this);
		// 处理启动的意图
		MNDirect.handleApplicationIntent(getIntent());

		MNDirectButton.initWithLocation(53);
		// 弹出提示初始化
		MNDirectPopup.init(7);
		// 获取成就列表
		MNDirect.getAchievementsProvider().getGameAchievementsList();
		// Each install here is matched by an uninstall in onDestroy.
		MainCanvas.installAchievementEventHandler();
		// 安装中的处理程序来处理VShop事件
		MainCanvas.installVShopHandler();
		// 安装中的处理程序来处理VItem事件
		MainCanvas.installVItemHandler();
		MainCanvas.installCookiesEventHandle();

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		// Android caches a dialog built here; onPrepareDialog puts the current vshop_error_msg
		// into it each time this id is shown.
		if (id == VSHOP_ERROR_DIALOG_ID) {
			AlertDialog.Builder adb = new AlertDialog.Builder(this);

			adb.setTitle(R.string.shop_error_title);
			adb.setMessage(vshop_error_msg);
			adb.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});

			dialog = adb.create();
		} else {
			// Any other id falls through to the base implementation.
			dialog = super.onCreateDialog(id);
		}

		return dialog;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
		if (id == VSHOP_ERROR_DIALOG_ID) {
			((AlertDialog) dialog).setMessage(vshop_error_msg);
		}
	}

	/**
	 * Returns at once; the work runs later on mHandler's Looper, so game code can call this from
	 * any thread.
	 */
	static public void sendHandleMSG(int msg_id) {
		mHandler.sendEmptyMessage(msg_id);
	}

	/**
	 * Same as sendHandleMSG, but posts to mFlurryHandler: 0 shows the ad and 1 hides it.
	 */
	static public void sendHandleMSG_Flurry(int msg_id) {
		mFlurryHandler.sendEmptyMessage(msg_id);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every result is forwarded to AddSponsorPay, which only logs the codes.
		AddSponsorPay.getAddSponsorPayInstance().onActivityResult(requestCode, resultCode, data);
	}
}
