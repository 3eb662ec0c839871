/*
 * Shared numbers that the game classes get by implementing this interface: role image types,
 * effect ids, key groups, shortData slots, music tracks, pause-menu ids, billing tables, weapon
 * and goods counts, save sizes, frame lengths and the room size.
 */
package com.telrivel;

/**
 * Constants shared by the game classes.
 */
public interface GameCons {
	int PER_FRAME_TIME_PRESS = 80;// 每帧毫秒数

	// 角色类型, ResData.roleImageIndex 的下标
	int ROLE_HERO = 0;
	int ROLE_COVER = 1;
	int ROLE_MOVIE = 2;
	int ROLE_BAR = 3;
	int COVER_FRAME = 9;// 封面图, 0..8 是标题项

	// 特效
	int EFFECT_ARROW_UP = 1;
	int EFFECT_ARROW_DOWN = 2;
	int EFFECT_REVIVE = 32;
	int EFFECT_SUM = 8;

	// 按键组
	int KEY_CONFIRM = 0;
	int KEY_BACK = 1;
	int KEY_UP = 2;
	int KEY_DOWN = 3;
	int KEY_LEFT = 4;
	int KEY_RIGHT = 5;
	int KEY_LEFT_SOFT = 8;
	int KEY_ANY = 9;

	// shortData 下标
	int SHORT_FIRST_PERSON = 60;
	int SHORT_ARROW = 61;
	int SHORT_MUSIC = 62;

	int MUSIC_TITLE = 0;
	int MUSIC_GAME = 1;

	// 暂停菜单项
	int PAUSE_CONTINUE = 40;
	int PAUSE_SAVE = 41;
	int PAUSE_CLOUD_SAVE = 42;
	int PAUSE_FREE_POINTS = 43;
	int PAUSE_PLAYPHONE = 44;
	int PAUSE_IAP_STORE = 45;
	int PAUSE_RETURN = 46;

	// 计费: 每种 smsType 的物品名和面板模板
	int[] SMS_GOODS = { 170, 170, 172, 173, 174 };
	int[] SMS_UIDATA = { 53, 55, 58, 56, 64 };

	int WEAPON_SUM = 32;
	int WEAPON_KINDS = 20;
	int GOODS_SUM = 175;
	int WEAPON_SCEPTER = 15;

	// 存档
	String RMS_GAME = "telrivel_chs";
	int RMS_SIZE = 4000;
	/**
	 * COOKIE_SUM × COOKIE_SIZE = 80 × 50 = 4000 = RMS_SIZE, so the cloud cookies carry exactly one
	 * save record.
	 */
	int COOKIE_SUM = 80;
	int COOKIE_SIZE = 50;

	int MOVIE_LENGTH = 40;
	int EVENT_LENGTH = 100;
	int LOAD_STEPS = 5;

	int ROOM_WIDTH = 1920;
	int GROUND_TOP = 200;
	int GROUND_BOTTOM = 320;
	int HERO_SPEED = 8;
}
