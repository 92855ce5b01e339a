// Stand-in for the Minecraft server's API: the loader the stand-in server uses.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.yaml.snakeyaml.Yaml;

/**
 * Loads a plug-in from a jar or a classes folder by the plugin.yml in it.
 */
public final class JavaPluginLoader {
    private final Server server;

    public JavaPluginLoader(Server server) {
        this.server = server;
    }

    /**
     * Creates the plug-in's main class, with the commands of its plugin.yml and the data folder
     * plugins/<name>/ under the given plugins folder.
     */
    public JavaPlugin loadPlugin(File file, File pluginsFolder) throws Exception {
        URLClassLoader classLoader = new URLClassLoader(new URL[] {file.toURI().toURL()}, this.getClass().getClassLoader());
        Map<String, Object> description;
        try (InputStream in = classLoader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) classLoader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        Map<String, PluginCommand> commands = new HashMap<>();
        Object declared = description.get("commands");
        if (declared instanceof Map) {
            for (Object name : ((Map<?, ?>) declared).keySet()) {
                commands.put((String) name, new PluginCommand((String) name, plugin));
            }
        }
        plugin.init(this.server, new File(pluginsFolder, (String) description.get("name")), classLoader, commands);
        return plugin;
    }

    /**
     * Enables the plug-in.
     */
    public void enablePlugin(JavaPlugin plugin) {
        // An exception from onEnable escapes here, unlike Bukkit's loader, which catches and logs
        // it.
        plugin.setEnabled(true);
    }

    /**
     * Disables the plug-in.
     */
    public void disablePlugin(JavaPlugin plugin) {
        plugin.setEnabled(false);
    }
}
