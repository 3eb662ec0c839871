/*
 * Holds the game's English display text as public static string tables: story pages, tips, enemy,
 * boss, scene, NPC, mission and item names and descriptions, rating labels and menu messages. It
 * also has one helper, matchString, which fills '#' slots in a pattern. Several tables line up
 * entry for entry: taskName with taskDescription, sceneName with npcName's rows and bossName, and
 * goodsName with goodsDescription. The patterns in matchStr and moneyLine carry up to three '#'
 * slots, which matchString fills in order from its three content arguments. taskDescription and
 * goodsDescription also use '#' followed by a digit as inline tags, which is a separate use of the
 * same character.
 */
package com.telrivel;

/**
 * Every member is static, so text is read as MyString.table[index] with no instance. None of the
 * arrays is final, so reassigning a field or an element anywhere changes what every reader sees.
 */
public class MyString {

	/**
	 * Eight pages of story text, each an inner array of two or three lines. Rows differ in length,
	 * so code walking a page needs that row's own length. The comma before a closing brace in
	 * these initializers never adds an element.
	 */
	public static String[][] gameBeginMovie = {{"God of Harvest and his wife", " - \"Goddess of Life\" became Egypt's", "Pharaoh and the Queen"}, 
		{"Taught Egyptians","how to cultivate"}, 
		{"Led humanbeings from Barbarism","to Civilization"},
		{"In addition to receiving the ", "Egyptian's belief and respect"},
		{"Both gods have a crew of", "Loyal Slayers", "who are the Tomb Keepers"},
		{"They live in the deep", "hidden King's Valley"},
		{"Apart from royal family members ","and big priest,the rest of the world ","doesn't know their existence"},
		{"They are devoted only to the Pharaoh","Always withholding the secret of entering the Pyramid","for thousands of years\u2026....."}};
 		
 	/**
 	 * Fourteen tip lines, each starting with the same "Game tips: " prefix. None holds a '#' slot,
 	 * so none needs filling by matchString.
 	 */
 	public static String[] tips = {"Game tips: Hold down the \"attack\" button to perform Flurry Charge.",
 		"Game tips: Press the \"Down\" button to defend enemy attacks.",
 		"Game tips: Press the \"Dodge\" button to dodge enemy attacks.",
 		"Game tips: You can perform consecutive jumps in the air.",
 		"Game tips: Performing Flurry attack consumes a Charge bean.",
 		"Game tips: You can view information of all accessories in the Accessories menu.",
 		"Game tips: You can view information of all missions in the Mission menu.",
 		"Game tips: The businessman sometimes carries rare items.", 
 		"Game tips: Wind weapons can produce wind blades to attack enemies.",
 		"Game tips: Poisons are effective to enemies with high defense.",
 		"Game tips: Stone skills produces stones to protect yourself.",
 		"Game tips: Weapons on both hands can be combined.",
 		"Game tips: Low-level gems can be combined into high-level gems.", 
 		"Game tips: some rare materials may appear after you beat BOSS."};

 		
 	/**
 	 * Fifteen rows of enemy names, one row per enemy kind with one name per column. Rows 6 and 7
 	 * (0-based) hold five names where every other row holds six, so reading column 5 of those two
 	 * rows throws ArrayIndexOutOfBoundsException. Several rows repeat one name across columns, and
 	 * a few names end in a space.
 	 */
 	public static String[][] nameEnemy = {{"Small rattlesnake", "Rattlesnake", "Fanger", "Rattlesnake", "Rattlesnake", "Rattlesnake"},
 		{"Water snake", "Poisonous water snake", "Poisonous Fanger", "Extremely poisonous water snake", "Plaqued snake", "Green scale snake"},
 		{"Small beetle", "Black beetle", "Dark scale beetle", "Black shell beetle", "Hard shell beetle", "Black Scarab"},
 		{"Scarab","Poisonous beetle", "Poisonous spraying beetle", "Hard shell beetle", "Moneyen Scarab", "Color Scarab "},
 		{"Rotten mummy", "Damaged mummy ", "Grey mummy", "Tomb zombie", "Violent mummy", "Revivor"},
 		{"Moneyen mummy", "Moneyen mummy", "Moneyen Mummy", "Moneyen puppet", "Moneyen Mummy", "Moneyen revivor"},
 		{"Desert Bandit", "Arab Bandit", "Desert Bandit", "Arab Bandit", "Desert ruthless Bandit"},
 		{"Desert Bandit", "Arab Bandit", "Desert Bandit", "Arab Bandit", "Desert ruthless Bandit"},
 		{"Shield soldiers","Shield soldiers","Shield soldiers","Shield soldiers","Shield soldiers","Shield soldiers"},
 		{"Archer","Magic archer" ,"Arc soldier", "Arc soldier", "Arc soldier", "Arc soldier"},
 		{"Moth", "Evil moth", "Plaqued moth", "Magic powder moth",  "Ghost moth", "Plague spreader"},
 		{"Giant beetle","Giant beetle","Giant beetle","Giant beetle","Giant beetle","Giant beetle"},
 		{"Bandit leader","Bandit leader","Bandit leader","Bandit leader","Bandit leader","Bandit leader"},
 		{"Captain of King's guards","Captain of King's guards","Captain of King's guards","Captain of King's guards","Guard's Executive","Near Guard's Executive"},
 		{"Black panther","Black panther","Deep throat panther","Black magic panther", "Dark Guardian","Best"}};
 		
 	/**
 	 * Eight boss names: the same four names twice in the same order, so index i and i + 4 give the
 	 * same text for i from 0 to 3. roleName repeats these four at its indices 19 to 22 and again
 	 * at 23 to 26.
 	 */
 	public static String[] nameBoss = {
 		"God of War",
 		"Alpheus",
 		"God of Vengeance",
 		"God of Chaos",
 		"God of War",
 		"Alpheus",
 		"God of Vengeance",
 		"God of Chaos",};
 		
 	/**
 	 * Five labels with "None" at index 0. Stone, Poison and Wind in between are the same three
 	 * kinds the tips and accessory descriptions mention.
 	 */
 	public static String[] weaponQualityName = {
 		"None",
 		"Stone",
 		"Poison",
 		"Wind",
 		"Full",};
 		
