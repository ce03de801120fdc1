// Stand-in for the Bukkit API, not the real one: a config held as nested maps and kept as YAML through
// SnakeYAML, read with dotted paths such as "Alice.Firstname"; each section is one of these over its own map.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration implements ConfigurationSection
{
    private final Map<String, Object> map;

    private FileConfiguration(Map<String, Object> map)
    {
        this.map = map;
    }

    public static FileConfiguration load(File file)
    {
        try (Reader in = Files.newBufferedReader(file.toPath()))
        {
            return new FileConfiguration(new Yaml().load(in));
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }

    public void save(File file)
    {
        try (Writer out = Files.newBufferedWriter(file.toPath()))
        {
            new Yaml().dump(map, out);
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }

    public void set(String path, Object value)
    {
        map.put(path, value);
    }

    public ConfigurationSection createSection(String path)
    {
        Map<String, Object> section = new LinkedHashMap<>();
        set(path, section);
        return new FileConfiguration(section);
    }

    @SuppressWarnings("unchecked")
    public ConfigurationSection getConfigurationSection(String path)
    {
        Object value = get(path);
        return value instanceof Map ? new FileConfiguration((Map<String, Object>) value) : null;
    }

    public boolean contains(String path)
    {
        return get(path) != null;
    }

    public String getString(String path)
    {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    private Object get(String path)
    {
        Object value = map;
        for (String key : path.split("\\."))
        {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value;
    }
}
