package org.bukkit;

/** Stand-in (stubs/) for Bukkit's ChatColor: the colours the plugin uses, each printing as its colour code. */
public enum ChatColor {
	BLUE('9'), GREEN('a'), RED('c'), YELLOW('e');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
