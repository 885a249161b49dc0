/*
 * Runs "event" signs stored under "event.sign.<x>,<y>,<z>": a pool of one item type that other
 * players donate into and the owner collects. The owner's first left-click fixes the item type
 * with a count of 0. Later left-clicks by other players add one held item, or the whole held stack
 * when sneaking. The owner's right-click hands out the pooled count and keeps what did not fit,
 * with every change saved to the plugin config.
 */
package me.taldelin.RPGplugin;

import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractListenerEvent implements Listener {
    RPGplugin plugin;
    public PlayerInteractListenerEvent(RPGplugin instance){
        plugin = instance;
    }	

@EventHandler
    public void onPlayerInteract(PlayerInteractEvent event){
    if(event.getAction() == Action.RIGHT_CLICK_BLOCK && event.getClickedBlock().getType().toString().equalsIgnoreCase("WALL_SIGN")){
        int x = event.getClickedBlock().getX();
        int y = event.getClickedBlock().getY();
        int z = event.getClickedBlock().getZ();
        // Signs with no recorded owner are ignored on right-click.
        if(plugin.getConfig().contains("event.sign." + x+","+y+","+z + ".player")){
            if(plugin.getConfig().get("event.sign." + x+","+y+","+z + ".player").toString().equalsIgnoreCase(event.getPlayer().getName().toString())){
                if(plugin.getConfig().getInt("event.sign." + x+","+y+","+z + ".stack") > 0 ){
                    // The pooled count is handed back as a single stack of the stored type id.
                    ItemStack stack = new ItemStack(plugin.getConfig().getInt("event.sign." + x+","+y+","+z + ".item"), plugin.getConfig().getInt("event.sign." + x+","+y+","+z + ".stack"));
                    HashMap<Integer, ItemStack> leftover = event.getPlayer().getInventory().addItem(stack);
                    // Only the part that did not fit stays pooled, e.g. 50 stored with room for 30
                    // leaves 20.
                    plugin.getConfig().set("event.sign." + x+","+y+","+z + ".stack" ,leftover.isEmpty() ? 0 : leftover.get(0).getAmount());
                    plugin.saveConfig();
                    event.getPlayer().sendMessage(ChatColor.GREEN + "You take event items!");
                }else{
                    event.getPlayer().sendMessage(ChatColor.RED + "Event is empty!");
                }
            }else{
                event.getPlayer().sendMessage(ChatColor.RED + "You are not owner on this event!");
            }
        }
        
    }
    if(event.getAction() == Action.LEFT_CLICK_BLOCK && event.getClickedBlock().getType().toString().equalsIgnoreCase("WALL_SIGN")){
        int x = event.getClickedBlock().getX();
        int y = event.getClickedBlock().getY();
        int z = event.getClickedBlock().getZ();
        // Unlike right-click, this checks for the sign section itself and then reads the owner
        // value from it.
        if(plugin.getConfig().contains("event.sign." + x+","+y+","+z)){
            if(plugin.getConfig().get("event.sign." + x+","+y+","+z + ".player").toString().equalsIgnoreCase(event.getPlayer().getName().toString())){
                // The item type can be set only once; later left-clicks by the owner are refused.
                if(!plugin.getConfig().contains("event.sign." + x+","+y+","+z + ".item")){
                    if(!event.getPlayer().getItemInHand().getType().toString().equalsIgnoreCase("AIR")){
                        plugin.getConfig().set("event.sign." + x+","+y+","+z + ".item" , event.getPlayer().getItemInHand().getTypeId());
                        // The count starts at 0 and the owner's held item is not taken.
                        plugin.getConfig().set("event.sign." + x+","+y+","+z + ".stack" , 0);
                        plugin.saveConfig();
                        event.getPlayer().sendMessage(ChatColor.GREEN + "Event block has been set!");
                    }else{
                        event.getPlayer().sendMessage(ChatColor.RED + "You need to hold block!");
                    }
                   
                }else{
                    event.getPlayer().sendMessage(ChatColor.RED + "Block is already set!");
                }
            }else{
                // An unset item reads as 0, so the item != 0 checks below refuse donations until
                // the owner has chosen a type.
                int item = plugin.getConfig().getInt("event.sign." + x+","+y+","+z + ".item");
                // The sneaking flag cannot change inside the handler, so only one of the two
                // donation branches runs per click.
                if(event.getPlayer().isSneaking()){
                    if(item != 0 && event.getPlayer().getItemInHand().getTypeId() == item){
                        int stack =  plugin.getConfig().getInt("event.sign." + x+","+y+","+z + ".stack");
                        // The count grows by the whole held amount, read before the removal
                        // empties the hand, e.g. 3 pooled and 16 held gives 19.
                        int value = stack +  event.getPlayer().getInventory().getItemInHand().getAmount();
                        Inventory inv = event.getPlayer().getInventory();
                        ItemStack remitems = new ItemStack(event.getPlayer().getItemInHand().getTypeId(), event.getPlayer().getInventory().getItemInHand().getAmount(), event.getPlayer().getItemInHand().getDurability());
                        inv.removeItem(remitems);
                        plugin.getConfig().set("event.sign." + x+","+y+","+z + ".stack" ,value);
                        plugin.saveConfig();
                    }else{
                        event.getPlayer().sendMessage(ChatColor.RED + "You don't have any matching items!");
                    }
                }
                if(!event.getPlayer().isSneaking()){
                    if(item != 0 && event.getPlayer().getItemInHand().getTypeId() == item){
                        int stack =  plugin.getConfig().getInt("event.sign." + x+","+y+","+z + ".stack");
                        int value = stack +  1;
                        Inventory inv = event.getPlayer().getInventory();
                        // Without sneaking, a single item with the hand's durability is removed
                        // and the count grows by one; neither branch sends a message on success.
                        ItemStack remitems = new ItemStack(event.getPlayer().getItemInHand().getTypeId(), 1, event.getPlayer().getItemInHand().getDurability());
                        inv.removeItem(remitems);
                        plugin.getConfig().set("event.sign." + x+","+y+","+z + ".stack" ,value);
                        plugin.saveConfig();
                    }else{
                        event.getPlayer().sendMessage(ChatColor.RED + "You don't have any matching items!");
                    }
                    
                }
                
                
            }
        }
        
    }
    
}
}
