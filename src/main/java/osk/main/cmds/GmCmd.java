/*
 * Handles /gm. With one argument it sets the sender's own game mode; with two or more it sets the
 * mode of the online player named in the second argument. The first argument picks the mode by
 * number (0 survival, 1 creative, 2 adventure, 3 spectator), and anything else gets the
 * unknown-gamemode text. Each branch checks permission, changes the mode and sends the configured
 * text with {gamemode} replaced by that mode's placeholder. Texts, switches and node names are
 * fetched from the plugin on every call, so values loaded by /gmreload apply to the next command.
 */
package osk.main.cmds;

import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import osk.main.SimpleGamemode;

public class GmCmd implements CommandExecutor {
    private final SimpleGamemode plugin;

    public GmCmd(SimpleGamemode plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        //message for incomplete command
        if (args.length == 0) {
            // Replies with the configured text and returns true, so Bukkit does not print the
            // command's usage line for this case.
            sender.sendMessage(this.plugin.getMsgManager().getUnknownCommand());
            return true;
        }
        if (args.length == 1) {
            // Changing one's own mode needs a player, so the console gets the in-game-only text.
            if (!(sender instanceof Player)) {
                sender.sendMessage(this.plugin.getMsgManager().getInGame());
                return true;
            }
            Player player = (Player) sender;
            String gamemodeString = args[0];
            if (gamemodeString.equalsIgnoreCase("0")) {
                // Denied only when the node is missing and the switch demands it; with the switch
                // false, a player without the node still gets through.
                if (!player.hasPermission(this.plugin.getPermsLManager().permSurvival()) && this.plugin.getPermsManager().isNeedPermSurvival()) {
                    player.sendMessage(this.plugin.getMsgManager().getNoPermission());
                    return true;
                }
                player.setGameMode(GameMode.SURVIVAL);
                // The confirmation goes to the player only; the give message is used just when
                // changing someone else's mode.
                player.sendMessage(this.plugin.getMsgManager().getGetMessage().replace("{gamemode}", this.plugin.getMsgManager().getSurvivalPlaceholder()));
                return true;
            } else if (gamemodeString.equalsIgnoreCase("1")) {
                if (!player.hasPermission(this.plugin.getPermsLManager().permCreative()) && this.plugin.getPermsManager().isNeedPermCreative()) {
                    player.sendMessage(this.plugin.getMsgManager().getNoPermission());
                    return true;
                }
                player.setGameMode(GameMode.CREATIVE);
                player.sendMessage(this.plugin.getMsgManager().getGetMessage().replace("{gamemode}", this.plugin.getMsgManager().getCreativePlaceholder()));
                return true;
            } else if (gamemodeString.equalsIgnoreCase("2")) {
                if (!player.hasPermission(this.plugin.getPermsLManager().permAdventure()) && this.plugin.getPermsManager().isNeedPermAdventure()) {
                    player.sendMessage(this.plugin.getMsgManager().getNoPermission());
                    return true;
                }
                player.setGameMode(GameMode.ADVENTURE);
                player.sendMessage(this.plugin.getMsgManager().getGetMessage().replace("{gamemode}", this.plugin.getMsgManager().getAdventurePlaceholder()));
                return true;
            } else if (gamemodeString.equalsIgnoreCase("3")) {
                if (!player.hasPermission(this.plugin.getPermsLManager().permSpectator()) && this.plugin.getPermsManager().isNeedPermSpectator()) {
                    player.sendMessage(this.plugin.getMsgManager().getNoPermission());
                    return true;
                }
                player.setGameMode(GameMode.SPECTATOR);
                player.sendMessage(this.plugin.getMsgManager().getGetMessage().replace("{gamemode}", this.plugin.getMsgManager().getSpectatorPlaceholder()));
                return true;
            }
            //message for unknown gamemode
            player.sendMessage(this.plugin.getMsgManager().getUnknownGamemode());
            return true;
        }
        // Arguments after the second are ignored, so /gm 1 someName extra acts like /gm 1
        // someName.
        if (args.length >= 2) {
            //message for offline player
            if (this.plugin.getServer().getPlayer(args[1]) == null) {
                sender.sendMessage(this.plugin.getMsgManager().getPlayerOffline());
                return true;
            }
            Player player = this.plugin.getServer().getPlayer(args[1]);

            if (args[0].equalsIgnoreCase("0")) {
                // Uses the Other node and switch, tested on the sender; the target's own
                // permissions play no part.
                if (!sender.hasPermission(this.plugin.getPermsLManager().permSurvivalOther()) && this.plugin.getPermsManager().isNeedPermSurvivalOther()) {
                    sender.sendMessage(this.plugin.getMsgManager().getNoPermission());
                    return true;
                }
                player.setGameMode(GameMode.SURVIVAL);
                // The target gets the same text as in the self case. If the sender names
                // themselves, they receive both this message and the give message.
                player.sendMessage(this.plugin.getMsgManager().getGetMessage().replace("{gamemode}", this.plugin.getMsgManager().getSurvivalPlaceholder()));
                // {player} is filled with the name of the resolved player, not the raw argument.
                sender.sendMessage(this.plugin.getMsgManager().getGiveMessage().replace("{gamemode}", this.plugin.getMsgManager().getSurvivalPlaceholder()).replace("{player}", player.getName()));
                return true;
            } else if (args[0].equalsIgnoreCase("1")) {
                if (!sender.hasPermission(this.plugin.getPermsLManager().permCreativeOther()) && this.plugin.getPermsManager().isNeedPermCreativeOther()) {
                    sender.sendMessage(this.plugin.getMsgManager().getNoPermission());
                    return true;
                }
                player.setGameMode(GameMode.CREATIVE);
                player.sendMessage(this.plugin.getMsgManager().getGetMessage().replace("{gamemode}", this.plugin.getMsgManager().getCreativePlaceholder()));
                sender.sendMessage(this.plugin.getMsgManager().getGiveMessage().replace("{gamemode}", this.plugin.getMsgManager().getCreativePlaceholder()).replace("{player}", player.getName()));
                return true;
            } else if (args[0].equalsIgnoreCase("2")) {
                if (!sender.hasPermission(this.plugin.getPermsLManager().permAdventureOther()) && this.plugin.getPermsManager().isNeedPermAdventureOther()) {
                    sender.sendMessage(this.plugin.getMsgManager().getNoPermission());
                    return true;
                }
                player.setGameMode(GameMode.ADVENTURE);
                player.sendMessage(this.plugin.getMsgManager().getGetMessage().replace("{gamemode}", this.plugin.getMsgManager().getAdventurePlaceholder()));
                sender.sendMessage(this.plugin.getMsgManager().getGiveMessage().replace("{gamemode}", this.plugin.getMsgManager().getAdventurePlaceholder()).replace("{player}", player.getName()));
                return true;
            } else if (args[0].equalsIgnoreCase("3")) {
                if (!sender.hasPermission(this.plugin.getPermsLManager().permSpectatorOther()) && this.plugin.getPermsManager().isNeedPermSpectatorOther()) {
                    sender.sendMessage(this.plugin.getMsgManager().getNoPermission());
                    return true;
                }
                player.setGameMode(GameMode.SPECTATOR);
                player.sendMessage(this.plugin.getMsgManager().getGetMessage().replace("{gamemode}", this.plugin.getMsgManager().getSpectatorPlaceholder()));
                sender.sendMessage(this.plugin.getMsgManager().getGiveMessage().replace("{gamemode}", this.plugin.getMsgManager().getSpectatorPlaceholder()).replace("{player}", player.getName()));
                return true;
            }
            //message for unknown gamemode
            sender.sendMessage(this.plugin.getMsgManager().getUnknownGamemode());
            return true;
        }
        return false;
    }
}
