package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in (stubs/) for a Bukkit server: it loads the plugin that plugin.yml on the class path
 * names, runs its commands and prints, colour codes stripped, what players and the log are told.
 */
public class Server {
	private final File folder;
	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			print("[CONSOLE] " + message);
		}

		public String getName() {
			return "CONSOLE";
		}

		public boolean isOp() {
			return true;
		}

		public boolean hasPermission(String name) {
			return true;
		}
	};
	private JavaPlugin plugin;

	/** A server that runs in that folder: the plugin's data lies in its plugins/ folder. */
	public Server(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public void print(String text) {
		out.println(text.replaceAll("\u00A7.", ""));
	}

	/** Creates the main class of plugin.yml, gives it its data folder and logger, and enables it. */
	@SuppressWarnings("unchecked")
	public void load() throws Exception {
		Map<String, Object> description;
		try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		String name = (String) description.get("name");
		((Map<String, Map<String, String>>) description.get("commands")).forEach(
				(command, entry) -> commands.put(command, new PluginCommand(command, entry.get("usage"))));
		Logger logger = Logger.getAnonymousLogger();
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			public void publish(LogRecord record) {
				print(record.getLevel() + " [" + name + "] " + record.getMessage()
						+ (record.getThrown() == null ? "" : ": " + record.getThrown()));
			}

			public void flush() {
			}

			public void close() {
			}
		});
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.initialize(this, new File(folder, "plugins/" + name), logger);
		plugin.onEnable();
	}

	public void stop() {
		plugin.onDisable();
	}

	/** Runs a command line typed without its slash; an undeclared command is unknown. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		PluginCommand command = getPluginCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command");
			return false;
		}
		try {
			return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			plugin.getLogger().log(Level.SEVERE, "Unhandled exception executing command '" + words[0] + "'", e);
			return false;
		}
	}
}
