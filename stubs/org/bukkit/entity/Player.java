package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;

/** Stand-in (stubs/) for Bukkit's Player: the server prints each message the player gets. */
public class Player extends HumanEntity implements CommandSender {
	private final Server server;
	private boolean op, sneaking;
	private Player killer;

	public Player(Server server, String name, Location location) {
		super(name, location);
		this.server = server;
	}

	@Override
	public void sendMessage(String message) {
		server.print("[" + getName() + "] " + message);
	}

	@Override
	public boolean isOp() {
		return op;
	}

	public void setOp(boolean value) {
		op = value;
	}

	/** Nothing declares the plugin's permissions, so, as on a server, only operators have them. */
	@Override
	public boolean hasPermission(String name) {
		return op;
	}

	public boolean isSneaking() {
		return sneaking;
	}

	public void setSneaking(boolean sneak) {
		sneaking = sneak;
	}

	/** The player whose hit killed this one. */
	public Player getKiller() {
		return killer;
	}

	public void setKiller(Player killer) {
		this.killer = killer;
	}

	public Player getPlayer() {
		return this;
	}
}
