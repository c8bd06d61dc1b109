// Stand-in for the Bukkit server API: only the members GermanStats calls.
package org.bukkit.plugin;

public interface Plugin {
}
