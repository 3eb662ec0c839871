/*
 * Keeps the game's shared state in static fields, so every class reaches the same map, player,
 * enemies, panels, sound slots, key buffers and timers without passing references. Small arrays
 * such as gameState and menuState are changed in place through index 0, and a value one class
 * writes there is seen by all the others. SmsSender, for example, copies gameState[0],
 * menuState[0] and gamePause before it shows its panel, and writes them back when the panel
 * closes.
 */
package com.telrivel;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

//游戏类 
public class GameData implements GameCons 
	{  
	    public static short shortData[] = new short[110];//存储游戏数据
	    public static int shortDataRms[] = new int[70];//存储游戏数据
	    public static int gameScore[] = new int[20]; 
	    public static int colorChange[] = new int[6];//颜色变化量
	    public static int times[] = new int[3];
	    /*--------------------------------------------房子+主角-----------------------------------*/ 
	    protected static Map map;//房间地图
	    protected static Player player; 
	    protected static Enemy enemy[]; 
	    protected static Origin organ[] = null; 
	    protected static Origin beginMovie;
	    public static Origin progressBar; 
	    protected static Origin cover;
	    protected static SmsSender sms;//短信 
	    public static int randomNum[] = new int[2];
	    public static byte gameMainButtonState[] = new byte[1];
	    public static int []gameTime = {0, 0, 1000};
	    public static boolean eventPause =false;//剧情暂停
		/**
		 * SmsSender sets this to true while its panel shows, then restores the value it had
		 * before.
		 */
		public static boolean gamePause = false;// 游戏暂停 
		public static boolean eventAllowControl = false;//剧情是否可以控制
		public static byte isHaveRms = -1;
	    //游戏难度
	    public static byte gameDifficultCur = 0;//当前游戏难度 
	    public static byte gameDifficultMax = 0;//可用游戏难度
  
	    public static int count[] = new int [2];
	    /*--------------------------------------------角色控制变量-----------------------------------*/
	    protected static int key= 0;
	    protected static int keyPressBuff= 0;
	    protected static int keyReleaseBuff= 0;
	    protected static int keyDelay= 0;
	    /**
	     * Index 0 is the current state; SmsSender sets it to 4 for its panel and later puts the
	     * saved value back.
	     */
	    public static byte gameState[]= {0, 1};//游戏状态
	    /**
	     * Index 0 is set to 25 while the SmsSender panel shows.
	     */
	    public static byte menuState[]= new byte[2];
	    public static byte gamePauseStateBack= 0;//记录上一个状态
	   
	    /*------------------------------------声音--------------------------------------------------*/ 
	  	protected static MediaControl mc = new MediaControl();
	  	protected static Object snd[] = new Object[10];//声音源
	  	protected static int sndHistory[][] = new int[2][3];//穿插声音记录
	  	protected static int playSound = -1;
	  	protected static int soundLaiDian  = -1;
	    /*---------------------------------------------视觉-----------------------------------------*/
	    protected static Ui ui;//主界面
	    protected static Ui uiState;//状态面板
	    protected static Ui uiSms ;//短信面板
	    protected static Ui uiMenu[] = new Ui[25];//所有的Ui界面
	    protected static Actor prop[] = null;//地图物件 
	    protected static Actor npc[] = null;//地图NPC  
	    protected static Origin gameEffect =null;//游戏伤害效果 
	    protected static Event event[] = new Event[10];//事件
	    
	    //地图绘制
	    protected static Origin sceneAni[] = null;//场景动画
	    protected static Origin rainAni[] = null;//雨
	    
	    //阴影绘制
	    protected static Image imageShadow = null;//阴影图 
		protected static Graphics gShadow = null;// 阴影图画笔 
		
		//黑屏特效
		protected static Image bantouming = null;
		
		//复活时间
	    public static int reviveTime[] = {0, 60};
	    
	    //宽度
	    public static int roomWidth = 0;

}
