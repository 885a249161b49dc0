package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.event.entity.EntityDamageEvent;

/** Stand-in (stubs/) for Bukkit's Entity: a mob or player with a position; it prints as its CraftBukkit class. */
public class Entity {
	private final String type;
	private Location location;
	private EntityDamageEvent lastDamageCause;

	public Entity(String type, Location location) {
		this.type = type;
		this.location = location;
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}

	/** The last hit that went through, recorded after its event. */
	public EntityDamageEvent getLastDamageCause() {
		return lastDamageCause;
	}

	public void setLastDamageCause(EntityDamageEvent event) {
		lastDamageCause = event;
	}

	@Override
	public String toString() {
		return type;
	}
}
