/*
 * Runs a sign shop stored in the plugin config under "shop.sign.<x>,<y>,<z>", keyed by the clicked
 * wall sign's block coordinates. When the owner left-clicks a sign, the first click fixes the sold
 * item type from the held item and later clicks restock it. When anyone else left-clicks, they buy
 * one item for the stored price in gold nuggets held in hand. Right-clicking an owned sign pays
 * out the collected nuggets. Every change is written with set and then saveConfig, so the config
 * is the only state shared between clicks and with the other listeners.
 */
package me.taldelin.RPGplugin;

import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractListener implements Listener {
    /**
     * Plugin instance whose config holds every shop's owner, item, stack, price and money values.
     */
    RPGplugin plugin;
    public PlayerInteractListener(RPGplugin instance){
        plugin = instance;
    }	

@EventHandler
    public void onPlayerInteract(PlayerInteractEvent event){
    // The block type is matched by its enum name, so any block not named WALL_SIGN is ignored
    // here.
    if(event.getAction() == Action.RIGHT_CLICK_BLOCK && event.getClickedBlock().getType().toString().equalsIgnoreCase("WALL_SIGN")){
        int x = event.getClickedBlock().getX();
        int y = event.getClickedBlock().getY();
        int z = event.getClickedBlock().getZ();
        // Signs with no recorded owner are ignored without a message.
        if(plugin.getConfig().contains("shop.sign." + x + "," + y + "," + z + ".player")){
            // Ownership is a case-insensitive match of the stored name against the clicker's name.
            if(plugin.getConfig().get("shop.sign." + x + "," + y + "," + z + ".player").toString().equalsIgnoreCase(event.getPlayer().getName().toString())){
                if(plugin.getConfig().getInt("shop.sign." + x + "," + y + "," + z + ".money") > 0){
                    // The whole balance is paid out as one gold nugget stack, which addItem
                    // spreads over free slots as needed.
                    ItemStack stack = new ItemStack(Material.GOLD_NUGGET, plugin.getConfig().getInt("shop.sign." + x + "," + y + "," + z + ".money"));
                    HashMap<Integer, ItemStack> leftover = event.getPlayer().getInventory().addItem(stack);
                    // addItem returns what did not fit, keyed by argument index, so key 0 is this
                    // single stack; whatever did not fit stays in the shop, e.g. a balance of 100
                    // with room for 60 nuggets leaves 40 stored.
                    plugin.getConfig().set("shop.sign." + x+","+y+","+z+".money", leftover.isEmpty() ? 0 : leftover.get(0).getAmount());
                    plugin.saveConfig();
                    event.getPlayer().sendMessage("You take moneys!");
                }else{
                    event.getPlayer().sendMessage("You have no money on this shop!");
                }
            }else{
                event.getPlayer().sendMessage("You are not owner on this shop!");
            }  
        }
        
    }
    // Left-click covers both owner setup or restock and a customer purchase, told apart by the
    // owner check below.
    if(event.getAction() == Action.LEFT_CLICK_BLOCK && event.getClickedBlock().getType().toString().equalsIgnoreCase("WALL_SIGN")){
        int x = event.getClickedBlock().getX();
        int y = event.getClickedBlock().getY();
        int z = event.getClickedBlock().getZ();
        if(plugin.getConfig().contains("shop.sign." + x + "," + y + "," + z)){
        if(plugin.getConfig().contains("shop.sign." + x + "," + y + "," + z + ".player")){
            if(plugin.getConfig().get("shop.sign." + x + "," + y + "," + z + ".player").toString().equalsIgnoreCase(event.getPlayer().getName().toString())){
                // With no item recorded yet, the owner's first left-click fixes the shop's item
                // type.
                if(!plugin.getConfig().contains("shop.sign." + x + "," + y + "," + z + ".item")){
                    if(!event.getPlayer().getItemInHand().getType().toString().equalsIgnoreCase("AIR")){
                    // Stored as the numeric type id, which later restocks and purchases compare
                    // against.
                    plugin.getConfig().set("shop.sign." + x + "," + y + "," + z + ".item" ,event.getPlayer().getItemInHand().getTypeId());
                    Inventory inv = event.getPlayer().getInventory();
                    // One of the held type is taken from the inventory and counted as the first
                    // unit of stock, which is why stack is set to 1 below.
                    ItemStack remitems = new ItemStack(event.getPlayer().getItemInHand().getTypeId(), 1);
                    inv.removeItem(remitems);
                    plugin.getConfig().set("shop.sign." + x + "," + y + "," + z + ".stack" ,1);
                    plugin.saveConfig();
                    event.getPlayer().sendMessage(ChatColor.GREEN + "Shop item has been set!");
                    }else{
                        event.getPlayer().sendMessage(ChatColor.RED + "You need to hold block!");
                    }
                }else{
                    
                    // Restocking only accepts the recorded type id; holding anything else just
                    // reports the current stock count.
                    if(event.getPlayer().getItemInHand().getTypeId() == plugin.getConfig().getInt("shop.sign." + x + "," + y + "," + z + ".item")){
                        // isSneaking is read twice but cannot change within the handler, so
                        // exactly one of the two restock branches runs.
                        if(event.getPlayer().isSneaking()){
                            Inventory inv = event.getPlayer().getInventory();
                            // Sneaking deposits the whole held stack, matched by type, amount and
                            // durability, so stock rises by the hand's amount, e.g. 5 in stock and
                            // 32 in hand gives 37.
                            ItemStack remitems = new ItemStack(event.getPlayer().getItemInHand().getTypeId(), event.getPlayer().getInventory().getItemInHand().getAmount(), event.getPlayer().getItemInHand().getDurability());
                            int stack = plugin.getConfig().getInt("shop.sign." + x + "," + y + "," + z + ".stack");
                            int value = stack + event.getPlayer().getInventory().getItemInHand().getAmount();
                            inv.removeItem(remitems);
                            plugin.getConfig().set("shop.sign." + x + "," + y + "," + z+".stack", value);
                            plugin.saveConfig();
                            event.getPlayer().sendMessage(ChatColor.GREEN + "Added items to shop!");
                            
                        }
                        if(!event.getPlayer().isSneaking()){
                            Inventory inv = event.getPlayer().getInventory();
                            // Without sneaking, one unit with the hand's durability is removed and
                            // stock rises by one.
                            ItemStack remitems = new ItemStack(event.getPlayer().getItemInHand().getTypeId(), 1, event.getPlayer().getItemInHand().getDurability());
                            inv.removeItem(remitems);
                            int stack = plugin.getConfig().getInt("shop.sign." + x + "," + y + "," + z + ".stack");
                            int value = stack +1;
                            plugin.getConfig().set("shop.sign." + x + "," + y + "," + z+".stack", value);
                            plugin.saveConfig();
                            event.getPlayer().sendMessage(ChatColor.GREEN + "Added items to shop!");
                        
                        }
                    }else{
                        event.getPlayer().sendMessage(ChatColor.GREEN + "Items in shop: " + plugin.getConfig().getInt("shop.sign." + x + "," + y + "," + z + ".stack"));
                    }
                }
               
            }else{
                // A missing item key reads as 0 through getInt's default.
                int item = plugin.getConfig().getInt("shop.sign." + x + "," + y + "," + z + ".item");
                if(event.getPlayer().getItemInHand().getType().toString().equalsIgnoreCase("GOLD_NUGGET")){
                    // Only nuggets in the held stack count toward the price, not nuggets elsewhere
                    // in the inventory.
                    if(plugin.getConfig().getInt("shop.sign." + x + "," + y + "," + z + ".price") <= event.getPlayer().getItemInHand().getAmount()){
                        if(plugin.getConfig().getInt("shop.sign." + x + "," + y + "," + z + ".stack") > 0){
                            int stack = plugin.getConfig().getInt("shop.sign." + x + "," + y + "," + z + ".stack");
                            int value = stack - 1;
                            int moneys = plugin.getConfig().getInt("shop.sign." + x + "," + y + "," + z + ".money");
                            // The price is added to the owner's balance, which the owner collects
                            // later by right-clicking.
                            int newmoney = moneys + plugin.getConfig().getInt("shop.sign." + x + "," + y + "," + z + ".price");
                            Inventory inv = event.getPlayer().getInventory();
                            ItemStack items = new ItemStack(item, 1);
                            // The bought item is added first; only if it fits are the nuggets
                            // removed and the stock and balance written, otherwise nothing else
                            // changes and no message is sent.
                            if(inv.addItem(items).isEmpty()){
                            ItemStack money = new ItemStack(Material.GOLD_NUGGET, plugin.getConfig().getInt("shop.sign." + x + "," + y + "," + z + ".price"));
                            inv.removeItem(money);
                            plugin.getConfig().set("shop.sign." + x + "," + y + "," + z + ".money", newmoney);
                            plugin.getConfig().set("shop.sign." + x + "," + y + "," + z + ".stack", value);
                            plugin.saveConfig();
                            }
                        }else{
                            event.getPlayer().sendMessage(ChatColor.RED + "Shop is out of stock!");
                        }
                    }else{
                        event.getPlayer().sendMessage(ChatColor.RED + "You need more money!");
                    }
                }else{
                    event.getPlayer().sendMessage(ChatColor.RED + "You need to hold money!");
                }
            }
        }
        }
    }
    
}
}
