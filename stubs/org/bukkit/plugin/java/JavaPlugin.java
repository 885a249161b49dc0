package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

/** Stand-in (stubs/) for Bukkit's JavaPlugin: a plugin's server, logger, commands and config.yml. */
public abstract class JavaPlugin implements Plugin {
	private Server server;
	private File configFile;
	private Logger logger;
	private FileConfiguration config;

	/** Called by the server before onEnable. */
	public final void initialize(Server server, File dataFolder, Logger logger) {
		this.server = server;
		this.configFile = new File(dataFolder, "config.yml");
		this.logger = logger;
	}

	@Override
	public void onEnable() {
	}

	@Override
	public void onDisable() {
	}

	public Server getServer() {
		return server;
	}

	@Override
	public Logger getLogger() {
		return logger;
	}

	/** The command plugin.yml declares under that name, or null. */
	public PluginCommand getCommand(String name) {
		return server.getPluginCommand(name);
	}

	/** Always the same configuration; the first call reads config.yml if there is one. */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration();
			try {
				config.load(configFile);
			} catch (IOException e) {
				logger.log(Level.SEVERE, "Cannot load " + configFile, e);
			}
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch (IOException e) {
			logger.log(Level.SEVERE, "Could not save config to " + configFile, e);
		}
	}
}
