// Stand-in for the Bukkit server: loads one plug-in from its plugin.yml, enables it and drives it
// from console lines (join NAME, death NAME [KILLER], NAME /COMMAND ARGS..., /COMMAND ARGS...).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();
	private final CommandSender console = message -> System.out.println("[console] " + message);

	/** Loads the plug-in jar (or class folder) through its own class loader and enables it. */
	public Server(File plugin) throws Exception {
		// Each new Server replaces the static reference; Bukkit instead throws when the server is
		// set a second time.
		Bukkit.server = this;
		URLClassLoader loader = new URLClassLoader(new URL[] { plugin.toURI().toURL() }, getClass().getClassLoader());
		Map<String, Object> descriptor;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			descriptor = new Yaml().load(in);
		}
		for (Object name : ((Map<?, ?>) descriptor.get("commands")).keySet()) {
			commands.put((String) name, new PluginCommand());
		}
		Class<?> main = loader.loadClass((String) descriptor.get("main"));
		((JavaPlugin) main.getDeclaredConstructor().newInstance()).onEnable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	/**
	 * Looks names up case-sensitively, while Bukkit's getPlayerExact ignores case.
	 */
	public Player getPlayerExact(String name) {
		return players.get(name);
	}

	/** Runs one console line. */
	public void run(String line) throws ReflectiveOperationException {
		String[] words = line.trim().split("\\s+");
		if (words[0].equals("join")) {
			Player player = new Player(words[1]);
			players.put(player.getName(), player);
			pluginManager.callEvent(new PlayerJoinEvent(player));
		} else if (words[0].equals("death")) {
			Player player = players.get(words[1]);
			player.setKiller(words.length > 2 ? players.get(words[2]) : null);
			String message = player.getName() + (player.getKiller() == null ? " died" : " was slain by " + player.getKiller().getName());
			PlayerDeathEvent event = new PlayerDeathEvent(player, message);
			pluginManager.callEvent(event);
			if (event.getDeathMessage() != null) {
				// Here the message goes only to the console; Bukkit broadcasts it to the players
				// online.
				console.sendMessage(event.getDeathMessage());
			}
		} else {
			int at = words[0].startsWith("/") ? 0 : 1;
			CommandSender sender = at == 0 ? console : players.get(words[0]);
			String label = words[at].substring(1);
			commands.get(label).execute(sender, label, Arrays.copyOfRange(words, at + 1, words.length));
		}
	}

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		Server server = new Server(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			try {
				if (!line.isBlank()) {
					server.run(line);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
