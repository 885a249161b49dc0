package org.bukkit.inventory;

import org.bukkit.Material;

/** Stand-in (stubs/) for Bukkit's PlayerInventory: the first slot is the one held in hand. */
public class PlayerInventory extends Inventory {
	/** The stack in hand, an AIR stack when the hand is empty. */
	public ItemStack getItemInHand() {
		return contents[0] != null ? contents[0] : new ItemStack(Material.AIR, 0);
	}

	public void setItemInHand(ItemStack stack) {
		contents[0] = stack.getTypeId() == 0 ? null : stack;
	}
}
