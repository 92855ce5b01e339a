// Stand-in for the Minecraft server's API: only the members this project and the stand-in call.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;

/**
 * The running server as plug-ins see it.
 */
public interface Server {
    /**
     * Finds an online player by name, ignoring case, or null.
     */
    Player getPlayer(String name);

    /**
     * The players online now.
     */
    Collection<? extends Player> getOnlinePlayers();
}
