/*
 * Holds the per-action switches that decide whether the matching PermsLManager node is enforced at
 * all. The executors deny an action only when the switch is true and the sender lacks the node, so
 * a false switch lets anyone run it; for example, with isNeedPermCreative false, any player can
 * run /gm 1.
 */
package osk.main.cfg;

public class PermsManager {
    private boolean isNeedPermSurvival;
    private boolean isNeedPermCreative;
    private boolean isNeedPermAdventure;
    private boolean isNeedPermSpectator;

    private boolean isNeedPermSurvivalOther;
    private boolean isNeedPermCreativeOther;
    private boolean isNeedPermAdventureOther;
    private boolean isNeedPermSpectatorOther;

    private boolean isNeedPermReload;

    /**
     * Each entry is unboxed here, so a null element throws; the layout matches
     * SimpleGamemode.getPermissions, with index 8 being reload.
     */
    public PermsManager(Boolean[] permissions) {
        this.isNeedPermSurvival = permissions[0];
        this.isNeedPermCreative = permissions[1];
        this.isNeedPermAdventure = permissions[2];
        this.isNeedPermSpectator = permissions[3];
        //other
        this.isNeedPermSurvivalOther = permissions[4];
        this.isNeedPermCreativeOther = permissions[5];
        this.isNeedPermAdventureOther = permissions[6];
        this.isNeedPermSpectatorOther = permissions[7];
        //other
        this.isNeedPermReload = permissions[8];
    }


    //* getters */

    public boolean isNeedPermSurvival() {
        return isNeedPermSurvival;
    }

    public boolean isNeedPermCreative() {
        return isNeedPermCreative;
    }

    public boolean isNeedPermAdventure() {
        return isNeedPermAdventure;
    }

    public boolean isNeedPermSpectator() {
        return isNeedPermSpectator;
    }
    //other

    public boolean isNeedPermSurvivalOther() {
        return isNeedPermSurvivalOther;
    }

    public boolean isNeedPermCreativeOther() {
        return isNeedPermCreativeOther;
    }

    public boolean isNeedPermAdventureOther() {
        return isNeedPermAdventureOther;
    }

    public boolean isNeedPermSpectatorOther() {
        return isNeedPermSpectatorOther;
    }
    //other

    public boolean isNeedPermReload() {
        return isNeedPermReload;
    }
    //* */ getters

}
