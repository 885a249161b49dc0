/*
 * Cancels each entity explosion event it receives, so those explosions do not take effect.
 */
package me.taldelin.RPGplugin;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityExplodeEvent;

public class ExplodeListener implements Listener {

	@EventHandler 	                                      
	public void onEntityExplode (EntityExplodeEvent event) {
		// Returning early on already-cancelled events changes nothing, since they stay cancelled
		// either way.
		if(event.isCancelled()) return;
		event.setCancelled(true);
	}
}
