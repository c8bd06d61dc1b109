/*
 * On every join, stores the player's name under their own name key and saves the file, so the
 * ranking can read the Name entry.
 */
package me.TeldeTec.Stats.Events;

import me.TeldeTec.Stats.Generel.Stats;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Event_Join implements Listener{
	
	@EventHandler
	public void on(PlayerJoinEvent e) {
		Stats s = new Stats(e.getPlayer().getName());
		s.setName(e.getPlayer().getName());
	}

}