 	/**
 	 * Thirty-two mission titles in the same order as the 32 entries of taskDescription.
 	 * goodsGetCondition quotes several titles, such as "Shameful" and "Revenge", as literal text,
 	 * so renaming a title here leaves those condition strings as they were.
 	 */
 	public static String[] taskName = {
 		"Mystery crisis",
 		"To the Capital",
 		"Weapon Maker",
 		"Mother's concern",
 		"Pharaoh's Soul",
 		"One Single Hope",
 		"Basic materials",
 		"Precious stone",
 		"Moneyen thought",
 		"Revenge",
 		"Shameful",
 		"Weapon Reseach",
 		"Moneyen ribbon",
 		"Eternal happiness",
 		"Unforgettable",
 		"Life-seeking",
 		"Divine guardian",
 		"Evil spirit",
 		"Release of soul",
 		"Redemption",
 		"God of Disorientation",
 		"Experience the test",
 		"Key of Tomb",
 		"Disaster of King's Valley",
 		"God's weapon 1",
 		"God's weapon 2",
 		"God's weapon 3",
 		"Guardian of Destiny",
 		"God's Ordeal 1",
 		"God's Ordeal 2",
 		"God's Ordeal 3",
 		"Fate"};
 		
 	/**
 	 * Thirty-seven scene names. Indices 1 to 16 run from the King's Valley desert to Saggara's
 	 * Tomb, and 17 is "Deep inside the Tomb". Indices 18 to 33 list the same places back in
 	 * reverse, with small spelling differences at 21 ("King's City") and 31. Indices 34 to 36 are
 	 * three further scenes. Because names repeat, a name does not identify an index. npcName and
 	 * bossName each hold 37 entries in this order.
 	 */
 	public static String[] sceneName = {
 		"Legend of Tomb Keepers",
    "West of King's Valley Desert",
    "Village of Tomb Keepers",
    "East of King's Valley Desert",
    "Oasis",
    "Oasis Canal",
    "Oasis Village",
    "West of Death Sand Sea",
    "East of Death Sand Sea",
    "Nile River Oasis",
    "Nile River downstream",
    "Village of Nile River",
    "Nile River upstream",
    "Capital City",
    "Inside of Capital",
    "Survival Camp",
    "Saggara's Tomb",
    "Deep inside the Tomb",
    "Saggara's Tomb",
    "Survival Camp",
    "Inside of Capital",
    "King's City",
    "Nile River upstream",
    "Village of Nile River",
    "Nile River downstream",
    "Nile River Oasis",
    "East of Death Sand Sea",
    "West of Death Sand Sea",
    "Oasis Village",
    "Oasis Canal",
    "Oasis",
    "East of King Valley Desert",
    "Village of Tomb Keepers",
    "West of King's Valley Desert",
    "Deep inside King's Valley",
    "Cemetery of King's Valley",
    "Pharaoh's Throne",
 		};
 	/**
 	 * One row per scene, 37 rows like sceneName, each 19 slots wide, with empty strings where no
 	 * one stands. Rows with people fall on the village scenes: row 2 matches sceneName[2] "Village
 	 * of Tomb Keepers", and row 6 matches "Oasis Village". Most rows end with "Altar of Sending"
 	 * and "Statue for Saving". Row 16 names only "Tomb keeper - Huhne" at slot 4 and has neither,
 	 * and row 35 adds "Goddess - Isis" before them.
 	 */
 	public static String[][] npcName = { {"","","","","","","","","","","","","","","","","","Altar of Sending", "Statue for Saving",},
 		{"","","","","","","","","","","","","","","","","","Altar of Sending", "Statue for Saving",},
 		{"Blacksmith - Keysaney", "Storekeeper - Sanaka", "", "", "", "Chief - Nasrallah", "Elder - Nefulle", "Elder - Ahmadi", "Tomb keeper", "Villager - Taidi", 
 			"Hard-working villagers", "", "", "Tomb keeper", "", "", "","Altar of Sending", "Statue for Saving",},
 		{"","","","","","","","","","","","","","","","","","Altar of Sending", "Statue for Saving",},
 		{"","","","","","","","","","","","","","","","","","Altar of Sending", "Statue for Saving",},
 		{"","","","","","","","","","","","","","","","","","Altar of Sending", "Statue for Saving",},
 		{"Blacksmith - Chirac", "Storekeeper - Sakana", "", "Material supplier - Nawu", "", "", "", "Tired old man", "Guard - Olmert", "", "Village - Bina", "", "Little devil - Benito", "Village guard", "", "", "", "Altar of Sending", "Statue for Saving",},
 		{"","","","","","","","","","","","","","","","","","Altar of Sending", "Statue for Saving",},
 		{"","","","","","","","","","","","","","","","","","Altar of Sending", "Statue for Saving",},
 		{"","","","","","","","","","","","","","","","","","Altar of Sending", "Statue for Saving",},
 		{"","","","","","","","","","","","","","","","","","Altar of Sending", "Statue for Saving",},
 		{"Blacksmith - Chavez", "Storekeeper - Sanaka", "Gem dealer - Yinaka", "", "", "", "", "", "Village guard", "Villager - Kathy", "", "Loafer - Naifulu", "", "Guard - Nabi", "", "", "", "Altar of Sending", "Statue for Saving",},
 		{"","","","","","","","","","","","","","","","","","Altar of Sending", "Statue for Saving",},
 		{"","","","","","","","","","","","","","","","","","Altar of Sending", "Statue for Saving",},
 		{"","","","","","","","","","","","","","","","","","Altar of Sending", "Statue for Saving",},
 		{"Blacksmith - Memphis", "", "Gem dealer - Yi Naka", "Material supplier - Nawu", "", "", "", "", "", "Villagers Daxia Er", "Supplier - Nice", "The injured guard", "", "", "Guard adjutant Imre", "The Guard's Captain Guiss", "The Goddess Isis", "Altar of Sending", "Statue for Saving",},
 		{"","","","","Tomb keeper - Huhne","","","","","","","","","","","","","","",},
 		{"","","","","","","","","","","","","","","","","","Altar of Sending", "Statue for Saving",},
 		{"","","","","","","","","","","","","","","","","","Altar of Sending", "Statue for Saving",},
 		{"Blacksmith - Memphis", "", "Gem dealer - Yi Naka", "Materialrial supplier Nawu", "", "", "", "", "", "villagers Daxia Er", "Materials Manager - Menes", "The injured guard", "", "", "Guard adjutant Imre", "The Guard's Captain Guiss", "The Goddess Isis", "Altar of Sending", "Statue for Saving",},
 		{"","","","","","","","","","","","","","","","","","Altar of Sending", "Statue for Saving",},
 		{"","","","","","","","","","","","","","","","","","Altar of Sending", "Statue for Saving",},
 		{"","","","","","","","","","","","","","","","","","Altar of Sending", "Statue for Saving",},
 		{"Blacksmith - Chavez", "Storekeeper - Sanaka", "Gem dealer - Yinaka", "", "", "", "", "", "Village guard", "Villager - Kathy", "", "Loafer - Naifulu", "", "Guard - Nabi", "", "", "", "Altar of Sending", "Statue for Saving",},
 		{"","","","","","","","","","","","","","","","","","Altar of Sending", "Statue for Saving",},
 		{"","","","","","","","","","","","","","","","","","Altar of Sending", "Statue for Saving",},
 		{"","","","","","","","","","","","","","","","","","Altar of Sending", "Statue for Saving",},
 		{"","","","","","","","","","","","","","","","","","Altar of Sending", "Statue for Saving",},
 		{"Blacksmith - Chirac","Storekeeper - Sakana","","Material supplier - Nawu","","","","Tired old man","Guard - Olmert","","Village - Bina","","Little devil - Benito", "Village guard","","","","Altar of Sending","Statue for Saving",},
 		{"","","","","","","","","","","","","","","","","","Altar of Sending", "Statue for Saving",},
 		{"","","","","","","","","","","","","","","","","","Altar of Sending", "Statue for Saving",},
 		{"","","","","","","","","","","","","","","","","","Altar of Sending", "Statue for Saving",},
 		{"Blacksmith - Keysaney", "Storekeeper - Sanaka", "", "", "", "Chief - Nasrallah", "Elder - Nefulle", "Elder - Ahmadi", "Tomb keeper", "Villager - Taidi", "Hard-working villagers", "", "", "Tomb keeper", "", "", "","Altar of Sending", "Statue for Saving",},
 		{"","","","","","","","","","","","","","","","","","Altar of Sending", "Statue for Saving",},
 		{"","","","","","","","","","","","","","","","","","Altar of Sending", "Statue for Saving",},
 		{"","","","","","","","","","","","","","","","","Goddess - Isis", "Altar of Sending", "Statue for Saving",},
 		{"","","","","","","","","","","","","","","","","","Altar of Sending", "Statue for Saving",},
 		};
 	/**
 	 * Thirty-two mission descriptions, one per taskName entry, in the same order. Names inside are
 	 * wrapped in tags, each a '#' plus a digit, with "#0" closing the run. Passing one of these
 	 * strings to matchString would cut out every '#' and splice content arguments in its place.
 	 */
 	public static String[] taskDescription = {"The #1Evil Moth#0 has petrified the night watcher, please inform the #2Tomb Keeper Village's#0 #3Chief Nasrallah#0.",
 		"Through the #2Oasis#0, #2Dead Sand Sea#0, #2Nile River#0 towards the #2Capital#0, to find #3Captain Guiss#0.",
 		"To the #2Tomb Keeper's Village#0 #3Blacksmith Keysaney's#0 place to build Stone weapons - #2Insect Wing Blade#0.",
 		"Taidi requests Hurley Monta to find his son #3Benito#0 in the #2Oasis Village#0.",
 		"Collect 50 #2Pharaoh's soul#0 and give them to #3The Goddess - Isis#0. This mission does not affect game progress.",
 		"Bina's father #3Naifu Lu#0 was last saw in #2Nile Village#0.",
 		"Go to #2Oasis Village's#0 #3Material supplier - Nawu#0 to purchase 10 #2Iron stone#0 and bring them to the local #3Blacksmith - Chirac#0.",
 		"Go to #2Oasis Village's#0 #3Blacksmith Chirac#0 and give him a weapon with a hole to put the gem in.",
 		"Give this Money ribbon to the #2Oasis Village's#0 #3Guard - Olmert#0.",
 		"Kill some #1Desert Bandits#0 that appear in the #2West of Dead Sand Sea#0 to revenge for Naifu Lu.",
 		"Bring back the belongings of the #1Bandit leader#0 at the #2East of Dead Sand Sea#0, give them to the #2Oasis Village's#0 daughter #3Bina#0.",
 		"Go to #2Nile River downstream#0 and eliminate 30 #1Black Beetles#0. To resolve the #2Nile Village's#0 pest problem.",
 		"Go to #2Dead Sand Sea#0 and kill 5 #1Moneyen Mummies#0.",
 		"Defeat the #1Alpheus#0 at the #2Nile River downstream#0 to capture #2Alpheus Tears#0.",
 		"Pass this letter with twisted handwriting to #3Villager - Da Xiaer#0 at the #2Survival camp#0.",
 		"Go to #2West of King Valley Desert#0 to collect some #2Rattlesnake's meat#0 to help everyone out.",
 		"At the #2Capital#0, collect 10 #2Royal Scepter debris#0 from the #1Captain of King's guards#0.",
 		"Go to #2Inside of Capital#0 and collect 30 #2Soldier's amulet#0.",
 		"Go to #2Inside of Capital#0 and release the spirits of #1Arc soldiers#0.",
 		"And go to #2Capital City#0 and release the spirit of #1Captain of King's guards#0.",
 		"#3Guard Captain - Guiss#0 requests Hurley Monta to kill the #1God of Chaos#0 that lives in #2Deep inside of Tomb#0.",
 		"#3Tomb Keeper - Huhne#0 informed Hurley Monta that one will be qualified to enter #2Saqqara's Tomb#0 by #2accomplishing 19 missions#0.",
 		"#3Tomb Keeper - Huhne#0 informed Hurley Monta that one will be qualified to enter #2Saqqara's Tomb#0 by creating the weapon #2Divine's Guardian#0.",
 		"#3Goddess - Isis#0 let Hurley Monta return to #2Tomb Keeper's Village#0 to see #3Chief - Nasrallah#0.",
 		"Go to #2Inside the Capital#0 and collect materials of #1God for Vengeance#0.",
 		"Go to #2Nile River downstream#0 and collect materials for #1Alpheus#0.",
 		"Go to #2East of King Valley Desert#0 and collect materials for #1God of War#0.",
 		"#3Chief - Nasrallah#0 has requested Hurley Monta to go to the entrance of #2Cemetery of King's Valley#0 to see #3The Goddess - Isis#0.",
 		"Build weapon #2God of Vegeance's Hatred#0.",
 		"Build weapon #2Alpheus's Teardrop#0.",
 		"Build weapon #2God of War's Roar#0.",
 		"Build weapon #2Glory of Gods#0.",
 		};
 	/**
 	 * Item names in blocks, in this order: 20 weapons, then 32 accessories, then 30 gems (10
 	 * fragments, 10 complete and 10 flawless). After those come 15 coins and consumables, 21
 	 * mission items (six named, then placeholders 5 to 19), 32 materials, 20 drawings and 5
 	 * purchasable services, 175 names in all. Many names are padded with spaces; matchString's
 	 * trim removes that padding only where the name lands at the start or end of its result.
 	 */
 	public static String[] goodsName = {
 		"Saint Girl's Scepter",
 		"Insect Wing Blade",
 		"Arab Machete",
 		"Holy Scepter",
 		"God of Insect",
 		"Wind Blade Scythe",
 		"Royal Scepter",
 		"Dark Sword",
 		" Poisonous Machete",
 		" Moneyen Storm ",
 		" Guardian of Divine",
 		" Guardian of Darkness ",
 		"Messenger of Hatred",
 		" River's Will ",
 		" Roar of War ",
 		" Pharaoh's Scepter ",
 		" God of Vegeance's Hatred ",
 		" Alpheus's Teardrop ",
 		" God of War's roar ",
 		"Glory of Gods ",
 		
 		" Life ring ",
 		" Holy Blood Ring ",
 		" Blessing ",
 		" Attack of the Fall ",
 		" Wild scar ",
 		" Belief ",
 		" Gem chain ",
 		" Diamond chain ",
 		" Chain of Holy Water ",
 		" Holy Ring ",
 		" Ring of Reincarnation ",
 		" Love ",
 		" Pendant of Experience ",
 		" Pendant of Wisdom ",
 		" Compassion ",
 		" Chain of Revenge ",
 		" Chain of Hatred ",
 		" Exorcise ",
 		" Shield Ring ",
 		" Iron Wall chain ",
 		" Alpheus's fin ",
 		" God of War's Wings ",
 		" God of Vegeance's eyes ",
 		" Sadi Si's guard ",
 		" Wind of Blessing ",
 		" Horus's guard ",
 		" Isis's Love ",
 		" Fall of the Guardian ",
 		" Diamond ring of Rich ",
 		" Osiris's Wrath ",
 		" Fall of Businessman ",
 		" Death's Ring ",
 		
 		//宝石之碎片
 		" Fragmentation of Sharp Stone ",
 		" Fragmentation of Green Jade ",
 		" Fragments of Amethyst Stone ",
 		" Fragmentation of Ruby ",
 		" Fragmentation of Green Crystal ",
 		" Fragmentation of Obsidian ",
 		" Fragmentation of Poisonous Stone ",
 		" Fragmentation of Wind Tearing Stone ",
 		" Fragmentation of Protecting Stone ",
 		" Fragmentation of Money Shining Stone ",
 		//宝石之完整
 		" Complete Sharp Stone ",
 		" Complete Green Jade ",
 		" Complete Amethyst Stone ",
 		" Complete Ruby ",
 		" Complete Green Crystal ",
 		" Complete Obsidian ",
 		" Complete Poisonous Stone ",
 		" Complete Wind Tearing Stone ",
 		" Complete Protecting Stone ",
 		" Complete Money Shining Stone ",
 		//宝石之无暇
 		" Flawless Sharp Stone ",
 		" Flawless Green Jade",
 		" Flawless Amethyst Stone",
 		" Flawless Ruby ",
 		" Flawless Green Crystal ",
 		" Flawless Obsidian ",
 		" Flawless Poisonous Stone ",
 		" Flawless Wind Tearing Stone ",
 		" Flawless Protecting Stone ",
 		" Flawless Money Shining Stone ",
 		//金币
 		" Small Money coin ",
 		" Big Money coin ",
 		" Bulk of Money coins ",
 		" Small Health Potion ",
 		" Medium Health Potion ",
 		" Big Health Potion ",
 		" Holy water ",
 		" Antidote ",
 		" Petrification Antidote ",
 		" Revival Potion ",
 		" Level-up Potion ",
 		" Tears of Goddess ",
 		" Brute force potion ",
 		" Rage potion ",
 		" Cruel potion ",
 		//任务道具
 		" Scroll delivery",
 		" Pharaoh's soul",
 		" Rattlesnake's meat",
 		" Clear water ",
 		" Letters ",
 		" Arab Moneyen accessorries ",
 		
 		" Mission tools 5 ",
 		" Mission tools 6 ",
 		" Mission tools 7 ",
 		" Mission tools 8 ",
 		" Mission tools 9 ",
 		" Mission tools 10 ",
 		" Mission tools 11 ",
 		" Mission tools 12 ",
 		" Mission tools 13 ",
 		" Mission tools 14 ",
 		" Mission tools 15 ",
 		" Mission tools 16 ",
 		" Mission tools 17 ",
 		" Mission tools 18 ",
 		" Mission tools 19 ",
 		//原材料
 		" Iron mineral ",
 		" Diamond Iron mineral ",
 		" Fine Iron mineral ",
 		" Rattlesnake's tooth ",
 		" Water snake's tooth ",
 		" Black beetle shell ",
 		" Color beetle shell ",
 		" Beetle's venom ",
 		" Big beetle shell ",
 		" Big beetle horn ",
 		" Mummy's antiseptic powder ",
 		" Moneyen ribbon ",
 		" Blunt machete ",
 		" Arab's gem ",
 		" Bandit leader's machete ",
 		" Broken scepter ",
 		" Royal Scepter's debris ",
 		" Soldier's amulet ",
 		" Evil moth's petrification powder ",
 		" Sharp leopard claw ",
 		" Black magic mane ",
 		" God of War's feathers ",
 		" God of War's mane ",
 		" God of War's soul ",
 		" Alpheus's light scales ",
 		" Alpheus's tears ",
 		" Alpheus's soul ",
 		" God of Vegeance's arm feather ",
 		" God of Vegeance's angry eyes ",
 		" God of Vegeance's soul ",
 		" God of Chaos's Money piece ",
 		" God of Chaos's soul ",
 		//制造图
 		" Drawing : Saint Girl's scepter ",
 		" Drawing : Insect Wing Blade ",
 		" Drawing : Arab machete ",
 		" Drawing : The Holy War ",
 		" Drawing : God of Insect ",
 		" Drawing : Wind Blade Scythe ",
 		" Drawing : The Royal Scepter ",
 		" Drawing : Dark sword ",
 		" Drawing : Poisonous machete ",
 		" Drawing : Moneyen Storm ",
 		" Drawing : Divine Guardian ",
 		" Drawing : Dark Guardian ",
 		" Drawing : Messenger of Hatred ",
 		" Drawing : The River's Will ",
 		" Drawing : Roar of War ",
 		" Drawing : Pharaoh's Scepter ",
 		" Drawing : God of Vegeance's Hatred ",
 		" Drawing : Alpheus's tears ",
 		" Drawing : God of War's roar ",
 		" Drawing : Glory of Gods ",
 		//服务物品
 		" Purchase Money",
 		" Double experience",
 		" 10 consecutive level-ups",
 		" Pharaoh's Scepter",
 		" Big package",
 		
 		
 		};
 	/**
 	 * Descriptions in the same block order and block sizes as goodsName, so entry i describes
 	 * goodsName[i]. The weapon block holds attack values from 60 to 3500, and the accessory and
 	 * gem blocks hold effects. Empty strings stand in for the 15 numbered mission placeholders and
 	 * all 20 drawings. The five service entries share one purchase message. Material entries use
 	 * the same '#'-digit tags as taskDescription.
 	 */
 	public static String[] goodsDescription = {
 		"Attack power 60",
 		"Attack power 80",
 		"Attack power 95",
 		"Attack power 240",
 		"Attack power 170",
 		"Attack power 120",
 		"Attack power 690",
 		"Attack power 330",
 		"Attack power 380",
 		"Attack power 420",
 		"Attack power 1100",
 		"Attack power 1500",
 		"Attack power 850",
 		"Attack power 830",
 		"Attack power 770",
 		"Attack power 1700",
 		"Attack power 2000",
 		"Attack power 2100",
 		"Attack power 1850",
 		"Attack power 3500",
 		
 		"Maximum Life +200",
 		"Maximum Life +500",
 		"Maximum Life +1000",
 		"Base Attack +10%",
 		"Base Attack +20%",
 		"Base Attack +50%",
 		"Charging Sapphire recovery rate +20%",
 		"Charging Sapphire recovery rate +50%",
 		"Charging Sapphire recovery rate +100%",
 		"Blood potion recovery rate +50%",
 		"Blood potion recovery rate +100%",
 		"Blood potion recovery rate +300%",
 		"Experience gained +20%",
 		"Experience gained +50%",
 		"Experience gained +100%",
 		"When life is less than 50% of the  total, damage will +20%",
 		"When life is less than 30% of the  total, damage will +50%",
 		"When life is less than 10% of the  total, damage will +100%",
 		"When attacked under the state of standing and running, the character will self-defense and counter-attack",
 		"All front attack from enemies can be defended",
 		"Even without poison weapons, general attacks can poison enemies",
 		"Even without wind weapons, general attacks can create wind blades",
 		"Even without stone weapons, general attacks will create stone protection",
 		"Immune of poison",
 		"Moving speed +100%",
 		"Immune from petrification",
 		"When staying still, health level will increase slowly.",
 		"Defense increase by 500 (with the increase of map exploration difficulty)",
 		"Money increase by 30% (with the increase of item collection difficulty)",
 		"Charge Damage increased  by 5 times (with the increased amount of \"Pharaoh of the soul\")",
 		"Businessman discount rate of 0.8 (with the increase of gameplay period)",
 		"Damage increases by 10 times, but you will die immediately when being attacked.",
 		
 		"Weapon attack +10%",
 		"Maximum Life Value + 100",
 		"Experience gained +10%",
 		"Chance to absorb enemy's healty by 10 when attacking",
 		"Brute attack probability +10%",
 		"Dodge probability +5%",
 		"30% of poisoning the enemy when attacking",
 		"30% of creating wind blades when attacking",
 		"30% of creating stone protection when attacking",
 		"Weapon sale price +20%",
 		"Weapon attack +20%",
 		"Maximum Life + 200",
 		"Experience gained +20%",
 		"Chance to absorb enemy's healty by 30 when attacking",
 		"Brute attack probability +25%",
 		"Dodge probability +10%",
 		"60% of poisoning the enemy when attacking",
 		"60% of creating wind blades when attacking",
 		"60% of creating stone protection when attacking",
 		"Weapon sale price +50%",
 		"Weapon attack +50%",
 		"Maximum Life + 500",
 		"Experience gained +50%",
 		"Chance to absorb enemy's healty by 50 when attacking",
 		"Brute attack probability +50%",
 		"Dodge probability +20%",
 		"100% of poisoning the enemy when attacking",
 		"100% of creating wind blades when attacking",
 		"100% of creating stone protection when attacking",
 		"Weapon sale price +100%",
 		"Money +10",
 		"Money + 100",
 		"Money +1000",
 		"Health recovery +100",
 		"Health recovery +200",
 		"Health recovery +500",
 		"Charging Sapphire amount +3",
 		"Eliminate poisoning state",
 		"Eliminate petrification and immune of being petrified for 30 seconds.",
 		"Revival after death",
 		"Immediate Level-up",
 		"Charging Sapphire maximum amount +1 (10 is the limit)",
 		"Increase damage by 30% in 1 minute",
 		"Increase damage by 50% in 1 minute",
 		"Increase damage by 100% in 1 minute",
 		"Return to the previous village",
 		"Collection items of Goddess, 50 needed",
 		"Taste delicious, which benefits long-stored snake meat",
 		"Clear water",
 		"Letters",
 		"Traveller's accessorries that was robbed by Arab Bandits.",
 		
 		"",
 		"",
 		"",
 		"",
 		"",
 		"",
 		"",
 		"",
 		"",
 		"",
 		"",
 		"",
 		"",
 		"",
 		"",
 		
 		"Available at #3Material supplier - Nawu #0.",
 		"Available at #3Material supplier - Nawu #0.",
 		"Rarely available at #3Material supplier - Nawu #0.",
 		"Can be acquired from #1rattlesnake#0 at #2Desert of King's Valley#0.",
 		"Can be acquired from #1water snake#0 at #2Nile River upstream#0.",
 		"Soft and brittle, it is the most common #1Black Beetle#0 material.",
 		"Harder shell material, can be acquired from #1Color Beetle#0.",
 		"Captured from #1Color Beetle#0, it is a kind of liquid with mild poison.",
 		"Available from the #1Giant Beetle#0 of the #2Oasis#0.",
 		"Available from the #1Giant Beetle#0 of the #2Oasis#0.",
 		"Taken from the #1Black Mummy#0 of the #2Death Sand Sea#0 or #2Saqqara's Tomb#0.",
 		"It is the accessories of the #1Golden Mummy#0 from the #2Death Sand Sea#0 or #2Saqqara's Tomb#0.",
 		"Common weapon of #1Desert Bandit#0 in the #2Dead Sea Sand#0.",
 		"Accessories of #1Bandit Leader#0 in the #2Dead Sea Sand#0.",
 		"Favorite weapon of #1Bandit Leader#0 in the #2Dead Sea Sand#0, very sharp.",
 		"Common weapon of the #1guards#0 in the #2Capital#0.",
 		"Fragmentation of weapon owned by #1Captain of King's guards#0 in the #2Capital City#0.",
 		"Amulet of the #1guards#0 in the #2Capital#0.",
 		"Unknown powder produced by the #1Evil Moth#0 in the #2Capital#0 or #2Saqqara's Tomb#0.",
 		"Claws from the #1Black Panther#0 in the #2Saqqara's Tomb#0, very hard and sharp.",
 		"Mane from the #1Black Panther#0 in the #2Saqqara's Tomb#0, has mysterious magic effect.",
 		"Can be easily acquired from the #1God of War#0 at the #2East of King Valley's Desert#0.",
 		"Can be acquired from the #1God of War#0 at the #2East of King Valley's Desert#0.",
 		"Can be hardly acquired from the #1God of War#0 at the #2East of King Valley's Desert#0.",
 		"Can be easily acquired from the #1Alpheus#0 at the #2Nile River downstream#0.",
 		"Can be acquired from the #1Alpheus#0 at the #2Nile River downstream#0.",
 		"Can be hardly acquired from the #1Alpheus#0 at the #2Nile River downstream#0.",
 		"Can be easily acquired from the #1God of Vegeance#0 at the #2Inside of Capital#0.",
 		"Can be acquired from the #1God of Vegeance#0 at the #2Inside of Capital#0.",
 		"Can be hardly acquired from the #1God of Vegeance#0 at the #2Inside of Capital#0.",
 		"Can be acquired from the #1God of Chaos#0 at the #2Deep inside of Valley#0 or #2Pharaoh's Throne#0.",
 		"Can be hardly acquired from the #1God of Chaos#0 at the #2Pharaoh's Throne#0 or #2Deep inside of Valley#0.",
 		
 		"",
 		"",
 		"",
 		"",
 		"",
 		"",
 		"",
 		"",
 		"",
 		"",
 		"",
 		"",
 		"",
 		"",
 		"",
 		"",
 		"",
 		"",
 		"",
 		"",
 		
 		"Send a message to purchase this feature.",
 		"Send a message to purchase this feature.",
 		"Send a message to purchase this feature.",
 		"Send a message to purchase this feature.",
 		"Send a message to purchase this feature.",
 		
 		
 		};
 		
