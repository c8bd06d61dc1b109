/*
 * Reads and writes per-player kill, death and name entries in one YAML file, loaded once into a
 * static config that every instance shares. An instance holds only the key it was built with. Each
 * write updates that key's section and then saves the whole file.
 */
package me.TeldeTec.Stats.Generel;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

@SuppressWarnings("unused")
public class Stats {
	public String name;
	
	public static File file = new File("plugins/GermanStats", "Stats.yml");
	/**
	 * Loaded when the class is first used, so later edits to the file on disk are not read again.
	 */
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	public Stats(String player){
		name = player;
	}
	
	public void setName(String newName){
		cfg.set(name + ".Name", newName);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public int getKills(){
		// A missing key reads as 0, so unknown players show zero kills and deaths.
		return cfg.getInt(name + ".Kills");
	}
	
	public int getDeaths(){
		return cfg.getInt(name + ".Deaths");
	}
	
	public void addKills(int amount){
		int kills = cfg.getInt(name + ".Kills");
		cfg.set(name + ".Kills", kills + amount);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void addDeaths(int amount){
		int deaths = cfg.getInt(name + ".Deaths");
		cfg.set(name + ".Deaths", deaths + amount);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void removeKills(Player p, int amount){
		cfg.set(name + ".Kills", getKills() - amount);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void removeDeaths(Player p, int amount){
		cfg.set(name + ".Deaths", getDeaths() - amount);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public boolean hasKills(Player p, int amount){
		int kills = cfg.getInt(name + ".Kills");
		// The check is strictly greater: with 5 kills, an amount of 5 returns false.
		if(amount < kills){
			return true;
		}else{
			return false;
		}
	}
	
	public boolean hasDeaths(Player p, int amount){
		int deaths = cfg.getInt(name + ".Deaths");
		if(amount < deaths){
			return true;
		}else{
			return false;
		}
	}
	
	public String getName(){
		return cfg.getString(name + ".Name");
	}
	
	public double getKD(){
		double kd = 0;
		int deaths = cfg.getInt(name + ".Deaths");
		int kills = cfg.getInt(name + ".Kills");
		// With no deaths the ratio is just the kill count.
		if(getDeaths() == 0){
			kd = kills;
		}else{
			kd = (double) kills / deaths;
			String kd_str = String.valueOf(kd);
			// Cuts the decimal text to four characters: 7 kills over 3 deaths gives 2.3333, which
			// becomes 2.33, while 100 over 3 becomes 33.3.
			if(kd_str.length() > 4){
				kd_str = kd_str.substring(0, 4);
				kd = Double.parseDouble(kd_str);
			}
		}
		return kd;
	}

}
