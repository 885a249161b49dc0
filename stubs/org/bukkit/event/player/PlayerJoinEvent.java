package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Stand-in (stubs/) for Bukkit's PlayerJoinEvent: a player joins the server. */
public class PlayerJoinEvent extends PlayerEvent {
	public PlayerJoinEvent(Player player) {
		super(player);
	}
}
