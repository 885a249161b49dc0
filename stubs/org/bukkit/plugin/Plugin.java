package org.bukkit.plugin;

import java.util.logging.Logger;

/** Stand-in (stubs/) for Bukkit's Plugin: what the server starts, stops and logs for. */
public interface Plugin {
	void onEnable();

	void onDisable();

	Logger getLogger();
}
