// Bukkit API stand-in: a task for the scheduler.
package org.bukkit.scheduler

/**
 * Lacks Bukkit's runTask methods and cancel.
 */
abstract class BukkitRunnable : Runnable
