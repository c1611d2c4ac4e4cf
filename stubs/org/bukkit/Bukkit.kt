// Bukkit API stand-in: the server, also its one world, plugin manager and scheduler; main loads the
// plugin and plays Steve's actions.
package org.bukkit

import org.bukkit.entity.*
import org.bukkit.event.*
import org.bukkit.event.block.Action
import org.bukkit.event.inventory.InventoryClickEvent
import org.bukkit.event.player.*
import org.bukkit.plugin.java.JavaPlugin
import org.yaml.snakeyaml.Yaml

object Bukkit {
	lateinit var description: Map<String, Any>
	private val listeners = mutableListOf<Listener>()
	private val tasks = mutableListOf<Pair<Long, Runnable>>()
	private var now = 0L
	private var bats = 0

	@JvmStatic fun getServer() = this
	@JvmStatic fun getScheduler() = this
	fun getPluginManager() = this
	fun spigot() = this
	fun registerEvents(listener: Listener, plugin: JavaPlugin) { listeners += listener }
	fun runTaskLater(plugin: JavaPlugin, task: Runnable, delay: Long) { tasks += now + delay to task }
	fun playSound(at: Location, sound: Sound, volume: Float, pitch: Float) = println("$sound at $at")
	fun playEffect(at: Location, effect: Effect, data: Int) = println("$effect at $at")
	/**
	 * Only prints the count and effect, where Spigot shows the particles, spread by the offsets,
	 * to players within radius blocks.
	 */
	fun playEffect(at: Location, effect: Effect, id: Int, data: Int, offsetX: Float, offsetY: Float, offsetZ: Float, speed: Float, count: Int, radius: Int) = println("$count $effect at $at")
	/**
	 * Always makes a Bat whatever type is asked for, where Bukkit spawns that class.
	 */
	fun spawn(at: Location, type: Class<*>) = Bat(++bats, at.clone()).also { println("$it spawned at $at") }

	// Runs each registered listener's handlers whose parameter fits the event.
	fun <T : Any> call(event: T) = event.also {
		for (l in listeners) for (m in l.javaClass.methods)
			if (m.isAnnotationPresent(EventHandler::class.java) && m.parameterTypes[0].isInstance(event)) m.invoke(l, event)
	}

	@JvmStatic fun main(args: Array<String>) {
		listeners.clear()
		tasks.clear()
		description = Yaml().load(javaClass.getResource("/plugin.yml")!!.readText())
		(Class.forName(description["main"] as String).getDeclaredConstructor().newInstance() as JavaPlugin).onEnable()
		val p = Player("Steve")
		for (a in args) {
			println("> $a")
			val n = a.filter(Char::isDigit).toIntOrNull() ?: 0
			when (a.filterNot(Char::isDigit)) {
				"join" -> call(PlayerJoinEvent(p))
				"respawn" -> call(PlayerRespawnEvent(p))
				"right" -> call(PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR))
				"left" -> call(PlayerInteractEvent(p, Action.LEFT_CLICK_AIR))
				"creative" -> p.gameMode = GameMode.CREATIVE
				"click" -> println("click cancelled: " + call(InventoryClickEvent(p, p.slots[n])).cancelled)
				"drop" -> println("drop cancelled: " + call(PlayerDropItemEvent(p, Item(p.itemInHand))).cancelled)
				"tick" -> {
					now += n
					tasks.filter { it.first <= now }.also { tasks -= it }.forEach { it.second.run() }
				}
			}
		}
	}
}

class Location(var x: Double, var y: Double, var z: Double) {
	val world = Bukkit
	fun clone() = Location(x, y, z)
	fun add(x: Double, y: Double, z: Double) = apply { this.x += x; this.y += y; this.z += z }
	fun distanceSquared(o: Location) = (x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z)
	/**
	 * Always faces +z, where Bukkit's direction follows the location's yaw and pitch.
	 */
	val direction get() = org.bukkit.util.Vector(0.0, 0.0, 1.0)
	override fun toString() = "$x $y $z"
}

enum class Material { AIR, STONE_SPADE }
enum class Sound { BLAZE_HIT, CAT_MEOW }
enum class Effect { MOBSPAWNER_FLAMES, FIREWORKS_SPARK }
enum class GameMode { SURVIVAL, CREATIVE }
