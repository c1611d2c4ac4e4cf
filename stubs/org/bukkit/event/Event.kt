// Bukkit API stand-in: the mark of an event handler, and a class that holds them.
package org.bukkit.event

/**
 * Has no priority or ignoreCancelled, unlike Bukkit's.
 */
annotation class EventHandler
interface Listener
