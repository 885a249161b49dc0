package me.taldelin.RPGplugin;

import static org.junit.Assert.assertEquals;

import org.bukkit.configuration.file.FileConfiguration;
import org.junit.Test;

/** /rpgjob, /rpgjail and /stats. */
public class JobCommandTest {
	@Test
	public void rpgjailSetStoresTheOperatorsPlace() throws Exception {
		Play play = new Play().run("join Gus", "op Gus", "tp Gus 10.5 65 -3 arena", "Gus /rpgjail set");
		play.shows("[Gus] Jail set for world: arena");
		play.lacks("[Gus] /rpgjail");
		FileConfiguration config = play.config();
		assertEquals(10.5, config.get("jail.location.x"));
		assertEquals(65.0, config.get("jail.location.y"));
		assertEquals(-3.0, config.get("jail.location.z"));
		assertEquals("arena", config.get("jail.location.world"));
	}

	@Test
	public void statsRaisesTheLevelUpToTheMax() throws Exception {
		Play play = new Play().setup("players:\n  Ina:\n    level: 0\n    exp: 600\n  Max:\n    level: 6\n    exp: 40\n")
				.run("join Ina", "join Max", "Ina /stats", "Max /stats");
		play.shows("[Ina] Level: 1", "[Ina] Exp: 100/500", "[Max] This is max level!", "[Max] Level: 6");
		play.lacks("[Ina] /stats");
		assertEquals(6, play.config().getInt("players.Max.level"));
		assertEquals(0, play.config().getInt("players.Max.exp"));
	}
}
