// Stand-in for the Bukkit server API: only the members GermanStats calls.
package org.bukkit.command;

public abstract class Command {
}
