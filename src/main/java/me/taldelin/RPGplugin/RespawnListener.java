/*
 * Sends players marked as outlaws to the jail coordinates when they respawn.
 */
package me.taldelin.RPGplugin;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;

public class RespawnListener implements Listener {
	RPGplugin plugin;

	public RespawnListener(RPGplugin instance) {
		plugin = instance;
	}
	
		@EventHandler
	    public void onPlayerRespawn(PlayerRespawnEvent event) {

			if(plugin.getConfig().contains("players." + event.getPlayer().getName().toString() + ".outlaw")){
			// Uses the player's current world and whole-block jail coordinates; if a jail.location
			// key is absent, getInt gives 0 for that axis.
			event.setRespawnLocation(new Location (event.getPlayer().getWorld(), plugin.getConfig().getInt("jail.location.x"), plugin.getConfig().getInt("jail.location.y"), plugin.getConfig().getInt("jail.location.z")));	
			}
		}

}
