/*
 * Reacts when a player damages an entity. A guardian who hits a player flagged as an outlaw sends
 * that player to the configured jail, gains exp, and may be paid. Separately, a player without the
 * hunter key cannot damage cows or pigs. Job keys, outlaw flags and jail coordinates all come from
 * the plugin's shared config.
 */
package me.taldelin.RPGplugin;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;

public class MobDamageListener implements Listener {

	private RPGplugin plugin;

	public MobDamageListener(RPGplugin plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onEntityDamageByEntity(EntityDamageByEntityEvent event) {
		Entity e = event.getEntity();

		// The hit being dealt is judged: its damager and entity.
		if (event.getDamager() instanceof Player) {
			Player p = (Player) event.getDamager();
			// A key check only, so any value stored under the guardian key counts.
			if (plugin.getConfig().contains("guardian." + p.getName().toString())) {
				if (e instanceof Player) {
					
					// The victim counts as an outlaw whenever the key exists, whatever its value.
					if (plugin.getConfig().contains("players." + ((HumanEntity) event.getEntity()).getName().toString() + ".outlaw")) {
						if (plugin.getConfig().contains("jail.location")) {
							// The jail's stored world name must match the guardian's world. The
							// teleport then uses the guardian's world with the integer x, y and z
							// from config.
							if (plugin.getConfig()
									.getString("jail.location.world")
									.equalsIgnoreCase(
											p.getWorld().getName().toString())) {
								e.teleport(new Location(p.getWorld(), plugin
										.getConfig().getInt(
												"jail.location.x"), plugin
										.getConfig().getInt("jail.location.y"),
										plugin.getConfig().getInt(
												"jail.location.z")));
								int exp = plugin.getConfig().getInt("players." + p.getName().toString() + ".exp");
								int newexp = exp + 5;
								plugin.getConfig().set("players." + p.getName().toString() + ".exp", newexp);
								plugin.saveConfig();
								// The nugget count and the amount in the message both come from
								// Guardian.JailPayment.
								if(RPGplugin.moneypayment == true){
									p.sendMessage(ChatColor.GREEN + "You earned " + plugin.getConfig().getInt("Guardian.JailPayment") + "GN for jailing criminal!");
									ItemStack money = new ItemStack(Material.GOLD_NUGGET, plugin.getConfig().getInt("Guardian.JailPayment"));
									p.getInventory().addItem(money);
								}
								
								((Player) e).sendMessage(ChatColor.RED
										+ "You have been jailed!");
								// Clearing outlaw and reward stops the same player from being
								// jailed again for the same bounty. The hit itself is cancelled,
								// so the jailed player takes no damage.
								plugin.getConfig().set("players." + ((Player) e).getName().toString() + ".outlaw", null);
								plugin.getConfig().set("players." + ((Player) e).getName().toString() + ".reward", null);
								plugin.saveConfig();
								event.setCancelled(true);
							} else {
								p.sendMessage(ChatColor.RED
										+ "Jail not set on this world!");
							}
						} else {
							p.sendMessage(ChatColor.RED
									+ "Server jail not set!");
						}
					}
				}
			}

			// This check runs even after a guardian branch. Animals are recognised by comparing
			// the entity's toString text with "CraftCow" and "CraftPig".
			if (!plugin.getConfig().contains("hunter." + p.getName().toString())
					&& (event.getEntity().toString().equalsIgnoreCase("CraftCow")
					|| event.getEntity().toString().equalsIgnoreCase("CraftPig"))) {
				event.setCancelled(true);
				p.sendMessage(ChatColor.RED + "You need to be hunter to kill animals!");
			}
		}
	}
}
