/*
 * Handles /rpgjail set, which stores the sending player's position as the jail. Only ops or
 * holders of RPGplugin.jail.set, sending as a player with exactly one argument, can set it. x, y
 * and z go under jail.location as doubles, with the world name beside them, and the config is
 * saved at once.
 */
package me.taldelin.RPGplugin;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class JailCommandExecutor implements CommandExecutor {
	private RPGplugin plugin;
	
	public JailCommandExecutor(RPGplugin plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {
		// Set jail location to the sender's position
		if((sender.isOp()||sender.hasPermission("RPGplugin.jail.set"))&&cmd.getName().equalsIgnoreCase("rpgjail")&&sender instanceof Player&&args.length == 1) 
		{
			if(args.length > 0&&args[0].equalsIgnoreCase("set"))
			{
				// Coordinates keep their fraction, so the exact standing spot is saved rather than
				// the block corner.
				plugin.getConfig().set("jail.location.x", ((Player)sender).getLocation().getX());
				plugin.getConfig().set("jail.location.y", ((Player)sender).getLocation().getY());
				plugin.getConfig().set("jail.location.z", ((Player)sender).getLocation().getZ());
				plugin.getConfig().set("jail.location.world", ((Player)sender).getWorld().getName());
				plugin.saveConfig();
				sender.sendMessage(ChatColor.GREEN+"Jail set for world: "+ ChatColor.YELLOW+((Player)sender).getWorld().getName().toString());
				return true;
			}
			
			
		}
		// Calls that set nothing return false, so Bukkit shows the command's usage message.
		return false;
	}

}
