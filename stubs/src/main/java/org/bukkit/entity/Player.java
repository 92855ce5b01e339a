// Stand-in for the Minecraft server's API: only the members this project calls.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;

/**
 * An online player, who can also send commands.
 */
public interface Player extends CommandSender {
    /**
     * Puts the player into the given game mode.
     */
    void setGameMode(GameMode mode);
}
