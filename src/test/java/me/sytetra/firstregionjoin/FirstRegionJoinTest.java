/*
 * Drives the stub server as a child JVM: lines typed into its stdin become region entries, ticks
 * and commands, and each check reads the next line the server prints. Because each read takes only
 * the next line, later asserts also prove that the steps in between printed nothing.
 */
package me.sytetra.firstregionjoin;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FirstRegionJoinTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Process server;
    /**
     * Starts the stub server on the test classpath when none is running, inside the temporary
     * folder, so plugins/FirstRegionJoin/config.yml stays there across restarts; readLine blocks
     * until the server prints a line.
     */
    private String type(String lines) throws Exception
    {
        if (server == null || !server.isAlive())
            server = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), "org.bukkit.Server")
                    .directory(folder.getRoot()).start();
        server.outputWriter().write(lines);
        server.outputWriter().flush();
        return server.inputReader().readLine();
    }
    @Test
    public void firstEntriesRunTheCommands() throws Exception
    {
        // Only Ann's first spawn entry may print; the repeated entry, the x entry and 1200 ticks
        // must stay silent, or the next read would not be the usage line.
        assertEquals("say Hi Ann", type("enter Ann spawn\nenter Ann spawn\nenter Ann x\ntick 1200\n"));
        assertEquals("/firstregionjoin reload", type("firstregionjoin\n"));
        server.destroyForcibly().waitFor();
        // A fresh process in the same folder: Ann stays silent after the forced kill while Bob is
        // greeted.
        assertEquals("say Hi Bob", type("enter Ann spawn\nenter Bob spawn\n"));
        Files.writeString(folder.getRoot().toPath().resolve("plugins/FirstRegionJoin/config.yml"),
                "spawn: [say %player%]\nx: [say x %player%]\nx visitors: [bad]\n");
        assertEquals("config.yml reloaded.", type("firstregionjoin reload\n"));
        assertEquals("say Cy", type("enter Cy spawn\n"));
        assertEquals("say x Cy", type("enter Cy x\n"));
        // Closing stdin ends the server's input loop, so onDisable runs before the process exits.
        server.outputWriter().close();
        server.waitFor();
        assertEquals("say Di", type("enter Bob spawn\nenter Cy x\nenter Di spawn\n"));
        server.destroy();
    }
}
