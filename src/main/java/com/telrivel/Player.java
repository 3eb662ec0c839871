package com.telrivel;

/**
 * The hero: stats, money, weapons and goods.
 */
public class Player extends Actor {
	public int blood[] = { 200, 200 };// 当前, 最大
	public int attack[] = { 20, 20, 0 };// 当前, 基础, 武器
	public int defence[] = { 10, 10 };
	public int magic[] = { 50, 50 };
	public int money[] = { 0 };
	public int exp[] = { 0, 100 };// 当前, 升级所需
	public int level[] = { 1, 99 };// 当前, 最高
	public boolean boolPlayer[] = new boolean[1];// [0] 死亡
	public int shortDataActor[] = new int[20];// [1][2] 中毒, [16] 石化
	// One set of weapon slots for the hero.
	public static Weapon weapon[] = new Weapon[WEAPON_SUM];
	public short weaponIndexOrder[] = new short[WEAPON_SUM];// 武器栏位的顺序, -1 为空
	public short goodsCounts[] = new short[GOODS_SUM];

	public Player() {
		super(ROLE_HERO, 320, 260);
		weapon = new Weapon[WEAPON_SUM];
		for (int i = 0; i < WEAPON_SUM; i++) {
			weaponIndexOrder[i] = -1;
		}
		addWeapon(weaponIndexOrder, weapon, 0, this);
	}

	public static class Weapon {
		public int attack[] = new int[2];// 当前, 基础
		public int quality;// 0 普通 .. 5
		public int stone[];// 宝石孔, -1 为空
		public int forceAttack;
		public int farceRate;
		public int price;
		public int color;
		public int qualityColor;
		public byte weaponType;
		public byte weaponImageType;// 武器编号
		public int jinkPersent;
		public int salePersent;

		private static final int QUALITY_ATTACK[] = { 100, 300, 800, 1500, 2500 };
		private static final int QUALITY_COLOR[] = { 0xFFFFFF, 0x40FF40, 0x4080FF, 0xC040FF,
				0xFF8000, 0xFF2020 };

		/**
		 * Weapon id of goodsName, its attack read from its goodsDescription ("Attack power N").
		 */
		public Weapon(int id) {
			String desc = MyString.goodsDescription[id];
			int power = Integer.parseInt(desc.substring(desc.lastIndexOf(' ') + 1));
			attack[0] = attack[1] = power;
			while (quality < QUALITY_ATTACK.length && power >= QUALITY_ATTACK[quality]) {
				quality++;
			}
			stone = new int[id < 10 ? 1 : 2];
			for (int i = 0; i < stone.length; i++) {
				stone[i] = -1;
			}
			forceAttack = power / 10;
			farceRate = 5 + quality * 5;
			price = power * 10;
			color = QUALITY_COLOR[quality];
			qualityColor = QUALITY_COLOR[quality];
			weaponType = (byte) (id % 4);
			weaponImageType = (byte) id;
			jinkPersent = quality * 2;
			salePersent = 50;
		}
	}

	/**
	 * Puts weapon id into the first free slot and at the end of the order. False when full.
	 */
	public static boolean addWeapon(short[] order, Weapon[] weapons, int id, Player player) {
		for (int i = 0; i < weapons.length; i++) {
			if (weapons[i] == null) {
				weapons[i] = new Weapon(id);
				for (int j = 0; j < order.length; j++) {
					if (order[j] == -1) {
						order[j] = (short) i;
						break;
					}
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * Gives count of goods id: a weapon goes to the weapon slots, anything else is counted.
	 */
	public static void getProp(int id, Player player, int count) {
		for (int i = 0; i < count; i++) {
			if (id < WEAPON_KINDS) {
				addWeapon(player.weaponIndexOrder, Player.weapon, id, player);
			} else {
				player.goodsCounts[id]++;
			}
		}
	}

	/**
	 * Adds experience. With canLevelUp each full exp[1] raises the level, its stats and the next
	 * exp[1]; refill then also fills life and magic.
	 */
	public static void addExp(Player player, int exp, boolean canLevelUp, boolean refill) {
		player.exp[0] += exp;
		while (canLevelUp && player.exp[0] >= player.exp[1]) {
			player.exp[0] -= player.exp[1];
			player.level[0]++;
			player.exp[1] = player.level[0] * 100;
			player.blood[1] += 20;
			player.magic[1] += 5;
			player.attack[1] += 5;
			player.attack[0] = player.attack[1] + player.attack[2];
			player.defence[1] += 3;
			player.defence[0] = player.defence[1];
			if (refill) {
				player.blood[0] = player.blood[1];
				player.magic[0] = player.magic[1];
			}
		}
	}

	/**
	 * Whether a weapon is owned whose quality (or, with byId, whose id) is value.
	 */
	public static boolean hasWeapon(int value, boolean byId) {
		for (int i = 0; i < weapon.length; i++) {
			if (weapon[i] != null && (byId ? weapon[i].weaponImageType : weapon[i].quality) == value) {
				return true;
			}
		}
		return false;
	}
}
