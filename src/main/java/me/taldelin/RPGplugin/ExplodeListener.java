package me.taldelin.RPGplugin;

import java.awt.List;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.EntityExplodeEvent;

public class ExplodeListener {

	@EventHandler 	                                      
	public void onEntityExplode (EntityExplodeEvent event, Location location, List blocks,                          
	float yield) {
		if(event.isCancelled()) return;
		// Any explosion that arrives here uncancelled is cancelled. Explosions that are already
		// cancelled are left alone.
		event.setCancelled(true);
	}
}
