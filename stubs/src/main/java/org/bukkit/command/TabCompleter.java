// Stand-in for the Minecraft server's API: only the members this project calls.
package org.bukkit.command;

import java.util.List;

/**
 * Offers completions of a command's last argument.
 */
public interface TabCompleter {
    /**
     * The completions of the last argument, or null to let the server offer player names.
     */
    List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args);
}
