/*
 * Shows kills, deaths and kill/death ratio for the calling player when there are no arguments, or
 * for one named online player when there is a single argument. Other argument counts get the usage
 * hint, and non-player senders get the player-only message.
 */
package me.TeldeTec.Stats.Commands;

import me.TeldeTec.Stats.Data.Data;
import me.TeldeTec.Stats.Generel.Stats;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Command_Stats implements CommandExecutor{
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player){
			Player p = (Player) sender;
			// Built before the branch, so it is created even when another player is looked up; it
			// only reads the shared stats file.
			Stats s = new Stats(p.getName());
			if(args.length == 0){
				p.sendMessage("§8§m--------------[§r §c§lStats §7- §cStats §8§m]--------------");
				p.sendMessage("§bName§7: §6" + p.getName());
				p.sendMessage("§bKills§7: §6" + s.getKills());
				p.sendMessage("§bDeaths§7: §6"+ s.getDeaths());
				p.sendMessage("§bKD/r§7: §6" + s.getKD());
				p.sendMessage("§8§m--------------[§r §c§lStats §7- §cStats §8§m]--------------");
			}else{
				if(args.length == 1){
				try{
						// an offline target is null and ends in the catch below
						Player t = Bukkit.getPlayerExact(args[0]);
						// The online player's exact name, not the typed text, becomes the stats
						// key.
						Stats st = new Stats(t.getName());
						p.sendMessage("§8§m--------------[§r §c§lStats §7- §cStats §8§m]--------------");
						p.sendMessage("§bName§7: §6" + t.getName());
						p.sendMessage("§bKills§7: §6" + st.getKills());
						p.sendMessage("§bDeaths§7: §6"+ st.getDeaths());
						p.sendMessage("§bKD/r§7: §6" + st.getKD());
						p.sendMessage("§8§m--------------[§r §c§lStats §7- §cStats §8§m]--------------");
					}catch(NullPointerException e){
						p.sendMessage(Data.offline);
					}
				}else{
					// Two or more arguments land here.
					p.sendMessage(Data.usage + "stats <Spieler>");
				}
			}
		}else{
			sender.sendMessage(Data.noplayer);
		}
		return true;
	}
}
