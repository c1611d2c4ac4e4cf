// Bukkit API stand-in: the player's events.
package org.bukkit.event.player

import org.bukkit.entity.Item
import org.bukkit.entity.Player
import org.bukkit.event.block.Action

class PlayerJoinEvent(val player: Player)
class PlayerRespawnEvent(val player: Player)
/**
 * Not cancellable here, unlike Bukkit's.
 */
class PlayerInteractEvent(val player: Player, val action: Action)
class PlayerDropItemEvent(val player: Player, val itemDrop: Item) {
	var cancelled = false
}
