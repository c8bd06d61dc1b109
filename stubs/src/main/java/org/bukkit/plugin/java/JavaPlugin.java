// Stand-in for the Bukkit server API: only the members GermanStats calls.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	public void onEnable() {
	}

	/** Null for a name that plugin.yml does not declare. */
	public PluginCommand getCommand(String name) {
		return getServer().getPluginCommand(name);
	}

	public Server getServer() {
		return Bukkit.getServer();
	}
}
