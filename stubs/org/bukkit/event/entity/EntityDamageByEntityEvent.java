package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/** Stand-in (stubs/) for Bukkit's EntityDamageByEntityEvent: an entity is hit by another. */
public class EntityDamageByEntityEvent extends EntityDamageEvent {
	private final Entity damager;

	public EntityDamageByEntityEvent(Entity damager, Entity entity) {
		super(entity);
		this.damager = damager;
	}

	public Entity getDamager() {
		return damager;
	}
}
