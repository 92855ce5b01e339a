// Stand-in for the Minecraft server's API: only the members this project and the stand-in call.
package org.bukkit.command;

/**
 * A command that senders can type.
 */
public abstract class Command {
    private final String name;

    protected Command(String name) {
        this.name = name;
    }

    /**
     * Runs the command for the sender.
     */
    public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);

    /**
     * The command's name.
     */
    public String getName() {
        return this.name;
    }
}
