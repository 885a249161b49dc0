package org.bukkit.command;

/** Stand-in (stubs/) for Bukkit's CommandSender: a player or the console. */
public interface CommandSender {
	void sendMessage(String message);

	String getName();

	boolean isOp();

	boolean hasPermission(String name);
}
