package me.taldelin.RPGplugin;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

/** Bank, shop, event and wanted signs. */
public class SignTest {
	@Test
	public void aGuardianPostsAndRemovesAWantedSign() throws Exception {
		Play play = new Play().run("join Gus", "join Olaf", "join Ina", "Gus /rpgjob join guardian", "kill Olaf Ina",
				"sign Gus 2 64 2 Wanted|Olaf", "break Olaf 2 64 2", "break Gus 2 64 2");
		play.shows("[Gus] You created wanted sign!", "Sign: Wanted | -+ Olaf +- | Reward: | 5GN", "[Olaf] You can't destroy this wanted sign!",
				"(cancelled)", "[Gus] Wanted sign removed!");
		assertFalse(play.config().contains("wanted.sign.2642"));
	}
}
