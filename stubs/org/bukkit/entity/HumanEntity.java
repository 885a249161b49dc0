/*
 * Bukkit's HumanEntity is an interface; this is a class, and its held item is always inventory
 * slot 0.
 */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** Stand-in (stubs/) for Bukkit's HumanEntity: a named entity with an inventory. */
public class HumanEntity extends Entity {
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();

	public HumanEntity(String name, Location location) {
		super("CraftPlayer{name=" + name + "}", location);
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}
}
