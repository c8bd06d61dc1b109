/*
 * Two listeners on player death keep the stats file current. One adds a death to the victim and
 * sends them their totals; the other adds a kill to a player killer and sends them theirs. Each
 * one updates a different player's entry.
 */
package me.TeldeTec.Stats.Events;

import me.TeldeTec.Stats.Generel.Stats;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Event_Death implements Listener{
	
	@EventHandler
	public void on(PlayerDeathEvent e){
		Stats s = new Stats(e.getEntity().getName());
		// The victim of this event is always a Player, so the killer alone picks the branch; both
		// branches add one death and hide the public death message.
		if((e.getEntity() instanceof Player) && (e.getEntity().getKiller() instanceof Player)){
			s.addDeaths(1);
			e.setDeathMessage(null);
			e.getEntity().sendMessage("§8» §c" + e.getEntity().getKiller().getName() + " §8hat dich getötet.");
			e.getEntity().sendMessage("§8» §cKills: §8" + s.getKills() + " §8| §8Deaths: §c" + s.getDeaths() + " §8| §cKD/r: §8" + s.getKD());
		}else{
			s.addDeaths(1);
			e.setDeathMessage(null);
			e.getEntity().sendMessage("§8» §cDu bist gestorben.");
			e.getEntity().sendMessage("§8» §cKills: §8" + s.getKills() + " §8| §cDeaths: §8" + s.getDeaths() + " §8| §cKD/r: §8" + s.getKD());
			
		}
	}
	
	@EventHandler
	public void onKill(PlayerDeathEvent e){
		if((e.getEntity() instanceof Player) && (e.getEntity().getKiller() instanceof Player)){
			Stats s = new Stats(e.getEntity().getKiller().getName());
			s.addKills(1);
			e.getEntity().getKiller().sendMessage("§8» §8Du hast §c" + e.getEntity().getName() + " §8getötet.");
			e.getEntity().getKiller().sendMessage("§8» §cKills: §8" + s.getKills() + " §8| §cDeaths: §8" + s.getDeaths() + " §8| §cKD/r: §8" + s.getKD());
		}
		
	}

}
