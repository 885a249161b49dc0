package me.taldelin.RPGplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.bukkit.configuration.file.FileConfiguration;
import org.junit.Test;

/** The plugin as the server loads it from plugin.yml. */
public class ServerTest {
	@Test
	public void enablesWithItsCommandsAndWritesItsDefaults() throws Exception {
		Play play = new Play().run("join Alice", "Alice /rpgjob list", "Alice /nosuch");
		play.shows("INFO [RPGplugin] RPGplugin 1.4.2 has enabled successfully!", "[Alice] Avaliable jobs:", "[Alice] Unknown command",
				"INFO [RPGplugin] RPGplugin disabled!");
		FileConfiguration config = play.config();
		assertEquals(2, config.getInt("Miner.Payment"));
		assertEquals(0, config.get("Levels.6.xpneeded"));
		assertEquals(500, config.getInt("Levels.0.xpneeded"));
		assertFalse(config.getBoolean("players.Alice.canchangejob"));
	}

	@Test
	public void rpgpluginListsTheHelpToPlayersAndTheUsageToTheConsole() throws Exception {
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
