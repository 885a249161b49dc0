/*
 * Rewards farmers for milking cows and stops others from doing it. When a cow is right-clicked
 * with a bucket in hand, a player with no farmer.<name> key is cancelled. A farmer instead gains 5
 * exp under players.<name>.exp and, if RPGplugin.moneypayment is set, Farmer.MilkingPayment gold
 * nuggets.
 */
package me.taldelin.RPGplugin;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.craftbukkit.entity.CraftCow;
import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Farmers who right-click a cow holding a bucket get 5 exp and, with moneypayment on, nuggets.
 * Non-farmers are cancelled.
 */
public class CowMilkListener implements Listener {
	private RPGplugin plugin;
	
	public CowMilkListener(RPGplugin plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onPlayerInteractEntity(PlayerInteractEntityEvent event)
	{
		// Allow farmer to milk the cow
		int FarmerMilkingPayment = RPGplugin.config.getInt("Farmer.MilkingPayment");
		Entity e = event.getRightClicked();
		// Cows are matched by the CraftBukkit implementation class; clicks on any other entity
		// pass untouched.
		if(e instanceof CraftCow) {
			if(plugin.getConfig().contains("farmer."+event.getPlayer().getName().toString())==false)
			{
				// Non-farmers are blocked only while holding a bucket.
				if(event.getPlayer().getItemInHand().getType() == Material.BUCKET)
				{
					event.getPlayer().sendMessage(ChatColor.RED+"You need to be farmer to milking!");
					event.setCancelled(true);
				}
			}
			else 
			{
				if(event.getPlayer().getItemInHand().getType() == Material.BUCKET)
				{
					// Paid on every bucket click on a cow, with no limit per cow or over time.
					int exp = plugin.getConfig().getInt("players."+event.getPlayer().getName().toString()+".exp");
					int newexp = exp + 5;
					plugin.getConfig().set("players."+event.getPlayer().getName().toString()+".exp", newexp);
					plugin.saveConfig();
					if(RPGplugin.moneypayment)
					{
						event.getPlayer().sendMessage(ChatColor.GREEN+"You earned " + FarmerMilkingPayment+"GN for milking!");
						ItemStack money = new ItemStack(Material.GOLD_NUGGET,FarmerMilkingPayment);
						event.getPlayer().getInventory().addItem(money);
					}
				}
			}
		}
	}
}
