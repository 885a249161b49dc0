/*
 * Placing text on a sign creates a bank, shop, event or wanted record keyed by its x,y,z in
 * config.yml. Left and right clicks put things in and take them out, and sneaking switches to
 * whole stacks. Breaking or building over a sign removes the record. Only owners may break their
 * shops and events, other players cannot break a bank sign, and wanted signs are for guardians
 * naming outlaws.
 */
package me.taldelin.RPGplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.bukkit.configuration.file.FileConfiguration;
import org.junit.Test;

/** Bank, shop, event and wanted signs. */
public class SignTest {
	@Test
	public void theBankKeepsNuggetsOneByOneAndPaysThemOutByOneOrByTheStack() throws Exception {
		// Al deposits his 64 nuggets one click at a time and right-clicks one back, so he holds 1.
		// He deposits it again, and a sneaking right click takes all 64 out, leaving the account
		// at 0.
		Play play = new Play().run("join Bea", "join Al", "op Bea", "sign Bea 1 64 1 Bank", "hold Al GOLD_NUGGET 64",
				String.join("\n", Collections.nCopies(64, "click Al left 1 64 1")), "click Al right 1 64 1", "inv Al", "click Al left 1 64 1",
				"sneak Al on", "click Al right 1 64 1", "inv Al", "break Bea 1 64 1");
		play.shows("[Bea] You created bank sign!", "[Al] You add money to bank!", "[Al] You take money from bank!", "Al has [GOLD_NUGGET x1]",
				"[Al] You add money to bank!", "[Al] You take money stack from bank!", "Al has [GOLD_NUGGET x64]", "[Bea] Bank sign removed!");
		assertEquals(0, play.config().getInt("bank.account.Al.money"));
		assertFalse(play.config().contains("bank.sign.1,64,1"));
	}

	@Test
	public void theBankPaysOnlyWhatAnAccountHolds() throws Exception {
		// An empty account refuses both a single and a stack withdrawal, and a deposit needs
		// nuggets in hand.
		new Play().run("join Bea", "join Al", "op Bea", "sign Bea 1 64 1 Bank", "click Al right 1 64 1", "sneak Al on", "click Al right 1 64 1",
				"click Al left 1 64 1").shows("[Al] You bank account has no money!", "[Al] You bank account has no enough money!", "[Al] You need to hold money!");
	}

	@Test
	public void aShopIsStockedSoldFromEmptiedAndRemoved() throws Exception {
		// Sam sets logs as the shop's item and stocks it, and Bea buys one for 3 of her 5 nuggets.
		// Sam collects the 3, and breaking the sign returns him 9 logs.
		Play play = new Play().run("join Sam", "join Bea", "sign Sam 1 64 1 Shop|3", "hold Sam LOG 1", "click Sam left 1 64 1",
				"hold Sam LOG 9", "click Sam left 1 64 1", "sneak Sam on", "click Sam left 1 64 1", "hold Bea GOLD_NUGGET 5", "click Bea left 1 64 1",
				"inv Bea", "click Sam right 1 64 1", "break Sam 1 64 1", "inv Sam");
		play.shows("[Sam] You created shop sign!", "Sign: Shop | 3GN |  | ", "[Sam] Shop item has been set!", "[Sam] Added items to shop!",
				"[Sam] Added items to shop!", "Bea has [GOLD_NUGGET x2, LOG x1]", "[Sam] You take moneys!", "[Sam] Shop removed!",
				"Sam has [GOLD_NUGGET x3, LOG x9]");
		assertFalse(play.config().contains("shop.sign.1,64,1"));
	}

	@Test
	public void aShopNeedsAWholePriceNotBelowZeroAndSellsOnlyForEnoughNuggetsWhileStocked() throws Exception {
		// Only Shop|3 makes a record, because a missing, negative or non-numeric price is refused.
		// At 4 64 4 the shop has no item, so Sam's click asks for a block and Bea's 3 nuggets meet
		// an empty stock.
		Play play = new Play().run("join Sam", "join Bea", "sign Sam 1 64 1 Shop", "sign Sam 2 64 2 Shop|-1", "sign Sam 3 64 3 Shop|abc",
				"sign Sam 4 64 4 Shop|3", "click Sam left 4 64 4", "click Bea left 4 64 4", "hold Bea GOLD_NUGGET 2", "click Bea left 4 64 4",
				"hold Bea GOLD_NUGGET 3", "click Bea left 4 64 4", "click Sam right 4 64 4");
		play.shows("[Sam] You need to set price!", "[Sam] Price cannot be negative!", "[Sam] You created shop sign!", "[Sam] You need to hold block!",
				"[Bea] You need to hold money!", "[Bea] You need more money!", "[Bea] Shop is out of stock!", "[Sam] You have no money on this shop!");
		FileConfiguration config = play.config();
		assertFalse(config.contains("shop.sign.1,64,1") || config.contains("shop.sign.2,64,2") || config.contains("shop.sign.3,64,3"));
	}

	@Test
	public void anEventCollectsDonationsForItsOwner() throws Exception {
		// Eve's 5 logs and Bob's 3 and 1 all go to the event. Eve collects them, and breaking the
		// sign leaves her 9 and Bob none.
		Play play = new Play().run("join Eve", "join Bob", "sign Eve 1 64 1 Event", "hold Eve LOG 5", "click Eve left 1 64 1", "hold Bob LOG 3",
				"click Bob left 1 64 1", "sneak Bob on", "click Bob left 1 64 1", "click Eve right 1 64 1", "sneak Bob off", "hold Bob LOG 1",
				"click Bob left 1 64 1", "break Eve 1 64 1", "inv Eve", "inv Bob");
		play.shows("[Eve] You created event sign!", "[Eve] Event block has been set!", "[Eve] You take event items!", "[Eve] Event removed!",
				"Eve has [LOG x9]", "Bob has []");
	}

