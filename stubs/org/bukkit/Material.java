package org.bukkit;

/** Stand-in (stubs/) for Bukkit's Material of the numeric item id era: the blocks and items the plugin names. */
public enum Material {
	AIR(0), STONE(1), GOLD_ORE(14), IRON_ORE(15), COAL_ORE(16), LOG(17), LEAVES(18), LAPIS_ORE(21), OBSIDIAN(49),
	DIAMOND_ORE(56), CROPS(59), WALL_SIGN(68), REDSTONE_ORE(73), GLOWING_REDSTONE_ORE(74), DIAMOND_SWORD(276),
	DIAMOND_PICKAXE(278), DIAMOND_AXE(279), DIAMOND_HOE(293), BUCKET(325), FISHING_ROD(346), GOLD_NUGGET(371);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	/** The material with that item id, or null. */
	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) {
				return material;
			}
		}
		return null;
	}
}
