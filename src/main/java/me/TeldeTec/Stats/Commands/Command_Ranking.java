/*
 * Answers the ranking command for a player who gives no arguments. It prints a framed table of the
 * first ten kill-ranking entries, each split on colons into name and kills, and then the caller's
 * own place.
 */
package me.TeldeTec.Stats.Commands;

import me.TeldeTec.Stats.Generel.Ranking;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Command_Ranking implements CommandExecutor{
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player){
			Player p = (Player) sender;
			if(args.length == 0){
				int i = 0;
				p.sendMessage("§8§m--------------[§r §c§lStats §7- §cRanking §8§m]--------------");
				p.sendMessage("§6Platz §7| §6Name §7| §6Kills");
				for(String s : Ranking.getTopList()){
					// The counter rises for every entry, so the whole sorted list is walked but
					// only places 1 to 10 are printed.
					if(++i <= 10){
						String[] st = s.split(":");
						p.sendMessage("§6#" + i + " §7| §6" + st[0]+ " §7| §6" + st[1]);
					}
				}
				p.sendMessage("§8§m--------------[§r §c§lStats §7- §cRanking §8§m]--------------");
				p.sendMessage("§bDein Platz im Ranking §6#" + Ranking.getTopPlaceKills(p.getName()));
				p.sendMessage("§8§m--------------[§r §c§lStats §7- §cRanking §8§m]--------------");
			}
		}
		return true;
	}
}
