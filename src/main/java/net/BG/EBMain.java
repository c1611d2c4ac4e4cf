/*
 * Bukkit plugin that gives players a named stone shovel built from config values and, on
 * right-click with it, launches leashed bats that are removed after a delay, optionally with
 * sound, flames and a spark sphere. The join and respawn handlers place the item from getGun in
 * the configured slot. The interact, click and drop handlers each recognise it by material,
 * presence of meta, display name and lore, and a display name equal to the colour-translated
 * configured name. The shovel's durability value counts remaining shots.
 */
package net.BG;

import java.util.ArrayList;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Bat;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class EBMain extends JavaPlugin implements Listener{
	/**
	 * Fetched once when the plugin object is built; every handler reads settings through this same
	 * object.
	 */
	FileConfiguration c = getConfig();
	/**
	 * Section-sign colour codes, prepended to each chat message the launch handler sends.
	 */
	public static String prefix ="§6§k§l^§8§lBatGun§9§l> §b";
	
	public void onEnable(){
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		saveDefaultConfig();
	}
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e){
		if(c.getBoolean("GiveOnJoin")){
		e.getPlayer().getInventory().setItem(c.getInt("Item.Slot"), getGun());
		}
	}
	@EventHandler
	public void onPlayerRespawn(PlayerRespawnEvent e){
		if(c.getBoolean("GiveOnRespawn")){
		e.getPlayer().getInventory().setItem(c.getInt("Item.Slot"), getGun());
		}	
	}
	
	public ItemStack getGun(){
		ItemStack i = new ItemStack(Material.STONE_SPADE, 1);
		ItemMeta im = i.getItemMeta();
		// Turns "&" plus a code character into the section-sign form, so "&6Gun" becomes "§6Gun";
		// the handlers apply the same translation before comparing names.
		im.setDisplayName(c.getString("Item.Name").replaceAll("&([0-9a-fk-o,r])", "§$1"));
		ArrayList<String> Lore = new ArrayList<String>();
		Lore.add(c.getString("Item.Lore").replaceAll("&([0-9a-fk-o,r])", "§$1"));
		im.setLore(Lore);
		// Starting value is one below the configured count: with Item.Durability 5 the item starts
		// at 4, and the launch handler's countdown then allows 5 shots.
		i.setDurability((short) (c.getInt("Item.Durability") - 1));
		i.setItemMeta(im);
		return i;
	}
	
	@EventHandler
	public void onEBLaunch(PlayerInteractEvent e){
		Player p = e.getPlayer();
		if(!(e.getAction().equals(Action.RIGHT_CLICK_AIR)) && !(e.getAction().equals(Action.RIGHT_CLICK_BLOCK))){
			return;
		}
		if(!(p.getItemInHand().getType().equals(Material.STONE_SPADE))){
			return;
		}
		if(!(p.getItemInHand().hasItemMeta())){
			return;
		}
		if(!(p.getItemInHand().getItemMeta().hasDisplayName())){
			return;
		}
		if(!(p.getItemInHand().getItemMeta().hasLore())){
			return;
		}
		// Only the presence of lore is checked, not its text, so any shovel with lore and the
		// matching name counts as the gun.
		if(!(p.getItemInHand().getItemMeta().getDisplayName().equals(c.getString("Item.Name").replaceAll("&([0-9a-fk-o,r])", "§$1")))){
			return;
		}
		// Kept as the value before this shot's decrement; the removal check and the
		// remaining-shots message both use it.
		short origin = p.getItemInHand().getDurability();
		p.getItemInHand().setDurability((short) (origin - 1));
		if(c.getBoolean("LaunchSound")){
			p.getWorld().playSound(p.getLocation(), Sound.BLAZE_HIT, 10, 10);
		}
		for(int i=0;i<c.getInt("Bat.Number");i++){
			final Bat b = p.getWorld().spawn(p.getEyeLocation(), Bat.class);
			b.setVelocity(p.getLocation().getDirection().multiply(c.getDouble("PowerLaunch")));
			// Leashed to the shooter, so each bat is drawn on a lead from the player.
			b.setLeashHolder(p);
			b.setCustomName(c.getString("Bat.Name").replaceAll("&([0-9a-fk-o,r])", "§$1"));
			b.setCustomNameVisible(c.getBoolean("Bat.ActiveName"));
			// The final bat reference is captured; the task runs Bat.Time ticks later, plays the
			// enabled effects at the bat's position then, and removes it.
			Bukkit.getScheduler().runTaskLater(this, new BukkitRunnable() {
				@Override
				public void run() {
					if(c.getBoolean("Bat.Sound")){
						b.getWorld().playSound(b.getLocation(), Sound.CAT_MEOW, 10, 10);
					}
					if(c.getBoolean("Bat.MobSpawnerFlames")){
						b.getWorld().playEffect(b.getLocation().add(0,1,0), Effect.MOBSPAWNER_FLAMES,10);
					}
					if(c.getBoolean("Bat.Circle")){
						createSphere(b.getLocation(), 1, 200);
					}
					b.remove();
				}
			}, c.getInt("Bat.Time"));
		}
		// At 0 this was the last shot (the stored value just went to -1), so the item is taken
		// from the hand.
		if(origin==0){
			p.setItemInHand(null);
			p.sendMessage(prefix+"§aGun broken!");
		}
		else{
			p.sendMessage(prefix+origin+" ball remaining!");
		}	
		
	}
	@EventHandler
	public void onInvClick(InventoryClickEvent e){
		// Acts only when the clicker is the holder of the clicked inventory, such as their own
		// player inventory.
		if(!(e.getWhoClicked().equals(e.getInventory().getHolder()))){
			return;
		}
		if(e.getCurrentItem()==null){
			return;
		}
		if(!(e.getCurrentItem().getType().equals(Material.STONE_SPADE))){
			return;
		}
		if(!(e.getCurrentItem().hasItemMeta())){
			return;
		}
		if(!(e.getCurrentItem().getItemMeta().hasDisplayName())){
			return;
		}
		if(!(e.getCurrentItem().getItemMeta().hasLore())){
			return;
		}
		if(!(e.getCurrentItem().getItemMeta().getDisplayName().equals(c.getString("Item.Name").replaceAll("&([0-9a-fk-o,r])", "§$1")))){
			return;
		}
		if(c.getBoolean("NoPickInInventory")){
			e.setCancelled(true);
			// Creative players also have their inventory closed.
			if (e.getWhoClicked().getGameMode().equals(GameMode.CREATIVE)){
			e.getWhoClicked().closeInventory();
			}
		}
	}
	
	@EventHandler
	public void onItemDrop(PlayerDropItemEvent e){
		if(!(e.getItemDrop().getItemStack().getType().equals(Material.STONE_SPADE))){
			return;
		}
		if(!(e.getItemDrop().getItemStack().hasItemMeta())){
			return;
		}
		if(!(e.getItemDrop().getItemStack().getItemMeta().hasDisplayName())){
			return;
		}
		if(!(e.getItemDrop().getItemStack().getItemMeta().hasLore())){
			return;
		}
		if(!(e.getItemDrop().getItemStack().getItemMeta().getDisplayName().equals(c.getString("Item.Name").replaceAll("&([0-9a-fk-o,r])", "§$1")))){
			return;
		}
		if(c.getBoolean("NoDropItem")){
			e.setCancelled(true);
		}
		
	}
	// Shows "amount" firework sparks at random points inside a sphere around loc.
	public static void createSphere(Location loc, int radius,
			int amount) {
		Location temp = loc.clone();
		Random random = new Random();
		// Points are drawn in the cube of side 2r around loc and discarded when outside the
		// sphere; for radius 1 about 52% of draws (4.19 of 8 volume) are kept.
		int rSquared = radius * radius;
		int twoRadius = (radius * 2);
		int index = 0;
		while (index < amount) {
			temp.setX(loc.getX() + random.nextFloat() * twoRadius
					- radius);
			temp.setY(loc.getY() + random.nextFloat() * twoRadius
					- radius);
			temp.setZ(loc.getZ() + random.nextFloat() * twoRadius
					- radius);

			if (temp.distanceSquared(loc) > rSquared) {
				continue;
			}
			ParticleEffect.FIREWORKS_SPARK.display(0, 0, 0, 0, 5, temp, 16);
			// Counts only accepted points, so the loop runs until exactly amount sparks were
			// shown.
			index++;
		}
	}
}
