// Stand-in for the Minecraft server's API: only the members the bStats client calls.
package org.bukkit.configuration.file;

/**
 * How a YAML configuration is saved.
 */
public class YamlConfigurationOptions extends FileConfigurationOptions {
    @Override
    public YamlConfigurationOptions copyDefaults(boolean value) {
        super.copyDefaults(value);
        return this;
    }

    /**
     * Sets the comment written at the top of the file.
     */
    public YamlConfigurationOptions header(String value) {
        this.header = value;
        return this;
    }
}