 	/**
 	 * Twenty-seven names. Indices 0 and 1 are both "Saint Girl", and 2 and 3 are empty. Indices 4
 	 * to 18 name enemy kinds, and 19 to 26 are nameBoss's four bosses, twice over.
 	 */
 	public static String[] roleName = {
 		"Saint Girl",
 		"Saint Girl",
 		"",
 		"",
 		"Rattlesnake",
 		"Water Snake",
 		"Black Beetle",
 		"Color Beetle",
 		"Grey Mummy",
 		"Golden Mummy",
 		"Desert Bandit",
 		"Desert Bandit",
 		"Shield soldiers",
 		"Arc soldiers",
 		"Evil Moth",
 		"Giant Beetle",
 		"Bandit Leader",
 		"Captain of King's guards",
 		"Black panther",
 		"God of War",
 		"Alpheus",
 		"God of Vengeance",
 		"God of Chaos",
 		"God of War",
 		"Alpheus",
 		"God of Vengeance",
 		"God of Chaos",
 		};
 		
 	/**
 	 * Thirty-two receive conditions, as many as goodsName's accessory block, giving text for the
 	 * "Condition to receive:#" slot in matchStr. Entries 13 and 14 read the same five-hour
 	 * condition. When a condition fills a pattern's final slot, matchString's trim drops its
 	 * trailing space.
 	 */
 	public static String[] goodsGetCondition = {
 		"Equipped upon starting of game",
 		" Player has reached Level 20 ",
 		" Player has reached Level 40 ",
 		" Mission accomplished \"Shameful\"",
 		" Weapon collection has reached 50% ",
 		" Weapon collection has reached 90% ",
 		" Mission accomplished \"Mother's Concern\"",
 		" Charge-attack kills 100 times ",
 		" Charge-attack headshot 100 times ",
 		" Mission accomplished \"One Single Hope\"",
 		" Businessman's cumulative spending 10000 ",
 		" Businessman's cumulative spending 50000 ",
 		" Mission accomplished \"Mystery crisis\"",
 		" Gameplay time has reached 5 hours ",
 		" Gameplay time has reached 5 hours ",
 		" Mission accomplished \"Revenge\"",
 		" Defeated \"The Alpheus\" without damage ",
 		" Combo attack exceeded 15000 ",
 		" Mission accomplished \"Unforgettable\"",
 		" Successful defense 100 times ",
 		" Mission accomplished \"God of Disorientation\"",
 		" Defeated \"The God of War\" without damage ",
 		" Defeated \"The God of Vegeance\" without damage ",
 		" Mission accomplished \"God's Ordeal 2\"",
 		" Player has reached Level 50 ",
 		" Mission accomplished \"God's Ordeal\"",
 		" Mission accomplished \"Fate\"",
 		" Map exploration has reached 50% ",
 		" Accessories collection has reached 30% ",
 		" Collected the first \"Pharaoh's Soul\"",
 		" Gameplay time has reached 3 hours ",
 		" Mission accomplished \"Pharaoh's Soul\"",
 	};
 	
