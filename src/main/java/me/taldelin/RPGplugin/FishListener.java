/*
 * Limits fishing to players with a fisher.<name> key and rewards their catches with 5 exp and,
 * when money payment is on, Fisher.FishPayment gold nuggets.
 */
package me.taldelin.RPGplugin;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.inventory.ItemStack;

public class FishListener implements Listener{
	private RPGplugin plugin;
	
	public FishListener(RPGplugin plugin) {
		this.plugin = plugin;
	}
	
	
	@EventHandler
	public void onPlayerFish(PlayerFishEvent event)
	{
		// Allow fisher to catch fish otherwise player can't fish
		if(plugin.getConfig().contains("fisher."+event.getPlayer().getName())==false)
		{
			// Non-fishers are cancelled at every fishing state, the cast included, so they cannot
			// fish at all.
			event.setCancelled(true);
			event.getPlayer().sendMessage(ChatColor.RED+"You need to be fisher to fish!");
		}
		else
		{
			// Only a caught fish pays; for fishers, every other state passes through with no
			// reward.
			if(event.getState().toString().equalsIgnoreCase("CAUGHT_FISH"))
			{
				int exp = plugin.getConfig().getInt("players."+event.getPlayer().getName().toString()+".exp");
				int newexp = exp + 5;
				plugin.getConfig().set("players."+event.getPlayer().getName().toString()+".exp", newexp);
				plugin.saveConfig();
				if(RPGplugin.moneypayment)
				{
					event.getPlayer().sendMessage(ChatColor.GREEN+"You earned " + plugin.getConfig().getInt("Fisher.FishPayment")+"GN for fishing!");
					ItemStack money = new ItemStack(Material.GOLD_NUGGET,plugin.getConfig().getInt("Fisher.FishPayment"));
					event.getPlayer().getInventory().addItem(money);
				}
			}
		}
	}
}
