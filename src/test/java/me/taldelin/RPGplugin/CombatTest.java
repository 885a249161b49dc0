package me.taldelin.RPGplugin;

import org.junit.Test;

/** Hunting, guarding, bounties and the jail. */
public class CombatTest {
	@Test
	public void aGuardiansFirstHitJailsAnOutlaw() throws Exception {
		new Play().run("join Gus", "join Olaf", "join Ina", "op Gus", "Gus /rpgjob join guardian", "tp Gus 10 64 10", "Gus /rpgjail set",
				"kill Olaf Ina", "hit Gus Olaf", "where Olaf")
				.shows("[Gus] You earned 50GN for jailing criminal!", "[Olaf] You have been jailed!", "(cancelled)", "Olaf is at world 10.0 64.0 10.0");
	}

	@Test
	public void onlyHuntersHurtCowsAndPigs() throws Exception {
		Play play = new Play().run("join Ina", "join Hal", "Hal /rpgjob join hunter", "hit Ina pig", "hit Hal cow");
		play.shows("[Ina] You need to be hunter to kill animals!", "(cancelled)");
		play.lacks("[Hal] You need to be hunter");
	}
}