 	public static String[] bossName = {
 		"",
 		"Boss:Giant Beetle",
 		" ",
 		"Boss: God of War",
 		"Boss: Giant Beetle \u00d7 2",
 		"",
 		"",
 		"Boss: Bandit Leader",
 		"Boss: Bandit Leader \u00d7 2",
 		"",
 		"Boss: Alpheus",
 		"",
 		"", 
 		"Boss: Captain of King's guard ",
 		"Boss: God of Vegeance",
 		"",
 		"Boss: Black panther",
 		"Boss: God of Chaos",
 		" Boss: Black panther \u00d7 2",
 		"",
 		" Boss: God of Vegeance",
 		"Boss: Captain of King's guard \u00d7 2",
 		"",
 		"",
 		" Boss: Alpheus",
 		"",
 		"Boss: Bandit leader \u00d7 2",
 		"Boss: Bandit leader \u00d7 2",
 		"",
 		"",
 		"",
 		"Boss: God of War",
 		"",
 		"",
 		"Boss: Black panther \u00d7 2 ",
 		" Boss: God of Vegeance ",
 		"Boss: God of chaos",
 	};
 	
 	/**
 	 * Ten rating titles, paired by index with score. Titles 1 to 8 run from the 120000-point
 	 * threshold down to 20000, while 0 is empty and 9, "Night watcher", has no point text.
 	 */
 	public static String[] scoreName = {
 		"",
 		" Guardian of God ",
 		" True - Legend ",
 		" God Weapon holder ",
 		"Noble Saint Girl",
 		"Pharaoh protector",
 		" Royal guard ",
 		"Soldier of Capital",
 		"Tomb keeper ",
 		"Night watcher",
 	};
 	
