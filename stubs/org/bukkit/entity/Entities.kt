// Bukkit API stand-in: the player Steve, with his 36-slot inventory, the bats and a dropped item.
package org.bukkit.entity

import org.bukkit.*
import org.bukkit.inventory.ItemStack
import org.bukkit.util.Vector

class Player(val name: String) {
	val world = Bukkit
	/**
	 * The position is fixed, where Bukkit's follows the player as he moves.
	 */
	val location = Location(0.0, 64.0, 0.0)
	val eyeLocation get() = location.clone().add(0.0, 1.62, 0.0)
	var gameMode = GameMode.SURVIVAL
	val slots = arrayOfNulls<ItemStack>(36)
	fun getInventory() = this
	fun getHolder() = this
	fun setItem(slot: Int, item: ItemStack?) {
		slots[slot] = item
		println("$name's slot $slot: ${item ?: "empty"}")
	}
	// The hand is slot 0; empty, it holds air.
	var itemInHand: ItemStack?
		get() = slots[0] ?: ItemStack(Material.AIR, 0)
		set(item) = setItem(0, item)
	fun sendMessage(message: String) = println("to $name: $message")
	fun closeInventory() = println("$name closes the inventory")
	override fun toString() = name
}

class Bat(val number: Int, private val at: Location) {
	val world = Bukkit
	/**
	 * Stays at the spawn point because setVelocity only prints, unlike a Bukkit bat, which moves.
	 */
	val location get() = at.clone()
	fun setVelocity(v: Vector) = println("$this flies $v")
	fun setLeashHolder(p: Player) = println("$this leashed to $p")
	fun setCustomName(name: String) = println("$this named $name")
	fun setCustomNameVisible(shown: Boolean) = println("$this name shown: $shown")
	fun remove() = println("$this removed")
	override fun toString() = "bat $number"
}

class Item(val itemStack: ItemStack?)
