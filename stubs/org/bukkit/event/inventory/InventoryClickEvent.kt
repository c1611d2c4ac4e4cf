// Bukkit API stand-in: a click on a slot of the clicker's own inventory.
package org.bukkit.event.inventory

import org.bukkit.entity.Player
import org.bukkit.inventory.ItemStack

class InventoryClickEvent(val whoClicked: Player, val currentItem: ItemStack?) {
	/**
	 * Always the clicker, not Bukkit's clicked inventory.
	 */
	val inventory get() = whoClicked
	var cancelled = false
}
