// Stand-in for the Minecraft server's API: only the members this project calls.
package org.bukkit.configuration.file;

/**
 * How a file configuration is saved.
 */
public class FileConfigurationOptions {
    boolean copyDefaults;
    String header;

    /**
     * Whether saving writes the defaults for keys that are not set.
     */
    public FileConfigurationOptions copyDefaults(boolean value) {
        this.copyDefaults = value;
        return this;
    }
}
