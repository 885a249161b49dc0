/*
 * Handles /stats by reading the sender's level and exp from the players section of the config. It
 * may raise the level by one, shows the progress, and marks the player able to change job at
 * listed levels. The exp target goes into the shared static RPGplugin.xpneeded, which the level-up
 * step and the display step both read. A target of 0 is treated as max level, and this includes a
 * level that has no Levels entry.
 */
package me.taldelin.RPGplugin;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class StatsCommandExecutor implements CommandExecutor {

	private RPGplugin plugin;

	public StatsCommandExecutor(RPGplugin plugin) {
		this.plugin = plugin;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		// The level-up check runs only when /stats is used, and it raises the level by at most one
		// step per call. For example, a player at level 0 with 1200 exp gets Levels.0 = 500;
		// since 1200 > 500, they become level 1 with 700 exp.
		if (cmd.getName().equalsIgnoreCase("stats")) {
			
			// getInt gives 0 when the player has no level entry, so such a player counts as level
			// 0.
			final int currentlevel = plugin.getConfig().getInt("players." + sender.getName().toString() + ".level");
			RPGplugin.xpneeded = plugin.getConfig().getInt("Levels." + currentlevel + ".xpneeded");
			
			// The comparison is strict, so exp exactly equal to the target does not level up.
			if(RPGplugin.xpneeded != 0 && plugin.getConfig().getInt("players." + sender.getName().toString() + ".exp") > RPGplugin.xpneeded){
				
				final int level = plugin.getConfig().getInt("players." + sender.getName().toString() + ".level");
				final int newlevel = level + 1;
				final int exp = plugin.getConfig().getInt("players." + sender.getName().toString() + ".exp");
				final int newexp = exp - RPGplugin.xpneeded;
				plugin.getConfig().set("players." + sender.getName().toString() + ".level", newlevel);
				plugin.getConfig().set("players." + sender.getName().toString() + ".exp", newexp);
				plugin.saveConfig();
				// Reloads the target for the new level so the display below shows it.
				RPGplugin.xpneeded = plugin.getConfig().getInt("Levels." + newlevel + ".xpneeded");
				
			}
				
				
			if(RPGplugin.xpneeded != 0){		
			sender.sendMessage(ChatColor.GREEN + "Level: " + plugin.getConfig().getInt("players." + sender.getName().toString() + ".level"));
			sender.sendMessage(ChatColor.GREEN + "Exp: " + plugin.getConfig().getInt("players." + sender.getName().toString() + ".exp") + "/" + RPGplugin.xpneeded);
			}else{
			sender.sendMessage(ChatColor.RED + "This is max level!");
			sender.sendMessage(ChatColor.GREEN + "Level: " + plugin.getConfig().getInt("players." + sender.getName().toString() + ".level"));
			// At max level, exp is reset to 0 on every call.
			plugin.getConfig().set("players." + sender.getName().toString() + ".exp", 0);
			plugin.saveConfig();
			}
			
			// Tests only that the key exists, not its boolean value; canchangejob is set true here
			// and never cleared.
			if(plugin.getConfig().contains("JobChangeLevels." + plugin.getConfig().getInt("players." + sender.getName().toString() + ".level"))){
				
				plugin.getConfig().set("players." + sender.getName().toString() + ".canchangejob", true);
				plugin.saveConfig();
			}
			return true;
		}
	
		// Returning false makes Bukkit show the command's usage message.
		return false;				
}}
