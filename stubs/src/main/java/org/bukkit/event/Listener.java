// Stand-in for the Bukkit server API: only the members GermanStats calls.
package org.bukkit.event;

public interface Listener {
}