 	/**
 	 * Thresholds kept as display text with a " points" suffix, falling 120000, 100000, 80000,
 	 * 50000, 30000, 24000, 22000, 20000 over indices 1 to 8. Entries 0 and 9 are empty, and none
 	 * of the entries is a bare number.
 	 */
 	public static String[] score = {
 		"",
 		"120000 points",
 		"100000 points",
 		"80000 points",
 		"50000 points",
 		"30000 points",
 		"24000 points",
 		"22000 points",
 		"20000 points",
 		"",
 	};
 	
 	/**
 	 * Three grade labels, Primary through Advanced, each padded with a space on both sides.
 	 */
 	public static String[] gradeName = {
 		" Primary ",
 		" Intermediate ",
 		" Advanced ",
 	};
 	
 	/**
 	 * Seven groups of fixed messages: purchase state, mission states, tracking prompts, store
 	 * labels, item and crafting results, potion and status lines, and the skip, pause and return
 	 * controls. The trailing English comments in group 4 label each message. Entries are reached
 	 * by position, so inserting one shifts every later index in its group.
 	 */
 	public static String[][] otherStr = { {"Purchased",},
 		{"(Untaken)","(Taken)","(Ungiven)","(Completed)","Ok to send",},
 		{"This mission has been tracked!","Do you want to track this mission?",},
 		{"Unannounced","IAP STORE","POINTS","0 points","None","In this scene",},
 		{
 			"Health value is full!",//Health value is full!
 			"Charge bean +3!",//skill get+3
 			"Charge bean is full!",//max skill
 			"Poison has been cured!",//CURE POISON
 			"Petrification has been cleared!",//CURE ZOFY
 			"Charge bean limit +1!",
 			"Purchase succeeded!",//SHOP BUY NAME
 			"Insufficient money!",//NOT MUCH MONEY
 			"Sell succeeded!",//Sell name
 			"Item box is full!",//GOODS FULL
 			"Insufficient materials!",//NOT MUCH MATERIAL
 			"Combination succeeded!",//Combination name
 			"Modification succeeded!",//Modification name
 			"Demolition succeeded!",//Demolition name
 			"No hole to embed!",//NOT HAVE ACC
 			"Production succeeded!",//Production name
 			"No drawing available!",//NOT HAVE FRAW
 			"Weapon is equipped!",//WEAPON EQUIP
 			"Accessories box is full!",//ACC FULL
 			"Saving......",//SAVE
 			"Weapon box is full!",//BAG FULL
 			"No villages available to send!",
 			"You are already in the village!",
 		},
 		{"enhance the damage 30%", "Time 1 minute",
 		"enhance the damage 50%", "Time 1 minute",
 		"enhance the damage 100%", "Time 1 minute",
 		"Production success!",//PRODUCTNAME
 		"gem demolished!",//DEMONAME
 		"many weapons are in production\uff0c",//TOO MUCH KOTAI
 		"should be in a non-equipped state!",//PRODUCTTIP
 		"Save successful!",//SAVE SUCCC
 		"life has been filled up!",//Success HP
 		"petrification immunity",//immune
 		"for 30 seconds",//second 
 		},
 		{"Skip","Pause","Return","Confirm","Do you want to return to the main menu?",
 		},
 		};
 	
