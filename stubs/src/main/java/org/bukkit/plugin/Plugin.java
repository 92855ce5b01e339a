// Stand-in for the Minecraft server's API: only the members this project, the bStats client and
// the stand-in call.
package org.bukkit.plugin;

import java.io.File;

import org.bukkit.Server;

/**
 * A plug-in as the server sees it.
 */
public interface Plugin {
    /**
     * The folder the plug-in keeps its files in.
     */
    File getDataFolder();

    /**
     * The server that runs the plug-in.
     */
    Server getServer();

    /**
     * Whether the plug-in is enabled.
     */
    boolean isEnabled();
}
