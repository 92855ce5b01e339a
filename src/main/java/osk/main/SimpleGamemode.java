/*
 * Plugin entry point that loads config.yml into three value holders (permission switches,
 * permission node names and chat messages) and wires the gm and gmreload commands to executors. On
 * enable, the default config is written if it is absent, then each holder is built from a
 * fixed-order array read out of the config, so the indices used here must match the ones each
 * holder's constructor reads. The command executors keep a reference to this plugin rather than to
 * the holders, and they fetch the holders through the getters on each command, so the fresh
 * holders that reloadCfg swaps in are picked up without re-registering anything.
 */
package osk.main;

import java.io.File;

import org.bstats.bukkit.Metrics;
import org.bukkit.plugin.java.JavaPlugin;

import osk.main.cfg.MsgManager;
import osk.main.cfg.PermsLManager;
import osk.main.cfg.PermsManager;
import osk.main.cmds.GmCmd;
import osk.main.cmds.ReloadCmd;

public final class SimpleGamemode extends JavaPlugin {
    /**
     * Says which actions require a permission node; the whole object is replaced on reload.
     */
    private PermsManager permsManager;
    private MsgManager msgManager;
    /**
     * Permission node names checked against the sender; entry i pairs with the switch at the same
     * index in permsManager.
     */
    private PermsLManager permsLManager;

    @Override
    public void onEnable() {
        // Must run before the holders are built, since they read getConfig().
        this.createConfig();
        this.permsManager = new PermsManager(getPermissions());
        this.msgManager = new MsgManager(getMessages());
        this.permsLManager = new PermsLManager(getLPerms());

        // metrics initialize
        int pluginId = 10464;
        // The Metrics instance is not stored; constructing it is the only setup done.
        new Metrics(this, pluginId);

        // Executors receive the plugin itself, so they see holders replaced later by reloadCfg.
        this.getCommand("gm").setExecutor(new GmCmd(this));
        this.getCommand("gmreload").setExecutor(new ReloadCmd(this));
        // Tab completion is registered for gm only; gmreload has none.
        this.getCommand("gm").setTabCompleter(new TabComplete());
    }

    @Override
    public void onDisable() {
    }

    /**
     * Create config.
     */
    private void createConfig() {
        // Built from the plugin data folder, so the check looks at the file on disk, not at the
        // loaded config.
        File config = new File(this.getDataFolder() + File.separator + "config.yml");
        if (!config.exists()) {
            // Runs only when the file is missing; saveDefaultConfig copies the config.yml bundled
            // in the plugin jar into the data folder.
            this.getConfig().options().copyDefaults(true);
            this.saveDefaultConfig();
        }
    }

    /**
     * Get all permissions from config file
     *
     * @return all permissions
     */
    private Boolean[] getPermissions() {
        // The order is the contract with PermsManager: 0-3 are the sender's own survival,
        // creative, adventure and spectator, 4-7 are the same modes for another player, and 8 is
        // reload.
        Boolean[] permissions = new Boolean[9];
        permissions[0] = this.getConfig().getBoolean("permissions." + "gamemodeSurvival" + ".needPerm");
        permissions[1] = this.getConfig().getBoolean("permissions." + "gamemodeCreative" + ".needPerm");
        permissions[2] = this.getConfig().getBoolean("permissions." + "gamemodeAdventure" + ".needPerm");
        permissions[3] = this.getConfig().getBoolean("permissions." + "gamemodeSpectator" + ".needPerm");
        //other players
        permissions[4] = this.getConfig().getBoolean("permissions." + "gamemodeSurvivalOther" + ".needPerm");
        permissions[5] = this.getConfig().getBoolean("permissions." + "gamemodeCreativeOther" + ".needPerm");
        permissions[6] = this.getConfig().getBoolean("permissions." + "gamemodeAdventureOther" + ".needPerm");
        permissions[7] = this.getConfig().getBoolean("permissions." + "gamemodeSpectatorOther" + ".needPerm");
        //other
        permissions[8] = this.getConfig().getBoolean("permissions." + "reloadConfig" + ".needPerm");
        return permissions;
    }

    /**
     * Get all messages from config file.
     *
     * @return all messages
     */
    private String[] getMessages() {
        // The order is the contract with MsgManager: 0-6 are messages, 7-10 are the mode names
        // substituted for {gamemode}, and 11 is the reload message, placed after the placeholders.
        String[] messages = new String[12];
        messages[0] = this.getConfig().getString("messages." + "noPermission");
        messages[1] = this.getConfig().getString("messages." + "inGame");
        messages[2] = this.getConfig().getString("messages." + "unknownGamemode");
        messages[3] = this.getConfig().getString("messages." + "unknownCommand");
        messages[4] = this.getConfig().getString("messages." + "playerOffline");
        messages[5] = this.getConfig().getString("messages." + "giveMessage");
        messages[6] = this.getConfig().getString("messages." + "getMessage");
        //placeholders
        messages[7] = this.getConfig().getString("placeholders.gamemode." + "survival");
        messages[8] = this.getConfig().getString("placeholders.gamemode." + "creative");
        messages[9] = this.getConfig().getString("placeholders.gamemode." + "adventure");
        messages[10] = this.getConfig().getString("placeholders.gamemode." + "spectator");

        messages[11] = this.getConfig().getString("messages." + "reloadMessage");
        return messages;
    }

    /**
     * Get all permission names from config
     *
     * @return permission
     */
    private String[] getLPerms() {
        // Uses the same index layout as getPermissions, so entry i of both arrays describes the
        // same action.
        String[] permissions = new String[9];
        permissions[0] = this.getConfig().getString("permissions." + "gamemodeSurvival" + ".permission");
        permissions[1] = this.getConfig().getString("permissions." + "gamemodeCreative" + ".permission");
        permissions[2] = this.getConfig().getString("permissions." + "gamemodeAdventure" + ".permission");
        permissions[3] = this.getConfig().getString("permissions." + "gamemodeSpectator" + ".permission");
        //other players
        permissions[4] = this.getConfig().getString("permissions." + "gamemodeSurvivalOther" + ".permission");
        permissions[5] = this.getConfig().getString("permissions." + "gamemodeCreativeOther" + ".permission");
        permissions[6] = this.getConfig().getString("permissions." + "gamemodeAdventureOther" + ".permission");
        permissions[7] = this.getConfig().getString("permissions." + "gamemodeSpectatorOther" + ".permission");
        //other
        permissions[8] = this.getConfig().getString("permissions." + "reloadConfig" + ".permission");


        return permissions;
    }


    //* getters */
    public PermsManager getPermsManager() {
        return permsManager;
    }

    public MsgManager getMsgManager() {
        return msgManager;
    }

    public PermsLManager getPermsLManager() {
        return permsLManager;
    }
    //* */ getters

    /**
     * Reload config.
     */
    public void reloadCfg() {
        // Writes config.yml back first if it was deleted, so reloadConfig reads a file that exists
        // on disk.
        this.createConfig();
        this.reloadConfig();
        // The holders are rebuilt only after reloadConfig, because they read getConfig(); building
        // them earlier would capture the old values.
        this.msgManager = new MsgManager(getMessages());
        this.permsManager = new PermsManager(getPermissions());
        this.permsLManager = new PermsLManager(getLPerms());
    }

}
