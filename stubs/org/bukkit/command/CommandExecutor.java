package org.bukkit.command;

/** Stand-in (stubs/) for Bukkit's CommandExecutor: false sends the sender the command's usage. */
public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
