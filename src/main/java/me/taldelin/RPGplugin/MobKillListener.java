/*
 * Handles deaths caused by players. A player killed by another player gets a custom death message
 * and bounty handling. A cow, pig or listed monster killed by a player earns exp and, optionally,
 * gold nuggets for a hunter or guardian. Bounties are kept under "players.<name>.reward" and
 * outlaw flags under "players.<name>.outlaw".
 */
package me.taldelin.RPGplugin;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;

public class MobKillListener implements Listener {
	private RPGplugin plugin;

	public MobKillListener(RPGplugin plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onKill(PlayerDeathEvent e) {
		if (!(e.getEntity() instanceof Player)) {
			return;
		}
		// Deaths without a player killer, such as falls or mobs, are ignored.
		if (!(e.getEntity().getKiller() instanceof Player)) {
			return;
		}

		String killed = e.getEntity().getName();
		String killer = e.getEntity().getKiller().getName();

		e.setDeathMessage(ChatColor.RED + killed + " has been slain by "
				+ killer);

		// For an outlaw victim, the killer receives nuggets equal to the victim's stored reward.
		// The reward is then set to 0, but the outlaw flag is left set.
		if (plugin.getConfig().contains("players." + killed.toString() + ".outlaw")) {
			e.getEntity().getKiller().sendMessage(ChatColor.GREEN + "You earned reward for killing criminal!");
			ItemStack money = new ItemStack(Material.GOLD_NUGGET, plugin.getConfig().getInt("players." + e.getEntity().getPlayer().getName().toString() + ".reward"));
			plugin.getConfig().set("players." + e.getEntity().getName().toString() + ".reward", 0);
			plugin.saveConfig();
			e.getEntity().getKiller().getInventory().addItem(money);
		} else {
			// killing an innocent player raises the killer's bounty and marks them as outlaw
			if (!(plugin.getConfig().contains("players." + e.getEntity().getKiller().getName().toString() + ".reward"))) {
				plugin.getConfig().set("players." + e.getEntity().getKiller().getName().toString() + ".reward", 5);
				plugin.saveConfig();
			} else {
				// Each further innocent kill adds 5. For example, a third kill leaves the reward
				// at 5 + 5 + 5 = 15.
				int reward = plugin.getConfig().getInt("players." + e.getEntity().getKiller().getName().toString() + ".reward");
				int newreward = reward + 5;
				plugin.getConfig().set("players." + e.getEntity().getKiller().getName().toString() + ".reward", newreward);
				plugin.saveConfig();
			}
			// Set on every innocent kill, so the killer's bounty becomes claimable by whoever
			// kills them next.
			plugin.getConfig().set("players." + killer.toString() + ".outlaw", true);
			plugin.saveConfig();
		}
	}

	@EventHandler
	public void onEntityDeath(EntityDeathEvent event) {
		Entity e = event.getEntity();
		// Only deaths whose last damage came from another entity are considered. Kills by fire or
		// falling after a player's hit are skipped.
		if (e.getLastDamageCause() instanceof EntityDamageByEntityEvent) {

			EntityDamageByEntityEvent nEvent = (EntityDamageByEntityEvent) e
					.getLastDamageCause();
			if (nEvent.getDamager() instanceof Player) {
				Player p = (Player) nEvent.getDamager();
				// Hunter is checked first, so the guardian branch applies only to a player with no
				// hunter key.
				if (plugin.getConfig().contains("hunter." + p.getName())) {
					// Entities are identified by their toString text, the same way as in the
					// damage listener.
					if (e.toString().equalsIgnoreCase("CraftCow") || e.toString().equalsIgnoreCase("CraftPig")) {
						int exp = plugin.getConfig().getInt("players." + p.getName().toString() + ".exp");
						int newexp = exp + 5;
						plugin.getConfig().set("players." + p.getName().toString() + ".exp", newexp);
						plugin.saveConfig();
						if(RPGplugin.moneypayment == true){
							p.sendMessage(ChatColor.GREEN + "You earned " + plugin.getConfig().getInt("Hunter.KillMobPayment") + "GN for hunting!");
							ItemStack money = new ItemStack(Material.GOLD_NUGGET, plugin.getConfig().getInt("Hunter.KillMobPayment"));
							p.getInventory().addItem(money);
						}
					}
				} else if (plugin.getConfig().contains("guardian." + p.getName())) {
					if (e.toString().equalsIgnoreCase("CraftSpider") || event.getEntity().toString().equalsIgnoreCase("CraftSkeleton") || event.getEntity().toString().equalsIgnoreCase("CraftZombie") || event.getEntity().toString().equalsIgnoreCase("CraftCreeper")) {
						// Sends the raw toString text of the killed entity to the player before
						// the reward.
						p.sendMessage(e.toString());
						int exp = plugin.getConfig().getInt("players." + p.getName().toString() + ".exp");
						int newexp = exp + 5;
						plugin.getConfig().set("players." + p.getName().toString() + ".exp", newexp);
						plugin.saveConfig();
						if(RPGplugin.moneypayment == true){
							// Guardians get a fixed 5 nuggets, while the hunter payment is read
							// from Hunter.KillMobPayment.
							p.sendMessage(ChatColor.GREEN + "You earned 5GN for killing monster!");
							ItemStack money = new ItemStack(Material.GOLD_NUGGET, 5);
							p.getInventory().addItem(money);
						}
					}
				}
			}
		}
	}
}
