/*
 * Starts the plugin as the server loads it and checks its enable and disable messages and the
 * defaults it writes to config.yml. It also checks what a join records, the two help commands, and
 * that explosions are cancelled.
 */
package me.taldelin.RPGplugin;

import static org.junit.Assert.assertEquals;

import org.bukkit.configuration.file.FileConfiguration;
import org.junit.Test;

/** The plugin as the server loads it from plugin.yml, joining, help and explosions. */
public class ServerTest {
	@Test
	public void enablesWithItsDefaultsAndKeepsPlayersAcrossARestart() throws Exception {
		Play play = new Play().run("join Alice", "Alice /rpgjob join miner");
		play.shows("INFO [RPGplugin] RPGplugin 1.4.2 has enabled successfully!", "INFO [RPGplugin] RPGplugin disabled!");
		FileConfiguration config = play.config();
		assertEquals(2, config.getInt("Miner.Payment"));
		assertEquals(0, config.get("Levels.6.xpneeded"));
		assertEquals(true, config.get("JobChangeLevels.2"));
		// Running again on the same Play reuses its folder, so Alice's 5 exp and her miner job
		// survive the restart.
		play.run("join Alice", "Alice /stats", "Alice /rpgjob join fisher");
		play.shows("[Alice] Exp: 5/500", "[Alice] You already have job!");
	}

	@Test
	public void joiningWelcomesThePlayerAndOpensTheirEntries() throws Exception {
		// The welcome text comes from the message key written before the start. The join opens
		// level, exp, canchangejob and a bank account at zero or false.
		Play play = new Play().setup("message: Welcome to the mines\n").run("join Alice");
		play.shows("[Alice] Welcome to the mines");
		FileConfiguration config = play.config();
		assertEquals(0, config.get("players.Alice.level"));
		assertEquals(0, config.get("players.Alice.exp"));
		assertEquals(false, config.get("players.Alice.canchangejob"));
		assertEquals(0, config.get("bank.account.Alice.money"));
	}

	@Test
	public void rpghelpShowsThePluginInfo() throws Exception {
		new Play().run("join Alice", "Alice /rpghelp").shows("[Alice] RPGplugin v1.4.1", "[Alice] by. exampledev");
	}

	@Test
	public void rpgpluginListsTheHelpToPlayersAndTheUsageToTheConsole() throws Exception {
		// The console is refused with the usage, while Alice gets the help without it.
		Play play = new Play().run("join Alice", "Alice /rpgplugin", "console /rpgplugin");
		play.shows("[Alice] RPGplugin v1.4 HELP:", "[Alice] /rpgjob join <jobname> -Join to job", "[Alice] /stats -See exp and level info",
				"[CONSOLE] /rpgplugin (as a player)");
		play.lacks("[Alice] /rpgplugin (as a player)");
	}

	@Test
	public void explosionsAreCancelled() throws Exception {
		new Play().run("explode 3 64 3").shows("(cancelled)");
	}
}
