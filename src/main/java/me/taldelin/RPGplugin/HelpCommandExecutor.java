/*
 * Answers two chat commands with fixed coloured text: rpghelp sends version and author to any
 * sender, while rpgplugin sends a usage list only to players.
 */
package me.taldelin.RPGplugin;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HelpCommandExecutor implements CommandExecutor {
	
	private RPGplugin plugin;
	
	public HelpCommandExecutor(RPGplugin plugin) {this.plugin = plugin;}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Both checks need zero arguments, so rpghelp with any argument falls through to false.
		if(cmd.getName().equalsIgnoreCase("rpghelp") && args.length == 0){
			sender.sendMessage(ChatColor.GREEN + "RPGplugin v1.4.1");
			sender.sendMessage(ChatColor.GREEN + "by. exampledev");
			return true;
		}
		// A console sender fails the Player check and also ends at false.
		if(cmd.getName().equalsIgnoreCase("rpgplugin") && sender instanceof Player && args.length == 0){
			sender.sendMessage(ChatColor.GREEN + "RPGplugin v1.4 HELP:");
			sender.sendMessage(ChatColor.YELLOW + "/rpghelp -See rpgplugin info");
			sender.sendMessage(ChatColor.YELLOW + "/rpgjob list -List rpg jobs");
			sender.sendMessage(ChatColor.YELLOW + "/rpgjob join <jobname> -Join to job");
			sender.sendMessage(ChatColor.YELLOW + "/rpgjob reset <player> -Reset players job");
			sender.sendMessage(ChatColor.YELLOW + "/rpgjail set -Set jail location");
			sender.sendMessage(ChatColor.YELLOW + "/stats -See exp and level info");
			return true;
		}
		// Returning false makes Bukkit show the usage text registered for the command.
		return false;
	}
}
