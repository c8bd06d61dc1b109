/*
 * Plugin entry point: on enable it logs a line, binds the stats and ranking commands to their
 * executors, and registers the death and join listeners with the server's plugin manager.
 */
package me.TeldeTec.Stats;

import me.TeldeTec.Stats.Commands.Command_Ranking;
import me.TeldeTec.Stats.Commands.Command_Stats;
import me.TeldeTec.Stats.Events.Event_Death;
import me.TeldeTec.Stats.Events.Event_Join;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Stats extends JavaPlugin {
	
    @Override
    public void onEnable() {
        System.out.println("[Stats] Plugin Aktiviert");
        this.loadCommands();
        this.loadEvents();
    }

    public void loadCommands(){
    	// getCommand finds only commands declared by this plugin; an undeclared name yields null
    	// here.
    	this.getCommand("stats").setExecutor(new Command_Stats());
    	this.getCommand("ranking").setExecutor(new Command_Ranking());
    }
    
    public void loadEvents() {
        PluginManager pm = this.getServer().getPluginManager();
        //Events
        pm.registerEvents(new Event_Death(), this);
        pm.registerEvents(new Event_Join(), this);
    }
}
