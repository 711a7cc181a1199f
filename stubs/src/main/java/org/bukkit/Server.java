// Stand-in for the Bukkit server.
package org.bukkit;
import com.mewin.WGRegionEvents.events.RegionEnterEvent;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;
public class Server {
  private final List<Listener> listeners = new ArrayList<>();
  private final List<Runnable> tasks = new ArrayList<>();
  private JavaPlugin plugin;
  public static void main(String[] args) throws Exception {
    Map<String, ?> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
    Server server = new Server();
    JavaPlugin plugin = server.plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
    plugin.init(server, yml);
    plugin.onEnable();
    for (Scanner input = new Scanner(System.in); input.hasNextLine(); ) {
      String line = input.nextLine(), words[] = line.split(" ");
      if (words[0].equals("enter")) {
        var event = new RegionEnterEvent(() -> words[2], new org.bukkit.entity.Player(words[1], UUID.nameUUIDFromBytes(words[1].getBytes())));
        // Every @EventHandler method receives each event, whatever its parameter type; Bukkit
        // calls a handler only for events matching its parameter.
        for (var listener : server.listeners) for (var method : listener.getClass().getMethods())
          if (method.isAnnotationPresent(EventHandler.class)) method.invoke(listener, event);
      } else if (words[0].equals("tick"))
        for (int n = Integer.parseInt(words[1]); n > 0; n--) server.tasks.forEach(Runnable::run);
      else server.dispatchCommand(server.getConsoleSender(), line);
    }
    plugin.onDisable();
  }
  /**
   * Unknown commands are echoed to stdout and true is returned; Bukkit tells the sender the
   * command is unknown and returns false.
   */
  public boolean dispatchCommand(CommandSender sender, String line) {
    String[] words = line.split(" ");
    PluginCommand command = plugin.getCommand(words[0]);
    if (command == null) System.out.println(line);
    else command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    return true;
  }
  public CommandSender getConsoleSender() { return System.out::println; }
  public Server getPluginManager() { return this; }
  public Server getScheduler() { return this; }
  public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
  public void runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
    long[] wait = {delay};
    tasks.add(() -> { if (--wait[0] == 0) { wait[0] = period; task.run(); } });
  }
}
