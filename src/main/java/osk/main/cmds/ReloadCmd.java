/*
 * Handles /gmreload: if the reload switch and node allow it, it reloads config.yml, rebuilds the
 * plugin's holders and sends a confirmation.
 */
package osk.main.cmds;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import osk.main.SimpleGamemode;

public class ReloadCmd implements CommandExecutor {
    private final SimpleGamemode plugin;

    public ReloadCmd(SimpleGamemode plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // This check uses the switch and node loaded before the reload, not the values in the file
        // being reloaded.
        if (!sender.hasPermission(this.plugin.getPermsLManager().permReload()) &&
                this.plugin.getPermsManager().isNeedPermReload()) {
            sender.sendMessage(this.plugin.getMsgManager().getNoPermission());
        } else {
            this.plugin.reloadCfg();
            // Fetched after reloadCfg, so the confirmation text comes from the newly loaded
            // config.
            sender.sendMessage(this.plugin.getMsgManager().getReloadMessage());
        }
        return true;
    }
}
