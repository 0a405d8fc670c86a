// Stand-in for the Bukkit API, which no registry serves here: a flat YAML configuration read
// and written through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Keys are flat: a dotted path is looked up as one literal key, unlike Bukkit's sections, and
 * defaults arrive as a plain map rather than through setDefaults.
 */
public class FileConfiguration {
    private final Map<String, Object> defaults;
    private Map<String, Object> values = new LinkedHashMap<String, Object>();
    private boolean copyDefaults;

    public class Options {
        public Options copyDefaults(boolean value) {
            FileConfiguration.this.copyDefaults = value;
            return this;
        }
    }

    public FileConfiguration(Map<String, Object> defaults) {
        this.defaults = defaults;
    }

    public static Map<String, Object> read(InputStream in) throws IOException {
        try {
            Map<String, Object> Read = new Yaml().load(in);
            return Read == null ? new LinkedHashMap<String, Object>() : Read;
        } finally {
            in.close();
        }
    }

    public Options options() {
        return new Options();
    }

    public Object get(String path) {
        // A key missing from the file is read from the defaults
        return this.values.containsKey(path) ? this.values.get(path) : this.defaults.get(path);
    }

    public String getString(String path) {
        Object Value = this.get(path);
        return Value == null ? null : String.valueOf(Value);
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(this.get(path));
    }

    public int getInt(String path) {
        Object Value = this.get(path);
        return Value instanceof Number ? ((Number) Value).intValue() : 0;
    }

    public void set(String path, Object value) {
        this.values.put(path, value);
    }

    public void load(File file) throws IOException {
        // A missing file gives an empty map here, where Bukkit's load(File) throws
        // FileNotFoundException.
        this.values = file.exists() ? read(new FileInputStream(file)) : new LinkedHashMap<String, Object>();
    }

    public void save(File file) throws IOException {
        Map<String, Object> Saved = new LinkedHashMap<String, Object>();
        // With copyDefaults on, keys the file lacks are written with their default values
        if (this.copyDefaults) {
            Saved.putAll(this.defaults);
        }
        Saved.putAll(this.values);
        DumperOptions Options = new DumperOptions();
        Options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getParentFile().mkdirs();
        try (Writer Out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            new Yaml(Options).dump(Saved, Out);
        }
    }
}