 	 public static String[][] matchStr = {
 		{"Sale # X#",	"Total #",	"Buy # X#",	"Total #",	"Need: # #/#",
 		},
 		{	"Level\uff1a#",	"Life\uff1a#/#",	"Experience\uff1a#(#%)",	"Defense\uff1a#",	"Attributes\uff1a#",
 		},
 		{	"left hand accessory:#",	"left hand accessory : free accessory",	"right accessory:#",	"right-hand accessory : no accessory",	"condition to receive:#",
 		},
 		{"Make# #",	"into # #?",	"Cost: #", "No stones", "in the # demolite ","#?", " inlaid at #",
 		},
 		{
 			"Condition to receive:#", "The accessory has been received.","Price: #","Not for sale",
 			"Revive life value\uff1a","#/#",
 		},
 		{
 			"Attack\uff1a#",
 			"Task is not finished" , 
 			"Current level:#" , 
 			"current collection level:#%" , 
 			"Current defeat:#" , 
 			"Current consumption:#", 
 			" Current Time:#Hour#minute#second" , 
 			"No defeat without injury" ,
 			"current Attack:#", 
 			"Current Time:#", 
 			"current exploration level:#%", 
 			"current collection level:#%",
 			"Not acquired yet",
 		},
 		{
 			" you need to send # text messages", 
 		},
 		{
 			"Defense increase#,\uff08based on the improvement of the degree of map exploration to increase\uff09\u3002",
 			"money received increased#%,\uff08based on the improvement of accessory collection to increase\uff09\u3002",
 			"Charge attack damage increased#%,\uff08based on the increased number of \"Pharaoh's souls\" to increase\uff09\u3002",
 			"merchant discount rate #.# off,\uff08based on increased time game played to increase\uff09\u3002",
 		},
 		{
 			"Task completed #/#", "own #/#", "add precious stone to a weapon", "Talk with #" ,
 			"Task completed #/#", "own #/#", "add precious stone to a weapon", "dialogue" ,
 		},
 		{
 			"get #","Automatic used of #","Backpack is full","use resurrection medicine",
 			"immune to petrification disappeared", "attack medicine state disappeared", "Invincible state disappeared",
 		},
 		{
 			"#points", "Normal", "Difficult", "Crazy", "\uff08score of # to get a better rating\uff1a#level-#\u3002\uff09","","",
 		},
 		
 	};
 	/**
 	 * Pause-menu rows in Ui.menuPauseOrder's order.
 	 */
 	public static String[] pauseMenu = {"Continue", "Save", "Cloud save", "IAP STORE", "Free points", "PlayPhone", "Return to main menu"};
 	
