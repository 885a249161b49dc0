package me.taldelin.RPGplugin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.Main;

/** Plays console actions on the stand-in server, in a server folder of its own, and reads back what came of them. */
class Play {
	final File folder;
	String out;

	Play() throws IOException {
		folder = Files.createTempDirectory(Files.createDirectories(Path.of("target", "servers")), "server").toFile();
	}

	/** Writes config.yml before a start, as a server owner does. */
	Play setup(String yaml) throws IOException {
		Path config = folder.toPath().resolve("plugins/RPGplugin/config.yml");
		Files.createDirectories(config.getParent());
		Files.writeString(config, yaml);
		return this;
	}

	/** Starts the server, takes the actions and stops it. */
	Play run(String... actions) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		Main.play(folder, new BufferedReader(new StringReader(String.join("\n", actions))), new PrintStream(bytes, true, StandardCharsets.UTF_8));
		out = bytes.toString(StandardCharsets.UTF_8).replace("\r\n", "\n");
		return this;
	}

	/** config.yml as the plugin left it. */
	FileConfiguration config() throws IOException {
		FileConfiguration config = new FileConfiguration();
		config.load(new File(folder, "plugins/RPGplugin/config.yml"));
		return config;
	}

	/** Each text ends a line of the output, one after another. */
	void shows(String... texts) {
		int from = 0;
		for (String text : texts) {
			from = out.indexOf(text + "\n", from);
			assertTrue("no lines '" + text + "' in order in:\n" + out, from >= 0);
			from += text.length();
		}
	}

	void lacks(String text) {
		assertFalse("'" + text + "' in:\n" + out, out.contains(text));
	}
}
