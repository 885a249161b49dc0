package org.bukkit.inventory;

import org.bukkit.Material;

/** Stand-in (stubs/) for Bukkit's ItemStack: an item id, an amount and a durability. */
public class ItemStack {
	private final int type;
	private int amount;
	private final short durability;

	public ItemStack(Material type, int amount) {
		this(type.getId(), amount);
	}

	public ItemStack(int type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(int type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.durability = damage;
	}

	public int getTypeId() {
		return type;
	}

	public Material getType() {
		return Material.getMaterial(type);
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public short getDurability() {
		return durability;
	}

	@Override
	public String toString() {
		// Prints as TYPE xN, where Bukkit's ItemStack prints ItemStack{TYPE x N}.
		return getType() + " x" + amount;
	}
}
