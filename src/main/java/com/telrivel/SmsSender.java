/*
 * Runs the paid-item panel for five kinds of purchase and applies the reward when a purchase
 * succeeds. setSms saves GameData's gameState[0], menuState[0] and gamePause, switches to state 4
 * and menu 25, and builds the panel. keyMenuSms then moves sendState through 0 (offer), 1
 * (waiting), 2 (rewarded), 3 (failed) and 4 (counted, no reward yet), and setSmsUi redraws the
 * panel at each step. shoppingSuccess adds each success to its smsData count, grants the item once
 * the target is reached, and saves both the changed player fields and the counts; rmsRead loads
 * the counts back.
 */
package com.telrivel;

import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public class SmsSender implements GameCons 
	{
		private static SmsSender smsSender;
		private static long startTime = 0L;
		private static long endTime = 0L;
		private static MessageConnection smsConn = null;
		private static TextMessage txtMessage = null;
		private static String url = null;
		public static int smsAppear = 0;
		public static int smsProduceType = 0;
		public static int smsType=0;
		/**
		 * Also set to 4 when a purchase is counted but its target is not yet reached.
		 */
		public static int sendState=0;//0:游戏中   1:请稍后... 2:购买成功 3：购买失败 4：操作成功
		public static int gameMoney=0;
		/**
		 * gameState, menuState and pause hold what setSms saved; -1 in either state field means
		 * nothing was saved, and the return methods then leave that GameData field as it is.
		 */
		public static byte gameState=-1;
		public static byte menuState=-1;
		private static boolean pause = false;
		
		public int smsMenuButton=0;
		/**
		 * One row per smsType: [0] is 1 to reset the count once reached, [1] is the step added per
		 * success, [2] is the target, and [3] is the running count kept in "telrivel_sms". Rows 3
		 * and 4 step 2 toward 4, so the reward comes on every second success.
		 */
		public static byte smsData[][]={{1,1,1,0},//复活
								{1,1,1,0},//银币
								{1,2,2,0},//升级
								{1,2,4,0},//古剑传
								{1,2,4,0}};//新手礼包
		
		public int gameSecretRow=11;
		public static boolean successed =false;
		public int gameMoney_all = 30;
		/**
		 * Creates the instance on the first call and returns that same one afterwards.
		 */
		public static SmsSender getInstance()
		{
			if (smsSender == null) {
				smsSender = new SmsSender();
			}
			return smsSender;
		}
		/**
		 * Returns true for every input, so setSms always opens the panel.
		 */
		public static boolean isSmsNeedShop(SmsSender sms,int smsType){//判断是否需要计费，始终需要
			if(smsData[smsType][0]==0)
			{
				if(smsData[smsType][3]>=smsData[smsType][2])
				{
				}
			}
			return true;
		}
		/**
		 * Saves the current state, menu and pause flag before overwriting them, so the return
		 * paths can restore them; smsType must be stored before setSmsUi because the panel content
		 * is chosen by it.
		 */
		public static boolean setSms(SmsSender sms,int smsType)
		{
			boolean needShop = isSmsNeedShop(sms, smsType);
			if(needShop)
			{
				System.out.println("setSms gameState= "+GameData.gameState[0]);
				System.out.println("setSms menuState= "+GameData.menuState[0]);
				gameState=GameData.gameState[0];
				menuState=GameData.menuState[0];
				pause=GameData.gamePause;
				GameData.gameState[0]=4;//短信状态
				GameData.menuState[0]=25;//短信菜单
				GameData.gamePause=true;
				sendState=0;
				SmsSender.smsType=smsType;
				SmsSender.setSmsUi(GameData.uiSms);
				return true;
			}
			return false;
		}
		/**
		 * Types 0 and 1 leave for menu state 7 through GameLogic instead of restoring; other types
		 * restore the saved fields, rebuild the main panel and reset sendState to 0.
		 */
		public static void paySuccessReturn()
		{
			if(smsType==1 || smsType==0)
			{
				GameLogic.setMenuState(7,0);//镇妖塔
			}
			else
			{
				if(gameState!=-1)
					GameData.gameState[0]=gameState;
				if(menuState!=-1)
					GameData.menuState[0]=menuState;
				GameData.gamePause=pause;
				Ui.setUi(GameData.ui, GameData.player);
				sendState=0;
			}
		}
		/**
		 * Restores the saved fields for every type, skipping any that were saved as -1, then
		 * rebuilds the main panel and returns sendState to 0.
		 */
		public static void payFailReturn()
		{
			if(gameState!=-1)
				GameData.gameState[0]=gameState;
			if(menuState!=-1)
				GameData.menuState[0]=menuState;
			GameData.gamePause=pause;
			Ui.setUi(GameData.ui, GameData.player);
			sendState=0;
		}
		/**
		 * Handles key 0 and key 1 according to sendState; each key is released after use, so one
		 * press acts once. While sendState is 1, neither key does anything.
		 */
		public static void keyMenuSms(SmsSender sms,Ui menuUi)//短信计费菜单按键
		{
			if(GameLogic.isKey(0))
			{
				System.out.println(">>>>>>>>>>>>>>>>>>>> sendState= "+sendState);
				switch(sendState)
				{
					// After a reward, key 0 takes the same split as paySuccessReturn, but restores
					// the saved fields without checking for -1.
					case 2 :
						if(smsType==1 || smsType==0)
							GameLogic.setMenuState(7,0);//镇妖塔
						else
						{
							GameData.gameState[0]=gameState;
							GameData.menuState[0]=menuState;
							GameData.gamePause=pause;
							Ui.setUi(GameData.ui, GameData.player);
							sendState=0;
						}
						break;
					case 3:
						{
							GameData.gameState[0]=gameState;
							GameData.menuState[0]=menuState;
							GameData.gamePause=pause;
							Ui.setUi(GameData.ui, GameData.player);
							sendState=0;
						}
						break;
					case 1 :
						
						break;
					case 0://游戏中
					case 4:
						// Key 0 starts the purchase only when isKey(8) is also true; it moves to
						// sendState 1, redraws the waiting screen and hands smsType to
						// Ui.setPPSsms.
						if(GameLogic.isKey(8))
						{
							sendState=1;
							SmsSender.setSmsUi(menuUi);
							Ui.setPPSsms(smsType);//短信发送
						}
						break;
				}
				GameLogic.releaseKey(0);
			}
			else if(GameLogic.isKey(1))
			{
				// Key 1 backs out only from the offer or counted screens; in states 1 to 3 it is
				// swallowed.
				GameLogic.releaseKey(1);
				switch(sendState)
				{
					case 4:
					case 0://游戏中
						{
							System.out.println("返回 smsType= "+smsType);
							GameData.gameState[0]=gameState;
							GameData.menuState[0]=menuState;
							GameData.gamePause=pause;
							Ui.setUi(GameData.ui, GameData.player);
							sendState=0;
						}
						break;
					case 1 :
						break;
					case 2 :
						break;
					case 3:
						break;
				}
				
			}
		}
		/**
		 * Resets the text scroll fields, then fills curUd[0] from a uidata entry: for sendState 0
		 * the entry depends on smsType, and states 1 to 4 all use entry 61.
		 */
		public static void setSmsUi(Ui menuUi)
		{
			Ui.stringMoreLineBegin=0;
			Ui.stringMoreLineLength=50;
			switch(sendState)//0:游戏中   1:请稍后... 2:购买成功 3：购买失败 
			{
				case 0://游戏中
					{
						switch(smsType)
						{
							case 0://复活 
								Ui.initCurUd(menuUi, 1);
								Ui.setCurUd(menuUi.curUd[0], Ui.uidata[53]);
								break;
							case 1://领取银币
								Ui.initCurUd(menuUi, 1);
								Ui.setCurUd(menuUi.curUd[0], Ui.uidata[55]);
								// Blanks content slots 3 to 7 of the copied entry; types 3 and 4
								// blank slots 5 to 9 instead, and type 0 blanks none.
								menuUi.curUd[0].content[3]="";
								menuUi.curUd[0].content[4]="";
								menuUi.curUd[0].content[5]="";
								menuUi.curUd[0].content[6]="";
								menuUi.curUd[0].content[7]="";
								break;
							case 2://升级大礼包
								Ui.initCurUd(menuUi, 1);
								Ui.setCurUd(menuUi.curUd[0], Ui.uidata[58]);
								menuUi.curUd[0].content[3]="";
								menuUi.curUd[0].content[4]="";
								menuUi.curUd[0].content[5]="";
								menuUi.curUd[0].content[6]="";
								menuUi.curUd[0].content[7]="";
								break;
							case 3://古剑传
								Ui.initCurUd(menuUi, 1);
								Ui.setCurUd(menuUi.curUd[0], Ui.uidata[56]);
								menuUi.curUd[0].content[5]="";
								menuUi.curUd[0].content[6]="";
								menuUi.curUd[0].content[7]="";
								menuUi.curUd[0].content[8]="";
								menuUi.curUd[0].content[9]="";
								break;
							case 4://新手礼包
								Ui.initCurUd(menuUi, 1);
								Ui.setCurUd(menuUi.curUd[0], Ui.uidata[64]);
								menuUi.curUd[0].content[5]="";
								menuUi.curUd[0].content[6]="";
								menuUi.curUd[0].content[7]="";
								menuUi.curUd[0].content[8]="";
								menuUi.curUd[0].content[9]="";
								break;
						}
					}
					break;
				case 2://购买成功
					{
						Ui.initCurUd(menuUi, 1);
						Ui.setCurUd(menuUi.curUd[0], Ui.uidata[61]);
						// Sets data[i][1] to 1 for rows 3, 4 and 5, leaving rows 1 and 2 as
						// loaded; states 1, 3 and 4 each leave only one row as loaded, namely row
						// 3, 5 and 4.
						for(int i=1;i<=5;i++){
							if(i<1 || i>2){
								menuUi.curUd[0].data[i][1]=1;
							}
						}
					}
					break;
				case 1:
					{
						Ui.initCurUd(menuUi, 1);
						Ui.setCurUd(menuUi.curUd[0], Ui.uidata[61]);
							for(int i=1;i<=5;i++){
								if(i!=3){
									menuUi.curUd[0].data[i][1]=1;
								}
							}
					}
					break;
				case 3 ://操作失败
					{
						Ui.initCurUd(menuUi, 1);
						Ui.setCurUd(menuUi.curUd[0], Ui.uidata[61]);
							for(int i=1;i<=5;i++){
								if(i!=5){
									menuUi.curUd[0].data[i][1]=1;
								}
							}
					}
					break;
				case 4:
					{
						Ui.initCurUd(menuUi, 1);
						Ui.setCurUd(menuUi.curUd[0], Ui.uidata[61]);
						for(int i=1;i<=5;i++){
							if(i!=4){
								menuUi.curUd[0].data[i][1]=1;
							}
						}
					}
					break;
			}
			Ui.setUiEffect(menuUi);
		}
		
		/**
		 * Adds the row's step to its count, and gives the reward with sendState 2 only when the
		 * count reaches the target; otherwise it saves and sets sendState to 4. For example, type
		 * 3 has step 2 and target 4: the first success gives a count of 2 and state 4; the second
		 * gives 4, resets the count to 0, adds the weapon and gives state 2.
		 */
		public static void shoppingSuccess()
		{
			smsData[smsType][3]+=smsData[smsType][1];
			if(smsData[smsType][3]>=smsData[smsType][2])
			{
				// Rows with flag 1 start counting again from 0; all five rows have that flag.
				if(smsData[smsType][0]==1)//重置计数
				{
					smsData[smsType][3]=0;
				}
				Player player=GameData.player;
				switch(smsType)
				{
					case 0://复活
						{
							// Refills blood and magic, clears boolPlayer[0] and resets the action
							// chain, then clears shortDataActor[16] and [2] along with their
							// effects if either is above zero.
							player.blood[0]=player.blood[1];
							player.magic[0]=player.magic[1];
							player.boolPlayer[0]=false;
							Actor.setAChain(player, 0);
							player.blood[0]=player.blood[1];
							if(player.shortDataActor[16]>0)
							{
								player.shortDataActor[16]=0;
								Origin.delEffect(player, 12);
							}
							if(player.shortDataActor[2]>0)
							{
								player.shortDataActor[2]=0;
								player.shortDataActor[1]=0;
								Origin.delEffect(player, 2);
							}
							if(smsType==0)//购买成功并复活
							{
								GameData.reviveTime[0]=2250;
								Origin.setEffect(player.effData, player.effOrder, EFFECT_REVIVE, 27, 72, 0, 0, 1,0,1);
							}
						}
						break;
					case 1://增加银币 
						{
							player.money[0]=player.money[0]+10000;
						}
						break;
					case 2://等级提高10级 
						{
							player.blood[0]=player.blood[1];
							player.magic[0]=player.magic[1];
							int tempLevel=player.level[0];
							// Adds exp[1] on each pass until level[0] reaches the starting level
							// plus 10, so each call must eventually raise the level or the loop
							// does not end.
							while(player.level[0]<tempLevel+10)
							{
								Player.addExp(player, player.exp[1], true, true);
							}
						}
						break;
					case 3:
						{
							Player.addWeapon(player.weaponIndexOrder, player.weapon, WEAPON_SCEPTER, player);
						}
						break;
					case 4:
						{
							player.money[0]=player.money[0]+100000;
							// The loop variables only count passes: 5 items, each with id 72 plus
							// getRandomAbs(11), then 10 weapons, each with id 138 plus
							// getRandomAbs(12), all given one at a time through getProp.
							for(int i=52+20;i<=52+20+4;i++)
							{
								int propIDRandom = XUtils.getRandomAbs(11)+52+20;//随机生成物品
								Player.getProp(propIDRandom, GameData.player, 1);
							}
							for(int i=118+20;i<=118+20+9;i++)
							{
								int randomTemp = XUtils.getRandomAbs(12);//随机生成武器
								int weaponIndex = randomTemp+118+20;//随机生成武器
								Player.getProp(weaponIndex, GameData.player, 1);
							}
						}
						break;
				}
				// Both branches save, so a counted step survives a restart even when no reward has
				// been given yet.
				rmsWrite();
				sendState=2;
			}
			else
			{
				rmsWrite();
				sendState=4;
			}
			
		}
		/**
		 * Record 1 of "telrivel_chs" is a fixed 4000-byte save. If it is missing or has another
		 * size, it starts over as a fresh buffer with byte 0 set to -1. Only the fields of the
		 * bought item are rewritten; the rest is kept. A revive rewrites none.
		 */
		private static void rmsWrite(){
			// Fields go at fixed byte positions: offset[0] is set to each field's start, and the
			// writes that follow share that offset.
			byte data[] = new byte[RMS_SIZE];
			int offset[] = new int[2];
			GameRms rms = new GameRms(RMS_GAME);
			if(rms.getRecordNums()==0){
				data[0] = -1;
				rms.addRecord(data, 0, data.length);
			}else{
				data = rms.getRecord(1);
				if(data.length!=RMS_SIZE){
					data = new byte[RMS_SIZE];
					data[0] = -1;
					rms.setRecord(1, data, 0, data.length);
				}
			}
			Player player = GameData.player;
			switch(smsType)
			{
				case 1://增加银币
					// Money sits at byte 56 for both the silver and the starter-pack types.
					offset[0]=56;
					GameLogic.writeInt(data, player.money[0], offset);
					break;
				case 3://古剑传
				{
					// Weapons start at byte 80. Each slot gets a presence byte, then its fields;
					// an empty slot still gets fields, taken from a new Weapon(0). Stones are
					// padded to two entries with -2.
					offset[0]=80;
					for(int i=0;i<player.weapon.length;i++){
						Player.Weapon weapon = player.weapon[i];
						if(weapon==null){
							GameLogic.writeByte(data, (byte)0, offset);//weapont = null 
							weapon = new Player.Weapon(0);
						}else{
							GameLogic.writeByte(data, (byte)1, offset);//weapont != null 
						}
						
						for(int attackIndex=0;attackIndex<weapon.attack.length;attackIndex++){
							GameLogic.writeInt(data, weapon.attack[attackIndex], offset);
						}
						GameLogic.writeInt(data, weapon.quality, offset);
						for(int j=0;j<2;j++)
						{
							if(weapon.stone.length>j)
								GameLogic.writeInt(data, weapon.stone[j], offset);
							else
								GameLogic.writeInt(data, -2, offset);
						}
						GameLogic.writeInt(data, weapon.forceAttack, offset);
						GameLogic.writeInt(data, weapon.farceRate, offset);
						GameLogic.writeInt(data, weapon.price, offset);
						GameLogic.writeInt(data, weapon.color, offset);
						GameLogic.writeInt(data, weapon.qualityColor, offset);
						GameLogic.writeByte(data, weapon.weaponType, offset);
						GameLogic.writeByte(data, weapon.weaponImageType, offset);
						GameLogic.writeInt(data, weapon.jinkPersent, offset);
						GameLogic.writeInt(data, weapon.salePersent, offset);
					}
					// Weapon order follows at byte 1712, written as shorts.
					offset[0]=1712;
					for(int i=0;i<player.weaponIndexOrder.length;i++){
						GameLogic.writeShort(data, player.weaponIndexOrder[i], offset);
					}
				}
				break;
				case 2://购买成功并等级提高10级
					{
						// Blood, attack, defence and magic run from byte 20; exp and level run
						// from byte 64.
						offset[0]=20;
					
						for(int i=0;i<player.blood.length;i++){
							GameLogic.writeInt(data, player.blood[i], offset);
						}
						for(int i=0;i<player.attack.length;i++){
							GameLogic.writeInt(data, player.attack[i], offset);
						}
						for(int i=0;i<player.defence.length;i++){
							GameLogic.writeInt(data, player.defence[i], offset);
						}
						for(int i=0;i<player.magic.length;i++){
							GameLogic.writeInt(data, player.magic[i], offset);
						}
						offset[0]=64;
						for(int i=0;i<player.exp.length;i++){
							GameLogic.writeInt(data, player.exp[i], offset);
						}
						for(int i=0;i<player.level.length;i++){
							GameLogic.writeInt(data, player.level[i], offset);
						}
					}
					break;
				case 4://新手礼包：银币 + 物品
					{
						offset[0]=56;
						GameLogic.writeInt(data, player.money[0], offset);
						// Item counts are written as shorts from byte 1804.
						offset[0]=1804;
						for(int i=0;i<player.goodsCounts.length;i++){
							GameLogic.writeShort(data, player.goodsCounts[i], offset);//个数
						}
					}
					break;
			}
			rms.setRecord(1, data , 0 , data.length);
			rms.close();
			// The "telrivel_sms" record is 20 bytes: one count byte per smsData row in row order,
			// then gameMoney.
			data = new byte[20];
			offset[0]=0;
			for(int i=0;i<smsData.length;i++)
			{
				GameLogic.writeByte(data, smsData[i][3], offset);
			}
			GameLogic.writeInt(data, gameMoney, offset);
			rms = new GameRms("telrivel_sms");
			// Adds the record when the store is empty so that record 1 exists; later calls
			// overwrite it.
			if(rms.getRecordNums()==0){
				rms.addRecord(data, 0, data.length);
			}else{
				rms.setRecord(1, data , 0 , data.length);
			}
			rms.close();
		}
		
		/**
		 * Loads the five counts into column 3 of smsData, then gameMoney. If the record is missing
		 * or is not 20 bytes, a fresh one is stored first with counts of 0 and gameMoney_all at
		 * byte 5, so on a first run gameMoney is read as 30.
		 */
		public static void rmsRead(SmsSender sms){
			byte data[] = new byte[20];
			GameRms rms = new GameRms("telrivel_sms");
			int offset[] = new int[2];
			if(rms.getRecordNums()==0){
				offset[0]=smsData.length;
				GameLogic.writeInt(data, sms.gameMoney_all, offset);
				rms.addRecord(data, 0, data.length);
			}else{
				data = rms.getRecord(1);
				if(data.length!=20){
					data = new byte[20];
					offset[0]=smsData.length;
					GameLogic.writeInt(data, sms.gameMoney_all, offset);
					rms.setRecord(1, data , 0 , data.length);
				}
			}
			offset[0]=0;
			for(int i=0;i<smsData.length;i++)
			{
				smsData[i][3] = GameLogic.readByte(data, offset);
			}
			gameMoney = GameLogic.readInt(data, offset);
			rms.close();
		}
	}