	@Test
	public void anEventTakesOnlyItsItemAndGivesOnlyToItsOwner() throws Exception {
		// Eve takes everything out at once, so the next take finds the event empty. Bob's stone is
		// not the event's log, and only Eve may take.
		new Play().run("join Eve", "join Bob", "sign Eve 1 64 1 Event", "hold Eve LOG 5", "click Eve left 1 64 1", "click Eve right 1 64 1",
				"hold Bob STONE 2", "click Bob left 1 64 1", "click Bob right 1 64 1")
				.shows("[Eve] Event is empty!", "[Bob] You don't have any matching items!", "[Bob] You are not owner on this event!");
	}

	@Test
	public void othersShopEventAndBankSignsCannotBeBroken() throws Exception {
		// Owning a shop at 16 4 1 still does not let Bob break Sam's shop, Eve's event or Bea's
		// bank. Each break is cancelled and all three records stay.
		Play play = new Play().run("join Sam", "join Eve", "join Bea", "join Bob", "op Bea", "sign Sam 1 64 1 Shop|3", "sign Eve 2 64 2 Event",
				"sign Bea 3 64 3 Bank", "sign Bob 16 4 1 Shop|5", "break Bob 1 64 1", "break Bob 2 64 2", "break Bob 3 64 3");
		play.shows("[Bob] You can't destroy others shops!\n(cancelled)", "[Bob] You can't destroy others events!\n(cancelled)",
				"[Bob] You can't destroy this bank sign!\n(cancelled)");
		FileConfiguration config = play.config();
		assertTrue(config.contains("shop.sign.1,64,1") && config.contains("event.sign.2,64,2") && config.contains("bank.sign.3,64,3"));
	}

	@Test
	public void whatAFullInventoryCannotTakeStaysInTheEventTheShopsAndTheBank() throws Exception {
		// The event holds 3000 logs, and Eve's inventory takes 2304 of them, 36 stacks of 64, so
		// 696 stay. With her inventory full, the shop's 100 money, the bank's 100 and Sam's 5 in
		// stock also stay.
		Play play = new Play().setup("event:\n  sign:\n    '1,64,1':\n      player: Eve\n      stack: 3000\n      item: 17\n"
				+ "shop:\n  sign:\n    '2,64,2':\n      player: Eve\n      price: 1\n      stack: 0\n      money: 100\n"
				+ "    '4,64,4':\n      player: Sam\n      price: 1\n      stack: 5\n      item: 1\n"
				+ "bank:\n  sign:\n    '3,64,3': true\n  account:\n    Eve:\n      money: 100\n")
				.run("join Eve", "set WALL_SIGN 1 64 1", "set WALL_SIGN 2 64 2", "set WALL_SIGN 3 64 3", "click Eve right 1 64 1",
						"click Eve right 2 64 2", "click Eve right 3 64 3", "sneak Eve on", "click Eve right 3 64 3", "set WALL_SIGN 4 64 4",
						"hold Eve GOLD_NUGGET 5", "click Eve left 4 64 4");
		FileConfiguration config = play.config();
		assertEquals(696, config.getInt("event.sign.1,64,1.stack"));
		assertEquals(100, config.getInt("shop.sign.2,64,2.money"));
		assertEquals(100, config.getInt("bank.account.Eve.money"));
		assertEquals(5, config.getInt("shop.sign.4,64,4.stack"));
	}

	@Test
	public void aGuardianPostsAndRemovesAWantedSign() throws Exception {
		// Killing Ina makes Olaf an outlaw worth 5, which the sign shows. Olaf cannot break the
		// sign but Gus can.
		Play play = new Play().run("join Gus", "join Olaf", "join Ina", "Gus /rpgjob join guardian", "kill Olaf Ina",
				"sign Gus 2 64 2 Wanted|Olaf", "break Olaf 2 64 2", "break Gus 2 64 2");
		play.shows("[Gus] You created wanted sign!", "Sign: Wanted | -+ Olaf +- | Reward: | 5GN", "[Olaf] You can't destroy this wanted sign!",
				"(cancelled)", "[Gus] Wanted sign removed!");
		assertFalse(play.config().contains("wanted.sign.2,64,2"));
	}

	@Test
	public void onlyGuardiansPostWantedSignsAndOnlyForOutlaws() throws Exception {
		// Ina is not an outlaw, so Gus is refused, and Bob has no guardian job.
		new Play().run("join Gus", "join Bob", "join Ina", "Gus /rpgjob join guardian", "sign Gus 1 64 1 Wanted|Ina", "sign Bob 2 64 2 Wanted|Ina")
				.shows("[Gus] This player is not criminal!", "[Bob] You need to be guardian!");
	}

	@Test
	public void placingABlockWhereASignStoodDropsItsRecord() throws Exception {
		// Placing stone at the sign's position removes the shop record.
		Play play = new Play().run("join Sam", "sign Sam 1 64 1 Shop|3", "place Sam STONE 1 64 1");
		assertFalse(play.config().contains("shop.sign.1,64,1"));
	}
}
