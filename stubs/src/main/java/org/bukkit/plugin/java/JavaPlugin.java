// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;
import java.nio.file.*;
import java.util.*;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;
public abstract class JavaPlugin {
  private final Map<String, PluginCommand> commands = new HashMap<>();
  private Server server;
  private Path file;
  private FileConfiguration config;
  public void init(Server server, Map<String, ?> description) {
    this.server = server;
    file = Path.of("plugins", (String) description.get("name"), "config.yml");
    file.getParent().toFile().mkdirs();
    ((Map<String, Map<String, String>>) description.get("commands"))
        .forEach((name, command) -> commands.put(name, new PluginCommand(command.get("usage"))));
  }
  public Server getServer() { return server; }
  public PluginCommand getCommand(String name) { return commands.get(name); }
  public FileConfiguration getConfig() { if (config == null) reloadConfig(); return config; }
  public void saveDefaultConfig() {
    if (Files.notExists(file))
      try { Files.copy(getClass().getResourceAsStream("/config.yml"), file); } catch (Exception e) { throw new RuntimeException(e); }
  }
  /**
   * Unlike Bukkit, this does not set the jar's config.yml as defaults.
   */
  public void reloadConfig() {
    config = new FileConfiguration();
    // A missing or empty file throws here; Bukkit logs the problem and leaves the configuration
    // empty.
    try { config.putAll(new Yaml().load(Files.readString(file))); } catch (Exception e) { throw new RuntimeException(e); }
  }
  public void saveConfig() {
    try { Files.writeString(file, new Yaml().dump(config)); } catch (Exception e) { throw new RuntimeException(e); }
  }
  public void onEnable() {}
  public void onDisable() {}
}
