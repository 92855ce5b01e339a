/*
 * Holds the chat texts from config with Bukkit color codes already translated, so callers can send
 * them unchanged. The constructor takes the array built by SimpleGamemode.getMessages and reads it
 * by fixed index. A new instance is created on each reload, so values never change within one
 * instance.
 */
package osk.main.cfg;

import org.bukkit.ChatColor;

public class MsgManager {
    private String noPermission;
    private String inGame;
    private String unknownGamemode;
    private String unknownCommand;
    private String playerOffline;
    /**
     * Sent to the command sender when changing another player's mode; GmCmd fills both {gamemode}
     * and {player}.
     */
    private String giveMessage;
    /**
     * Sent to the player whose mode changed; only {gamemode} is filled.
     */
    private String getMessage;

    /**
     * Mode names that GmCmd substitutes for {gamemode} in getMessage and giveMessage.
     */
    private String survivalPlaceholder;
    private String creativePlaceholder;
    private String adventurePlaceholder;
    private String spectatorPlaceholder;

    private String reloadMessage;

    public MsgManager(String[] messages) {
        // An '&' followed by a color code becomes the section-sign form that Minecraft renders;
        // for example, "&cNo" turns into a red "No". Each element must be a non-null string,
        // because translation works on its characters.
        noPermission = ChatColor.translateAlternateColorCodes('&', messages[0]);
        inGame = ChatColor.translateAlternateColorCodes('&', messages[1]);
        unknownGamemode = ChatColor.translateAlternateColorCodes('&', messages[2]);
        unknownCommand = ChatColor.translateAlternateColorCodes('&', messages[3]);
        playerOffline = ChatColor.translateAlternateColorCodes('&', messages[4]);
        giveMessage = ChatColor.translateAlternateColorCodes('&', messages[5]);
        getMessage = ChatColor.translateAlternateColorCodes('&', messages[6]);

        survivalPlaceholder = ChatColor.translateAlternateColorCodes('&', messages[7]);
        creativePlaceholder = ChatColor.translateAlternateColorCodes('&', messages[8]);
        adventurePlaceholder = ChatColor.translateAlternateColorCodes('&', messages[9]);
        spectatorPlaceholder = ChatColor.translateAlternateColorCodes('&', messages[10]);

        reloadMessage = ChatColor.translateAlternateColorCodes('&', messages[11]);
    }

    //* getter */
    public String getNoPermission() {
        return noPermission;
    }

    public String getInGame() {
        return inGame;
    }

    public String getUnknownGamemode() {
        return unknownGamemode;
    }

    public String getUnknownCommand() {
        return unknownCommand;
    }

    public String getPlayerOffline() {
        return playerOffline;
    }

    public String getGiveMessage() {
        return giveMessage;
    }

    public String getGetMessage() {
        return getMessage;
    }

    public String getSurvivalPlaceholder() {
        return survivalPlaceholder;
    }

    public String getCreativePlaceholder() {
        return creativePlaceholder;
    }

    public String getAdventurePlaceholder() {
        return adventurePlaceholder;
    }

    public String getSpectatorPlaceholder() {
        return spectatorPlaceholder;
    }

    public String getReloadMessage() {
        return reloadMessage;
    }
    //* */ getter
}
