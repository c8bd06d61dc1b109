// Stand-in for the Bukkit server API: only the members GermanStats calls.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

/** An online player; what it is sent is printed as "[NAME] message". */
public class Player implements CommandSender {
	private final String name;
	private Player killer;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Player getKiller() {
		return killer;
	}

	public void setKiller(Player killer) {
		this.killer = killer;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}
}
