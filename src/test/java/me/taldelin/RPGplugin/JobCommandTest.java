/*
 * Covers the job, jail and stats commands as seen in the replies and in config.yml. Joining
 * records the job under its lower-case name and under hasjob. Changing it needs a job-change
 * level, /rpgjail set stores the operator's position, and /stats turns exp into levels.
 */
package me.taldelin.RPGplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.configuration.file.FileConfiguration;
import org.junit.Test;

/** /rpgjob, /rpgjail and /stats. */
public class JobCommandTest {
	@Test
	public void listNamesTheJobs() throws Exception {
		new Play().run("join Alice", "Alice /rpgjob list").shows("[Alice] Avaliable jobs:", "[Alice] Woodcutter, miner, farmer, guardian, hunter, (fisher)");
	}

	@Test
	public void joinGivesTheJobFiveExpAndItsTool() throws Exception {
		// MINER is accepted in capitals and echoed as typed but saved as miner. Mia's second join
		// and the console's join are both refused, and the console gets no hasjob entry.
		Play play = new Play().run("join Wes", "join Mia", "join Fay", "join Hal", "join Gus", "join Finn", "Wes /rpgjob join woodcutter",
				"Mia /rpgjob join MINER", "Fay /rpgjob join farmer", "Hal /rpgjob join hunter", "Gus /rpgjob join guardian", "Finn /rpgjob join fisher",
				"inv Wes", "inv Mia", "inv Fay", "inv Hal", "inv Gus", "inv Finn", "Mia /rpgjob join fisher", "console /rpgjob join miner");
		play.shows("[Mia] You joined to job MINER", "[Mia] You gain 5 exp for joining job!", "Wes has [DIAMOND_AXE x1]", "Mia has [DIAMOND_PICKAXE x1]",
				"Fay has [DIAMOND_HOE x1]", "Hal has [DIAMOND_SWORD x1]", "Gus has [DIAMOND_SWORD x1]", "Finn has [FISHING_ROD x1]",
				"[Mia] You already have job!");
		FileConfiguration config = play.config();
		assertEquals(true, config.get("miner.Mia"));
		assertEquals(true, config.get("hasjob.Mia"));
		assertEquals(5, config.getInt("players.Mia.exp"));
		assertFalse(config.contains("fisher.Mia") || config.contains("hasjob.CONSOLE"));
	}

	@Test
	public void changeSwapsTheJobOnceAtAJobChangeLevel() throws Exception {
		// With both levels needing 1 exp, the 5 exp from joining lifts Alice one level per /stats,
		// so two calls reach level 2, a job-change level by default. The change then uses up
		// canchangejob.
		Play play = new Play().setup("Levels:\n  '0':\n    xpneeded: 1\n  '1':\n    xpneeded: 1\n")
				.run("join Alice", "Alice /rpgjob join miner", "Alice /stats", "Alice /stats", "Alice /rpgjob change fisher");
		play.shows("[Alice] Level: 2", "[Alice] You job is now fisher");
		FileConfiguration config = play.config();
		assertEquals(true, config.get("fisher.Alice"));
		assertFalse(config.contains("miner.Alice"));
		assertEquals(false, config.get("players.Alice.canchangejob"));
	}

	@Test
	public void changeNeedsTheLevelAndAJob() throws Exception {
		// Alice has the job but is at level 0, while Bob has level 2 from config.yml but no job
		// and gets Player not found.
		new Play().setup("players:\n  Bob:\n    level: 2\n").run("join Alice", "join Bob", "Alice /rpgjob join miner", "Alice /rpgjob change fisher",
				"Bob /stats", "Bob /rpgjob change fisher").shows("[Alice] You need to be job change level!", "[Bob] Player not found!");
	}

	@Test
	public void anOperatorResetsAPlayersJob() throws Exception {
		// Reset clears Alice's miner entry so she can join again, and an unknown name gets Player
		// not found.
		Play play = new Play().run("join Alice", "join Gus", "op Gus", "Alice /rpgjob join miner", "Gus /rpgjob reset Alice", "Gus /rpgjob reset Nobody",
				"Alice /rpgjob join fisher");
		play.shows("[Gus] Player Alice job is reseted now!", "[Gus] Player not found!", "[Alice] You joined to job fisher");
		assertFalse(play.config().contains("miner.Alice"));
	}

	@Test
	public void rpgjailSetStoresTheOperatorsPlace() throws Exception {
		Play play = new Play().run("join Gus", "op Gus", "tp Gus 10.5 65 -3 arena", "Gus /rpgjail set");
		play.shows("[Gus] Jail set for world: arena");
		// The usage line is what PluginCommand sends when the executor returns false, so its
		// absence shows the command succeeded.
		play.lacks("[Gus] /rpgjail");
		FileConfiguration config = play.config();
		assertEquals(10.5, config.get("jail.location.x"));
		assertEquals(65.0, config.get("jail.location.y"));
		assertEquals(-3.0, config.get("jail.location.z"));
		assertEquals("arena", config.get("jail.location.world"));
	}

	@Test
	public void rpgjailIsForOperatorsOnly() throws Exception {
		Play play = new Play().run("join Bob", "Bob /rpgjail set");
		// A non-operator gets the usage back, meaning the executor returned false, and nothing is
		// stored.
		play.shows("[Bob] /rpgjail set (as an operator)");
		assertFalse(play.config().contains("jail.location"));
	}

	@Test
	public void statsRaisesTheLevelUpToTheMax() throws Exception {
		// Ina's 600 exp passes level 0's 500 and leaves 100 toward level 1's 1000. Max at level 6,
		// whose need is 0 by default, stays there with exp reset to 0 and canchangejob set.
		Play play = new Play().setup("players:\n  Ina:\n    level: 0\n    exp: 600\n  Max:\n    level: 6\n    exp: 40\n")
				.run("join Ina", "join Max", "Ina /stats", "Max /stats");
		play.shows("[Ina] Level: 1", "[Ina] Exp: 100/1000", "[Max] This is max level!", "[Max] Level: 6");
		play.lacks("[Ina] /stats");
		assertEquals(6, play.config().getInt("players.Max.level"));
		assertEquals(0, play.config().getInt("players.Max.exp"));
		assertTrue(play.config().getBoolean("players.Max.canchangejob"));
	}

	@Test
	public void expEqualToWhatIsNeededDoesNotLevelUp() throws Exception {
		// A level-up needs more exp than the need, so 500 against 500 stays at level 0.
		new Play().setup("players:\n  Eve:\n    exp: 500\n").run("join Eve", "Eve /stats").shows("[Eve] Level: 0", "[Eve] Exp: 500/500");
	}
}
