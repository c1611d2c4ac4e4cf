// Bukkit API stand-in: a stack of items.
package org.bukkit.inventory

import org.bukkit.Material
import org.bukkit.inventory.meta.ItemMeta

class ItemStack(val type: Material, val amount: Int) {
	var durability: Short = 0
	private var meta: ItemMeta? = null
	fun hasItemMeta() = meta != null
	/**
	 * Gives the stored meta itself, where Bukkit gives a copy.
	 */
	fun getItemMeta() = meta ?: ItemMeta()
	fun setItemMeta(m: ItemMeta) { meta = m }
	override fun toString() = "$type, ${meta?.displayName}, ${meta?.lore}, durability $durability"
}
