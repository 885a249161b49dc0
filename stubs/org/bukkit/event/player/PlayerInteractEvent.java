package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.block.Action;

/** Stand-in (stubs/) for Bukkit's PlayerInteractEvent: a player clicks a block. */
public class PlayerInteractEvent extends PlayerEvent implements Cancellable {
	private final Action action;
	private final Block clickedBlock;

	/**
	 * Bukkit's constructor also takes the item in hand and the clicked block face; this one takes
	 * neither.
	 */
	public PlayerInteractEvent(Player player, Action action, Block clickedBlock) {
		super(player);
		this.action = action;
		this.clickedBlock = clickedBlock;
	}

	public Action getAction() {
		return action;
	}

	public Block getClickedBlock() {
		return clickedBlock;
	}
}
