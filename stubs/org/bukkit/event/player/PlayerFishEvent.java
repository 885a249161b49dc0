package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

/** Stand-in (stubs/) for Bukkit's PlayerFishEvent: a player's fishing rod in one of its states. */
public class PlayerFishEvent extends PlayerEvent implements Cancellable {
	public enum State {
		FISHING, CAUGHT_FISH, CAUGHT_ENTITY, IN_GROUND, FAILED_ATTEMPT
	}

	private final State state;

	public PlayerFishEvent(Player player, State state) {
		super(player);
		this.state = state;
	}

	public State getState() {
		return state;
	}
}
