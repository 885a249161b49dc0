/*
 * With tools, shops and the bank off, joining a job still works but gives no tool. Shop and bank
 * signs, whether new or already in config.yml, do nothing.
 */
package me.taldelin.RPGplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.bukkit.configuration.file.FileConfiguration;
import org.junit.Test;

/** ToolsAllowed, ShopsAllowed and BankAllowed set false (a JVM of its own, as the plugin's flags are set once). */
public class FlagsOffTest {
	@Test
	public void joinsGiveNoToolAndShopAndBankSignsAreInert() throws Exception {
		// The shop and bank records are written before the start and the WALL_SIGN blocks are put
		// back at their places, so the clicks reach existing signs.
		Play play = new Play().setup("ShopsAllowed: false\nBankAllowed: false\nToolsAllowed: false\n"
				+ "shop:\n  sign:\n    '1,64,1':\n      player: Sam\n      price: 1\n      stack: 5\n      item: 17\n"
				+ "bank:\n  sign:\n    '2,64,2': true\n  account:\n    Al:\n      money: 5\n")
				.run("join Al", "op Al", "Al /rpgjob join miner", "inv Al", "sign Al 3 64 3 Shop|2", "sign Al 4 64 4 Bank", "set WALL_SIGN 1 64 1",
						"set WALL_SIGN 2 64 2", "hold Al GOLD_NUGGET 3", "click Al left 1 64 1", "click Al right 2 64 2", "click Al left 2 64 2", "inv Al");
		play.shows("[Al] You joined to job miner", "Al has []", "Sign: Shop | 2 |  | ", "Sign: Bank |  |  | ", "Al has [GOLD_NUGGET x3]");
		FileConfiguration config = play.config();
		// Al's deposit and withdrawal leave the account at 5 and his 3 nuggets in hand, and the
		// shop's stack stays 5.
		assertEquals(5, config.getInt("bank.account.Al.money"));
		assertEquals(5, config.getInt("shop.sign.1,64,1.stack"));
		assertFalse(config.contains("shop.sign.3,64,3") || config.contains("bank.sign.4,64,4"));
	}
}
