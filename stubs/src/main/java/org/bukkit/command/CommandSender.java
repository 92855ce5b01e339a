// Stand-in for the Minecraft server's API: only the members this project calls.
package org.bukkit.command;

/**
 * Whoever types a command: the console or a player.
 */
public interface CommandSender {
    /**
     * Sends a chat message to this sender.
     */
    void sendMessage(String message);

    /**
     * Whether this sender holds the given permission node.
     */
    boolean hasPermission(String name);

    /**
     * The sender's name.
     */
    String getName();
}
