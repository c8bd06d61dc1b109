// Stand-in for the Bukkit server API: only the members GermanStats calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	/** A missing file gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			if (file.exists()) {
				// Bad YAML throws here; Bukkit logs it instead.
				Map<String, Object> root = new Yaml().load(Files.readString(file.toPath()));
				if (root != null) {
					config.root = root;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return config;
	}
}
