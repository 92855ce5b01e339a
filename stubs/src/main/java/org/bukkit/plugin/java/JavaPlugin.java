// Stand-in for the Minecraft server's API: only the members this project, the bStats client and
// the stand-in call.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * The base of a plug-in's main class, set up by the JavaPluginLoader.
 */
public abstract class JavaPlugin implements Plugin {
    private Server server;
    private File dataFolder;
    private URLClassLoader classLoader;
    private Map<String, PluginCommand> commands;
    private boolean isEnabled;
    private FileConfiguration newConfig;

    /**
     * Hands the plug-in what the loader found for it.
     */
    final void init(Server server, File dataFolder, URLClassLoader classLoader, Map<String, PluginCommand> commands) {
        this.server = server;
        this.dataFolder = dataFolder;
        this.classLoader = classLoader;
        this.commands = commands;
    }

    /**
     * Called when the plug-in is enabled.
     */
    public void onEnable() {
    }

    /**
     * Called when the plug-in is disabled.
     */
    public void onDisable() {
    }

    /**
     * Enables or disables the plug-in, calling onEnable or onDisable on a change.
     */
    protected final void setEnabled(boolean enabled) {
        if (this.isEnabled != enabled) {
            this.isEnabled = enabled;
            if (enabled) {
                this.onEnable();
            } else {
                this.onDisable();
            }
        }
    }

    @Override
    public final boolean isEnabled() {
        return this.isEnabled;
    }

    @Override
    public final File getDataFolder() {
        return this.dataFolder;
    }

    @Override
    public final Server getServer() {
        return this.server;
    }

    /**
     * The command of that name declared in plugin.yml, or null.
     */
    public PluginCommand getCommand(String name) {
        // Only the declared name as given is found in this stub; Bukkit lowercases the name and
        // also finds aliases.
        return this.commands.get(name);
    }

    /**
     * The config.yml of the data folder, read on the first call.
     */
    public FileConfiguration getConfig() {
        if (this.newConfig == null) {
            this.reloadConfig();
        }
        return this.newConfig;
    }

    /**
     * Rereads the data folder's config.yml, with the bundled config.yml as defaults.
     */
    public void reloadConfig() {
        this.newConfig = YamlConfiguration.loadConfiguration(new File(this.dataFolder, "config.yml"));
        try (InputStream bundled = this.getResource("config.yml")) {
            if (bundled != null) {
                Reader reader = new InputStreamReader(bundled, StandardCharsets.UTF_8);
                YamlConfiguration.loadConfiguration(reader).getValues(false).forEach(this.newConfig::addDefault);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Copies the bundled config.yml into the data folder when it is not there.
     */
    public void saveDefaultConfig() {
        File file = new File(this.dataFolder, "config.yml");
        if (!file.exists()) {
            try (InputStream bundled = this.getResource("config.yml")) {
                this.dataFolder.mkdirs();
                Files.copy(bundled, file.toPath());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /**
     * Opens a file bundled in the plug-in, or gives null.
     */
    public InputStream getResource(String filename) {
        URL url = this.classLoader.findResource(filename);
        try {
            return url == null ? null : url.openStream();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
