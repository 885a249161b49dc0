package org.bukkit.command;

/** Stand-in (stubs/) for Bukkit's Command: a command's name. */
public class Command {
	private final String name;

	protected Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
