package me.taldelin.RPGplugin;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Mining, woodcutting, farming, milking and fishing. */
public class WorkTest {
	@Test
	public void aMinerIsPaidForOre() throws Exception {
		Play play = new Play().run("join Alice", "Alice /rpgjob join miner", "set LAPIS_ORE 5 70 5", "break Alice 5 70 5", "inv Alice");
		play.shows("[Alice] You earned 2GN for mining!", "Alice has [DIAMOND_PICKAXE x1, GOLD_NUGGET x2]");
		assertEquals(10, play.config().getInt("players.Alice.exp"));
	}
}
