package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

/** Stand-in (stubs/) for Bukkit's Inventory: 36 slots of stacks of up to 64, merged and taken by item id and durability. */
public class Inventory {
	protected final ItemStack[] contents = new ItemStack[36];

	/** Adds the stacks; answers what did not fit, by the index of the stack it is left of. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> leftover = new HashMap<>();
		for (int index = 0; index < items.length; index++) {
			ItemStack item = items[index];
			int left = item.getAmount();
			for (int pass = 0; pass < 2; pass++) {
				for (int slot = 0; slot < contents.length && left > 0; slot++) {
					ItemStack stack = contents[slot];
					if (pass == 1 && stack == null) {
						contents[slot] = stack = new ItemStack(item.getTypeId(), 0, item.getDurability());
					}
					if (stack != null && same(stack, item)) {
						int moved = Math.min(left, 64 - stack.getAmount());
						stack.setAmount(stack.getAmount() + moved);
						left -= moved;
					}
				}
			}
			if (left > 0) {
				leftover.put(index, new ItemStack(item.getTypeId(), left, item.getDurability()));
			}
		}
		return leftover;
	}

	public void removeItem(ItemStack... items) {
		for (ItemStack item : items) {
			int left = item.getAmount();
			for (int slot = 0; slot < contents.length && left > 0; slot++) {
				ItemStack stack = contents[slot];
				if (stack != null && same(stack, item)) {
					int taken = Math.min(left, stack.getAmount());
					stack.setAmount(stack.getAmount() - taken);
					left -= taken;
					if (stack.getAmount() == 0) {
						contents[slot] = null;
					}
				}
			}
		}
	}

	@Override
	public String toString() {
		return Arrays.stream(contents).filter(Objects::nonNull).toList().toString();
	}

	private static boolean same(ItemStack a, ItemStack b) {
		return a.getTypeId() == b.getTypeId() && a.getDurability() == b.getDurability();
	}
}
