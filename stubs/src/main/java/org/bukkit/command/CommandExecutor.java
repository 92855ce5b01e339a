// Stand-in for the Minecraft server's API: only the members this project calls.
package org.bukkit.command;

/**
 * Runs a command for a plug-in.
 */
public interface CommandExecutor {
    /**
     * Runs the command; false makes the server show its usage.
     */
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
