// Stand-in for the Minecraft server's API: only the members this project calls.
package org.bukkit;

/**
 * The game modes a player can be in.
 */
public enum GameMode {
    SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
