// Stand-in for the Minecraft server's API: only the members this project and the stand-in call.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * A command declared in a plug-in's plugin.yml, run by the executor the plug-in sets.
 */
public final class PluginCommand extends Command {
    private final Plugin owner;
    private CommandExecutor executor;
    private TabCompleter completer;

    public PluginCommand(String name, Plugin owner) {
        super(name);
        this.owner = owner;
    }

    /**
     * Sets who runs the command.
     */
    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /**
     * Sets who completes the command's arguments.
     */
    public void setTabCompleter(TabCompleter completer) {
        this.completer = completer;
    }

    @Override
    public boolean execute(CommandSender sender, String commandLabel, String[] args) {
        // Unlike Bukkit, this stub checks no permission and shows no usage when the executor gives
        // false.
        return this.executor.onCommand(sender, this, commandLabel, args);
    }

    /**
     * The completer's completions; where it gives null, the online players whose names start with
     * the last argument.
     */
    public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
        List<String> completions = this.completer == null ? null : this.completer.onTabComplete(sender, this, alias, args);
        if (completions != null) {
            return completions;
        }
        String last = args.length == 0 ? "" : args[args.length - 1].toLowerCase();
        List<String> names = new ArrayList<>();
        for (Player player : this.owner.getServer().getOnlinePlayers()) {
            if (player.getName().toLowerCase().startsWith(last)) {
                names.add(player.getName());
            }
        }
        return names;
    }
}
