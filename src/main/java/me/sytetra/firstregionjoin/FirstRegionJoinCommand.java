/*
 * Runs the plugin's console command: exactly one argument equal to reload makes the plugin reload
 * its configuration and confirms this to the sender.
 */
package me.sytetra.firstregionjoin;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class FirstRegionJoinCommand implements CommandExecutor
{
    private final FirstRegionJoin plugin;
    public FirstRegionJoinCommand(FirstRegionJoin plugin)
    {
        this.plugin = plugin;
    }
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
    {
        // Returning false makes the command layer send the usage text; the argument check is
        // case-sensitive.
        if (args.length != 1 || !args[0].equals("reload")) return false;
        this.plugin.reload();
        sender.sendMessage("config.yml reloaded.");
        return true;
    }
}
