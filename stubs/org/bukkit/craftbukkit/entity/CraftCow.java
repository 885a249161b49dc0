package org.bukkit.craftbukkit.entity;

import org.bukkit.Location;
import org.bukkit.entity.Entity;

/** Stand-in (stubs/) for CraftBukkit's cow entity class. */
public class CraftCow extends Entity {
	public CraftCow(Location location) {
		super("CraftCow", location);
	}
}
