package osk.main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

/**
 * Completes /gm: the gamemodes 0 to 3 first, then the names of online players.
 */
public class TabComplete implements TabCompleter {
    /**
     * An empty first argument matches all four modes, and "1" matches only "1".
     */
    private static final String[] GAMEMODES = {"0", "1", "2", "3"};

    /**
     * Offers the gamemodes that start with the first argument; for the second argument null lets
     * the server offer online player names, and later arguments get nothing.
     */
    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        if (args.length == 2) {
            return null;
        }
        // Arguments past the second get this empty list rather than null, so the server offers no
        // player names for them.
        List<String> completions = new ArrayList<>();
        if (args.length == 1) {
            for (String gamemode : GAMEMODES) {
                if (gamemode.startsWith(args[0])) {
                    completions.add(gamemode);
                }
            }
        }
        return completions;
    }
}