 	/**
 	 * Words of the 12 game-screen buttons, in MainCanvas.softTouchData[2]'s order.
 	 */
 	public static String[] hudButton = {"Item", "Menu", "Up", "Down", "Left", "Right", "1", "3", "Attack", "7", "9", "0"};
 	
 	/**
 	 * The revive pack's name, then the purchase panel's rows 2 to 5 (Ui.uidata[61]).
 	 */
 	public static String[] smsWords = {"Revive", "The reward is yours.", "Please wait......", "Counted: buy once more for the reward.", "Purchase failed!"};
 	
 	public static String moneyLine = "Silver\uff1a#";
 	
 	//传入的字符串中，希望被替换的部分用‘#’代替
 	public static String matchString(String matchStr , String content1 , String content2 , String content3) {
 		
 		//1.创建一个StringBuffer对象
 		StringBuffer sb = new StringBuffer();
 		
 		// Walks the pattern once, copying the text between '#' marks into sb and putting the next
 		// content argument where each mark was. For example, "Need: # #/#" with "Iron", "3", "10"
 		// becomes "Need: Iron 3/10". contentIndex counts the marks used so far (0 to 3) and
 		// chooses which argument comes next. Here the parameter matchStr hides the static field of
 		// the same name.
 		int contentIndex = 0;
 		// startIndex is the first pattern position not yet copied, one past the last '#' seen.
 		// endIndex is the current '#', so substring(startIndex, endIndex) is exactly the text
 		// since the previous mark.
 		int startIndex = 0, endIndex = 0;
 		// For "Need: # #/#" the marks sit at positions 6, 8 and 10. At 6, "Need: " is copied and
 		// then "Iron"; at 8, a single space and then "3"; at 10, "/" and then "10". A null pattern
 		// throws NullPointerException at length().
 		for ( int i = 0;i < matchStr.length(); i++) {
 			//2.寻找每个#号
 			if ( matchStr.charAt(i) == '#' ){
 				//3.截取#号前的字符串追加到sb的末尾
 				endIndex = i;
 				// Copies the literal text before this mark. For adjacent marks such as "##", the
 				// range is empty and the two contents end up side by side.
 				sb.append(matchStr.substring(startIndex, endIndex));
 				// Moves past the '#' itself, so the mark never reaches the output, whichever case
 				// runs below.
 				startIndex = endIndex + 1;
 				//4.将content追加到sb的对应位置
 				
 				switch(contentIndex){
 				case 0:
 					// At the first mark, sb holds exactly the i characters copied before it, so
 					// inserting at i is the same as appending. StringBuffer.insert writes the four
 					// letters "null" when content1 is null.
 					sb.insert(i, content1);
 					contentIndex = 1;
 					break;
 				case 1:
 					// Later marks append at sb.length(), after the literal text just copied; a
 					// null content2 likewise becomes the text "null".
 					sb.insert(sb.length(), content2);
 					contentIndex = 2;
 					break;
 				case 2:
 					// The third mark takes content3, after which contentIndex reaches 3.
 					sb.insert(sb.length(), content3);
 					// With contentIndex at 3, no case matches, so a fourth or later '#' is dropped
 					// while the text around it is still copied. For example, "a#b#c#d#e" with "1",
 					// "2", "3" gives "a1b2c3de".
 					contentIndex = 3;
 					break;
 				}
 			}
 			
 		}
 		//5.截取最后一个#号到字符串结尾，追加到sb末尾
 		if ( matchStr.charAt(matchStr.length()-1) != '#') {
 			// Copies the tail after the last '#', or the whole pattern when it has no '#'. When
 			// the pattern ends in '#', startIndex already equals its length, so the tail would be
 			// empty anyway. The test above reads the last character, so the pattern must not be
 			// empty: an empty string makes it index -1 and throw StringIndexOutOfBoundsException.
 			sb.append(matchStr.substring(startIndex, matchStr.length()));
 		}
 		
 		return sb.toString().trim();
 	}

}
