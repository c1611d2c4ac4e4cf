// Bukkit API stand-in: settings read from YAML by dotted paths such as Item.Name.
package org.bukkit.configuration.file

class FileConfiguration(private val root: Map<String, Any>) {
	fun get(path: String) = path.split('.').fold(root as Any?) { m, key -> (m as? Map<*, *>)?.get(key) }
	fun getString(path: String) = get(path)?.toString()
	fun getBoolean(path: String) = get(path) == true
	fun getInt(path: String) = (get(path) as? Number)?.toInt() ?: 0
	fun getDouble(path: String) = (get(path) as? Number)?.toDouble() ?: 0.0
}
