// Bukkit API stand-in: a velocity.
package org.bukkit.util

data class Vector(val x: Double, val y: Double, val z: Double) {
	/**
	 * Returns a new vector, while Bukkit's multiplies this one in place.
	 */
	fun multiply(m: Double) = Vector(x * m, y * m, z * m)
}
