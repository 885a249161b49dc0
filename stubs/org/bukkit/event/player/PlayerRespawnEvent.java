package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Stand-in (stubs/) for Bukkit's PlayerRespawnEvent: a player respawns, already at the spawn. */
public class PlayerRespawnEvent extends PlayerEvent {
	public PlayerRespawnEvent(Player player) {
		super(player);
	}
}
