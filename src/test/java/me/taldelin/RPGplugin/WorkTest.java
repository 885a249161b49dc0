/*
 * A job holder is paid in nuggets and exp for ore, tree logs, ripe crops, milk and fish. Players
 * without that job are stopped with a message and a cancelled event, while blocks open to anyone
 * still break freely.
 */
package me.taldelin.RPGplugin;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Mining, woodcutting, farming, milking and fishing. */
public class WorkTest {
	@Test
	public void aMinerIsPaidForOre() throws Exception {
		// Lapis pays 2 nuggets, held beside the pickaxe from joining, and exp 10 is 5 for joining
		// plus 5 for the ore.
		Play play = new Play().run("join Alice", "Alice /rpgjob join miner", "set LAPIS_ORE 5 70 5", "break Alice 5 70 5", "inv Alice");
		play.shows("[Alice] You earned 2GN for mining!", "Alice has [DIAMOND_PICKAXE x1, GOLD_NUGGET x2]");
		assertEquals(10, play.config().getInt("players.Alice.exp"));
	}

	@Test
	public void nonMinersBreakOnlyStoneFromY50Up() throws Exception {
		// Stone at y 60 breaks for anyone, while stone at y 40 and ore even at y 80 are refused
		// with the same message. The line order is checked exactly.
		new Play().run("join Bob", "set STONE 3 60 3", "break Bob 3 60 3", "inv Bob", "set STONE 1 40 1", "break Bob 1 40 1", "set LAPIS_ORE 2 80 2",
				"break Bob 2 80 2").shows("Bob has []\n[Bob] you need to be miner to mine under level 50!\n(cancelled)\n"
						+ "[Bob] you need to be miner to mine under level 50!\n(cancelled)");
	}

	@Test
	public void aWoodcutterIsPaidForATreesLog() throws Exception {
		// Leaves at 1 68 5, four up and one over from the log, make it a tree.
		Play play = new Play().run("join Wes", "Wes /rpgjob join woodcutter", "set LOG 0 64 5", "set LEAVES 1 68 5", "break Wes 0 64 5", "inv Wes");
		play.shows("[Wes] You earned 1GN for woodcutting!", "Wes has [DIAMOND_AXE x1, GOLD_NUGGET x1]");
		assertEquals(10, play.config().getInt("players.Wes.exp"));
	}

	@Test
	public void onlyWoodcuttersChopTreesButAnyoneALoneLog() throws Exception {
		// A lone log with no leaves set breaks for anyone. With leaves at offsets 1,4,0 or -1,4,1
		// from the log, it counts as a tree and is refused.
		new Play().run("join Bob", "set LOG 9 64 9", "break Bob 9 64 9", "inv Bob", "set LOG 0 64 5", "set LEAVES 1 68 5", "break Bob 0 64 5",
				"set LOG 7 64 7", "set LEAVES 6 68 8", "break Bob 7 64 7")
				.shows("Bob has []\n[Bob] you need to be woodcutter to chop trees!\n(cancelled)\n[Bob] you need to be woodcutter to chop trees!\n(cancelled)");
	}

	@Test
	public void aFarmerIsPaidForRipeCropsAndOnlyFarmersPlantThem() throws Exception {
		// Crop data 7 is RIPE in CropState's order, and Fay may plant while Bob may not.
		Play play = new Play().run("join Fay", "join Bob", "Fay /rpgjob join farmer", "set CROPS 3 64 3 7", "break Fay 3 64 3", "place Fay CROPS 4 64 4",
				"inv Bob", "place Bob CROPS 5 64 5");
		play.shows("[Fay] You earned 2GN for farming!", "Bob has []\n[Bob] Only farmer can make farm!\n(cancelled)");
		assertEquals(10, play.config().getInt("players.Fay.exp"));
	}

	@Test
	public void unripeCropsPayNothingAndNonFarmersCannotBreakCrops() throws Exception {
		// Data 6, VERY_TALL, pays nothing even to a farmer, and Bob cannot break ripe crops.
		Play play = new Play().run("join Fay", "join Bob", "Fay /rpgjob join farmer", "set CROPS 3 64 3 6", "break Fay 3 64 3", "set CROPS 4 64 4 7",
				"break Bob 4 64 4");
		play.shows("[Bob] Only farmer can farm!\n(cancelled)");
		play.lacks("for farming");
	}

	@Test
	public void aFarmerIsPaidForMilkingAndNobodyElseMilks() throws Exception {
		// Bob's hold by id 325 gives him a BUCKET, so his refusal comes from the job and not from
		// the item.
		Play play = new Play().run("join Fay", "join Bob", "Fay /rpgjob join farmer", "hold Fay BUCKET", "interact Fay cow", "hold Bob 325", "inv Bob",
				"interact Bob cow");
		play.shows("[Fay] You earned 2GN for milking!", "Bob has [BUCKET x1]\n[Bob] You need to be farmer to milking!\n(cancelled)");
		assertEquals(10, play.config().getInt("players.Fay.exp"));
	}

	@Test
	public void aFisherIsPaidForACaughtFishAndNobodyElseFishes() throws Exception {
		// A bare fish pays 5, while fishing in the FISHING state adds nothing, as the unchanged
		// second inventory shows.
		Play play = new Play().run("join Finn", "join Bob", "Finn /rpgjob join fisher", "fish Finn", "inv Finn", "fish Finn FISHING", "inv Finn",
				"fish Bob");
		play.shows("[Finn] You earned 5GN for fishing!\nFinn has [FISHING_ROD x1, GOLD_NUGGET x5]\nFinn has [FISHING_ROD x1, GOLD_NUGGET x5]",
				"[Bob] You need to be fisher to fish!\n(cancelled)");
		assertEquals(10, play.config().getInt("players.Finn.exp"));
	}
}
