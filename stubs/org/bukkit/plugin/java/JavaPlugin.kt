// Bukkit API stand-in: a plugin, with its settings in plugins/<name>/config.yml.
package org.bukkit.plugin.java

import java.io.File
import org.bukkit.Bukkit
import org.bukkit.configuration.file.FileConfiguration
import org.yaml.snakeyaml.Yaml

abstract class JavaPlugin {
	private val file = File("plugins/${Bukkit.description["name"]}/config.yml")
	private val default = javaClass.getResource("/config.yml")!!

	// The saved settings, else the jar's.
	fun getConfig() = FileConfiguration(Yaml().load(if (file.exists()) file.readText() else default.readText()))
	fun saveDefaultConfig() {
		if (file.exists()) return
		file.parentFile.mkdirs()
		file.writeBytes(default.readBytes())
		println("saved $file")
	}
	open fun onEnable() {}
}
