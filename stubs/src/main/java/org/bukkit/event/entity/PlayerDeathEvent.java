// Stand-in for the Bukkit server API: only the members GermanStats calls.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;

public class PlayerDeathEvent {
	private final Player player;
	private String deathMessage;

	public PlayerDeathEvent(Player player, String deathMessage) {
		this.player = player;
		this.deathMessage = deathMessage;
	}

	public Player getEntity() {
		return player;
	}

	public String getDeathMessage() {
		return deathMessage;
	}

	/** Null keeps the server from sending the death message to everyone. */
	public void setDeathMessage(String deathMessage) {
		this.deathMessage = deathMessage;
	}
}
