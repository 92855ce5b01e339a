/*
 * Holds the permission node names from config that the command executors pass to hasPermission.
 * The values are copied once from the array built by SimpleGamemode.getLPerms: indices 0-3 are the
 * sender's own survival, creative, adventure and spectator, 4-7 are the same modes on another
 * player, and 8 is reload. A node takes effect only where the matching PermsManager switch is
 * true.
 */
package osk.main.cfg;

public class PermsLManager {
    private String permSurvival;
    private String permCreative;
    private String permAdventure;
    private String permSpectator;

    /**
     * Checked against the command sender, never against the target player.
     */
    private String permSurvivalOther;
    private String permCreativeOther;
    private String permAdventureOther;
    private String permSpectatorOther;

    private String permReload;

    public PermsLManager(String[] permissions) {
        this.permSurvival = permissions[0];
        this.permCreative = permissions[1];
        this.permAdventure = permissions[2];
        this.permSpectator = permissions[3];
        //other
        this.permSurvivalOther = permissions[4];
        this.permCreativeOther = permissions[5];
        this.permAdventureOther = permissions[6];
        this.permSpectatorOther = permissions[7];
        //other
        this.permReload = permissions[8];
    }

    // getters
    public String permSurvival() {
        return permSurvival;
    }

    public String permCreative() {
        return permCreative;
    }

    public String permAdventure() {
        return permAdventure;
    }

    public String permSpectator() {
        return permSpectator;
    }

    public String permSurvivalOther() {
        return permSurvivalOther;
    }

    public String permCreativeOther() {
        return permCreativeOther;
    }

    public String permAdventureOther() {
        return permAdventureOther;
    }

    public String permSpectatorOther() {
        return permSpectatorOther;
    }

    public String permReload() {
        return permReload;
    }
    // getters
}
