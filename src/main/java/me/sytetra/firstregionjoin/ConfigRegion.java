/*
 * Holds one region's console commands and the set of players who have entered it, both loaded from
 * the plugin config: the region id key lists the commands, and the same key plus " visitors" lists
 * visitor UUID strings. The plugin checks hasVisited, calls addVisitor on a first entry, and calls
 * save to copy the visitors back.
 */
package me.sytetra.firstregionjoin;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.entity.Player;

public class ConfigRegion
{
    private final FirstRegionJoin plugin;
    private final String regionId;
    private final List<String> commands = new ArrayList<>();
    private final Set<UUID> visitors = new HashSet<>();
    public ConfigRegion(FirstRegionJoin plugin, String regionId)
    {
        this.plugin = plugin;
        this.regionId = regionId;
        this.commands.addAll(plugin.getConfig().getStringList(regionId));

        // Strings that fail UUID parsing are dropped, so the next save writes the list without
        // them.
        plugin.getConfig().getStringList(regionId + " visitors").forEach((visitor) ->
        {
            try
            {
                this.visitors.add(UUID.fromString(visitor));
            } catch (IllegalArgumentException ignored) {
                // skip entries that are not valid UUIDs
            }
        });
    }
    public boolean hasVisited(Player player)
    {
        return this.visitors.contains(player.getUniqueId());
    }
    public void addVisitor(Player player)
    {
        this.visitors.add(player.getUniqueId());
        // Each command runs as the console with every %player% replaced, so "give %player% apple"
        // for Steve becomes "give Steve apple".
        this.commands.forEach((command) ->
                plugin.getServer().dispatchCommand(
                        plugin.getServer().getConsoleSender(), command.replaceAll("%player%", player.getName())));
    }
    public void updateCommands()
    {
        this.commands.clear();
        this.commands.addAll(this.plugin.getConfig().getStringList(this.regionId));
    }
    public void save()
    {
        List<String> visitorString = new ArrayList<>();
        this.visitors.forEach((visitor) -> visitorString.add(visitor.toString()));
        // This only changes the in-memory config, so the caller must still call saveConfig.
        this.plugin.getConfig().set(this.regionId + " visitors", visitorString);
    }
}
