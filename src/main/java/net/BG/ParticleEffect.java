/*
 * Turns each constant into the Bukkit Effect with the same name and plays it through Spigot's
 * world effect call, with the range truncated to whole blocks.
 */
package net.BG;

import org.bukkit.Effect;
import org.bukkit.Location;

public enum ParticleEffect {
	FIREWORKS_SPARK;
	
	// Shows amount particles of the Effect of this name at center to players within range blocks.
	public void display(float offsetX, float offsetY, float offsetZ, float speed, int amount, Location center, double range){
		center.getWorld().spigot().playEffect(center, Effect.valueOf(name()), 0, 0, offsetX, offsetY, offsetZ, speed, amount, (int) range);
	}
}
