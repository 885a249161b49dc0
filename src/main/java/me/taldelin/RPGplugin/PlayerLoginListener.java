/*
 * Registers config defaults for a joining player's level, experience, job-change flag and bank
 * balance, saves the config, then greets the player with the "message" string from the plugin's
 * static config.
 */
package me.taldelin.RPGplugin;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerLoginListener implements Listener {
    
    RPGplugin plugin;
    public PlayerLoginListener(RPGplugin instance){
        plugin = instance;
    }	

@EventHandler
    public void onPlayerJoin(PlayerJoinEvent event){
    // Paths are keyed by player name, matching the account keys the bank listener reads.
    plugin.getConfig().addDefault("players." + event.getPlayer().getName().toString() + ".level", 0);
    plugin.getConfig().addDefault("players." + event.getPlayer().getName().toString() + ".exp", 0);
    plugin.getConfig().addDefault("players." + event.getPlayer().getName().toString() + ".canchangejob", false);
    plugin.getConfig().addDefault("bank.account." + event.getPlayer().getName().toString() + ".money", 0);
    plugin.saveConfig();
    event.getPlayer().sendMessage(RPGplugin.config.getString("message"));
    
    
}
    
}
