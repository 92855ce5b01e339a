// Stand-in for the Minecraft server's API: only the members this project, the bStats client and
// the stand-in call.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Values kept under dotted paths, with defaults for the paths that are not set.
 */
public abstract class FileConfiguration {
    final Map<String, Object> values = new LinkedHashMap<>();
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private final FileConfigurationOptions options;

    protected FileConfiguration(FileConfigurationOptions options) {
        this.options = options;
    }

    /**
     * The options that saving follows.
     */
    public FileConfigurationOptions options() {
        return this.options;
    }

    /**
     * The value at the path, else its default, else null.
     */
    private Object get(String path) {
        Object value = find(this.values, path);
        return value != null ? value : find(this.defaults, path);
    }

    /**
     * The boolean at the path, else false.
     */
    public boolean getBoolean(String path) {
        return this.getBoolean(path, false);
    }

    /**
     * The boolean at the path, else the given value.
     */
    public boolean getBoolean(String path, boolean def) {
        Object value = this.get(path);
        return value instanceof Boolean ? (Boolean) value : def;
    }

    /**
     * The value at the path as text, else null.
     */
    public String getString(String path) {
        Object value = this.get(path);
        return value == null ? null : value.toString();
    }

    /**
     * Whether the path is set in this configuration itself, leaving the defaults aside.
     */
    public boolean isSet(String path) {
        return find(this.values, path) != null;
    }

    /**
     * Sets the default of a path.
     */
    public void addDefault(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> map = this.defaults;
        for (int i = 0; i < keys.length - 1; i++) {
            map = (Map<String, Object>) map.computeIfAbsent(keys[i], key -> new LinkedHashMap<String, Object>());
        }
        map.put(keys[keys.length - 1], value);
    }

    /**
     * The top-level keys and their values.
     */
    public Map<String, Object> getValues(boolean deep) {
        // The deep flag is ignored: this stub always gives the top-level entries, while Bukkit
        // lists every nested path when it is true.
        return new LinkedHashMap<>(this.values);
    }

    /**
     * Writes the values as YAML, under the header, with the defaults when copyDefaults is on.
     */
    public void save(File file) throws IOException {
        DumperOptions dumper = new DumperOptions();
        dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        Map<String, Object> saved = this.options.copyDefaults ? merge(this.defaults, this.values) : this.values;
        String header = this.options.header == null ? "" : "# " + this.options.header.replace("\n", "\n# ") + "\n";
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), header + new Yaml(dumper).dump(saved), StandardCharsets.UTF_8);
    }

    /**
     * Walks the nested maps along the dotted path.
     */
    private static Object find(Map<String, Object> map, String path) {
        Object value = map;
        for (String key : path.split("\\.")) {
            if (!(value instanceof Map)) {
                return null;
            }
            value = ((Map<?, ?>) value).get(key);
        }
        return value;
    }

    /**
     * The base maps with the other maps' entries laid over them, nested maps merged too.
     */
    private static Map<String, Object> merge(Map<String, Object> base, Map<String, Object> over) {
        Map<String, Object> merged = new LinkedHashMap<>(base);
        over.forEach((key, value) -> merged.merge(key, value, (old, now) -> old instanceof Map && now instanceof Map
                ? merge((Map<String, Object>) old, (Map<String, Object>) now) : now));
        return merged;
    }
}
