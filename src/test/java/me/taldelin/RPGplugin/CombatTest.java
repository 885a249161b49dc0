/*
 * Each test plays console actions on a fresh server folder through Play, then checks the players'
 * lines in order and the config.yml the plugin saves. Hunters and guardians earn nuggets and exp
 * from kills. Killing an innocent makes the killer an outlaw with a bounty. A guardian's hit sends
 * an outlaw to the jail an operator set in that world.
 */
package me.taldelin.RPGplugin;

import static org.junit.Assert.assertEquals;

import org.bukkit.configuration.file.FileConfiguration;
import org.junit.Test;

/** Hunting, guarding, bounties and the jail. */
public class CombatTest {
	@Test
	public void aHunterIsPaidForAPigAndOthersCannotHurtCows() throws Exception {
		Play play = new Play().run("join Hal", "join Ina", "Hal /rpgjob join hunter", "kill Hal pig", "hit Ina cow");
		play.shows("[Hal] You earned 2GN for hunting!", "[Ina] You need to be hunter to kill animals!\n(cancelled)");
		// The 10 exp is the 5 for joining plus 5 for the pig, while Ina, who has no job, has her
		// hit on the cow cancelled.
		assertEquals(10, play.config().getInt("players.Hal.exp"));
	}

	@Test
	public void aGuardianIsPaidForAMonster() throws Exception {
		Play play = new Play().run("join Gus", "Gus /rpgjob join guardian", "kill Gus zombie");
		play.shows("[Gus] CraftZombie", "[Gus] You earned 5GN for killing monster!");
		assertEquals(10, play.config().getInt("players.Gus.exp"));
	}

	@Test
	public void aGuardiansFirstHitJailsAnOutlaw() throws Exception {
		// Olaf becomes an outlaw by killing Ina. Gus's hit pays 50, is cancelled, moves Olaf to
		// the jail at 10 64 10 and clears his outlaw flag.
		Play play = new Play().run("join Gus", "join Olaf", "join Ina", "op Gus", "Gus /rpgjob join guardian", "tp Gus 10 64 10", "Gus /rpgjail set",
				"kill Olaf Ina", "hit Gus Olaf", "where Olaf");
		play.shows("[Gus] You earned 50GN for jailing criminal!", "[Olaf] You have been jailed!", "(cancelled)", "Olaf is at world 10.0 64.0 10.0");
		assertEquals(null, play.config().get("players.Olaf.outlaw"));
	}

	@Test
	public void aGuardianCannotJailWithoutAJailInTheirWorld() throws Exception {
		// The first hit finds no jail at all. After the jail is set in arena, a hit in world finds
		// none for that world.
		new Play().run("join Gus", "join Olaf", "join Ina", "op Gus", "Gus /rpgjob join guardian", "kill Olaf Ina", "hit Gus Olaf",
				"tp Gus 0 64 0 arena", "Gus /rpgjail set", "tp Gus 0 64 0 world", "hit Gus Olaf")
				.shows("[Gus] Server jail not set!", "[Gus] Jail not set on this world!");
	}

	@Test
	public void killingInnocentsRaisesABountyThatTheOutlawsKillerIsPaid() throws Exception {
		// Two innocent kills raise a bounty of 10 nuggets, all paid to Gus. The reward then reads
		// 0 but Olaf stays an outlaw.
		Play play = new Play().run("join Olaf", "join Ina", "join Gus", "kill Olaf Ina", "kill Olaf Ina", "kill Gus Olaf", "inv Gus");
		play.shows("Ina has been slain by Olaf", "[Gus] You earned reward for killing criminal!", "Gus has [GOLD_NUGGET x10]");
		FileConfiguration config = play.config();
		assertEquals(true, config.get("players.Olaf.outlaw"));
		assertEquals(0, config.get("players.Olaf.reward"));
	}

	@Test
	public void anOutlawRespawnsAtTheJail() throws Exception {
		// Only the outlaw goes to the jail, and Ina respawns at the world spawn, 0 64 0.
		new Play().run("join Gus", "join Olaf", "join Ina", "op Gus", "tp Gus 10 64 10", "Gus /rpgjail set", "kill Olaf Ina", "respawn Olaf", "respawn Ina")
				.shows("Olaf is at world 10.0 64.0 10.0", "Ina is at world 0.0 64.0 0.0");
	}
}
