package me.taldelin.RPGplugin;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

public class SignListener implements Listener {

	RPGplugin plugin;

	public SignListener(RPGplugin instance) {
		plugin = instance;
	}
	
	@EventHandler
	public void onSignChange(SignChangeEvent event) {
		
		if (RPGplugin.virtualmoneyallowed){
		
		// Only operators can create bank signs; for anyone else the sign stays as typed.
		if (event.getPlayer().isOp() && event.getLine(0).equalsIgnoreCase("Bank")) {
			
			final int x, y, z;
			
			x = event.getBlock().getX();
			y = event.getBlock().getY();
			z = event.getBlock().getZ();
			
			// The value true only marks the spot, because the key itself carries the position.
			plugin.getConfig().set("bank.sign." + x + "," + y + "," + z, true);
			plugin.saveConfig();
			event.setLine(0, "Bank");
			event.getPlayer().sendMessage(ChatColor.GREEN + "You created bank sign!");
			
		}
		
		}
		
	if(RPGplugin.shopsallowed){	
		
        if (event.getLine(0).equalsIgnoreCase("Shop")) {
        	
        	// An empty price line sends a prompt and stores nothing.
        	if(!event.getLine(1).equalsIgnoreCase("")){
        		
        		final int x, y, z;
        		
        		x = event.getBlock().getX();
        		y = event.getBlock().getY();
        		z = event.getBlock().getZ();
        		
        		final String price = event.getLine(1);
        		// A price line that is not a whole number makes parseInt throw
        		// NumberFormatException, so no shop entry is written.
        		int newprice = Integer.parseInt(price);
        		
        		if (newprice < 0) {
        			event.getPlayer().sendMessage(ChatColor.RED + "Price cannot be negative!");
        			return;
        		}
        		
        		plugin.getConfig().set("shop.sign." + x + "," + y + "," + z + ".player", event.getPlayer().getName().toString());
        		plugin.getConfig().set("shop.sign." + x + "," + y + "," + z + ".price", newprice);
        		// A new shop starts with stack 0, and a new sign on the same block overwrites the
        		// earlier entry for that position.
        		plugin.getConfig().set("shop.sign." + x + "," + y + "," + z + ".stack", 0);
        		plugin.saveConfig();
        		event.setLine(0, "Shop");
        		// For example, a price of 25 is shown as 25GN.
        		event.setLine(1, newprice + "GN");
        		event.getPlayer().sendMessage(ChatColor.GREEN + "You created shop sign!");
        		event.getPlayer().sendMessage(ChatColor.BLUE + "Now hit sign with block!");
        		
        	}else{
        	event.getPlayer().sendMessage("You need to set price!");
        	}
        }
        
	}
        if (event.getLine(0).equalsIgnoreCase("Event")) {
        		
        		final int x, y, z;
        		
        		x = event.getBlock().getX();
        		y = event.getBlock().getY();
        		z = event.getBlock().getZ();
      		
        		plugin.getConfig().set("event.sign." + x + "," + y + "," + z + ".player", event.getPlayer().getName().toString());
        		plugin.getConfig().set("event.sign." + x + "," + y + "," + z + ".stack", 0);
        		plugin.saveConfig();
        		event.setLine(0, "Event");
        		event.getPlayer().sendMessage(ChatColor.GREEN + "You created event sign!");
        		event.getPlayer().sendMessage(ChatColor.BLUE + "Now hit sign with block!");
        		
        	}
        
        if (event.getLine(0).equalsIgnoreCase("Wanted")) {
        	
        	// The creator only needs a guardian.<name> key to exist; its value is not checked.
        	if(plugin.getConfig().contains("guardian." + event.getPlayer().getName().toString())){
        	
        	// An empty name line ends the handling with no message.
        	if(!event.getLine(1).equalsIgnoreCase("")){
        		
            	// A dot is refused because it would split the config path, and the named player
            	// needs both an outlaw and a reward entry.
            	if(!event.getLine(1).contains(".") && plugin.getConfig().contains("players." + event.getLine(1).toString() + ".outlaw") && plugin.getConfig().contains("players." + event.getLine(1).toString() + ".reward")){
        		
        		final int x, y, z;
        		
        		x = event.getBlock().getX();
        		y = event.getBlock().getY();
        		z = event.getBlock().getZ();
        		
        		plugin.getConfig().set("wanted.sign." + x + "," + y + "," + z + ".player", event.getLine(1).toString());
        		plugin.getConfig().set("wanted.sign." + x + "," + y + "," + z + ".owner", event.getPlayer().getName().toString());
        		plugin.saveConfig();
        		event.setLine(3, plugin.getConfig().get("players." + event.getLine(1).toString() + ".reward").toString() + "GN");
        		event.setLine(0, "Wanted");
        		event.setLine(1, "-+ " + event.getLine(1) + " +-");
        		event.setLine(2, "Reward:");
        		event.getPlayer().sendMessage(ChatColor.GREEN + "You created wanted sign!");
        		
            	}else{
            		
            		event.getPlayer().sendMessage(ChatColor.RED + "This player is not criminal!");
            	}
        	}
        }else{
    		event.getPlayer().sendMessage(ChatColor.RED + "You need to be guardian!");
    	}   		
        }
}
}
