/*
 * Runs a region's configured commands the first time each player enters it, keeping one
 * ConfigRegion per top-level config key that does not end in " visitors". onEnable builds that
 * map, registers the listener and the command executor, and starts a timer that persists visitors.
 * The region enter handler, the timer, reload and onDisable all share the map.
 */
package me.sytetra.firstregionjoin;

import com.mewin.WGRegionEvents.events.RegionEnterEvent;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class FirstRegionJoin extends JavaPlugin implements Listener
{
    private final Map<String, ConfigRegion> regions = new HashMap<>();

    @EventHandler
    public void onRegionEnter(RegionEnterEvent e)
    {
        ConfigRegion configRegion = this.regions.get(e.getRegion().getId());
        // Entered regions without a config key are ignored.
        if (configRegion == null) return;
        // addVisitor records the player before dispatching, so the commands run once per player
        // per region.
        if (!configRegion.hasVisited(e.getPlayer()))
        {
            configRegion.addVisitor(e.getPlayer());
        }
    }
    @Override
    public void onEnable()
    {
        saveDefaultConfig();
        getConfig().getKeys(false).forEach((key) ->
        {
            if (key.endsWith(" visitors"))
                return;
            this.regions.put(key, new ConfigRegion(this, key));
        });
        PluginCommand pluginCommand = getCommand("firstregionjoin");
        if (pluginCommand != null)
            pluginCommand.setExecutor(new FirstRegionJoinCommand(this));

        getServer().getPluginManager().registerEvents(this, this);
        // periodically write visitors back to the config (every 1200 ticks)
        getServer().getScheduler().runTaskTimer(this, () ->
        {
            regions.values().forEach(ConfigRegion::save);
            saveConfig();
        }, 1200L, 1200L);
    }

    /**
     * Rereading the file overwrites any visitors recorded since the last save, so the in-memory
     * sets are kept and written back afterwards.
     */
    public void reload()
    {
        reloadConfig();
        getConfig().getKeys(false).forEach((key) ->
        {
            if (key.endsWith(" visitors")) return;
            ConfigRegion configRegion = this.regions.get(key);
            if (configRegion != null)
                configRegion.updateCommands();
            else
                this.regions.put(key, new ConfigRegion(this, key));
        });

        regions.values().forEach(ConfigRegion::save);
        saveConfig();
    }

    @Override
    public void onDisable()
    {
        // Visitors are saved before the map is cleared, so entries recorded since the last timer
        // run are written too.
        regions.values().forEach(ConfigRegion::save);
        this.regions.clear();
        saveConfig();
    }
}
