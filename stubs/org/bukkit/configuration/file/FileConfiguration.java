// Bukkit API stand-in, not the real one: a config of nested maps, read with dotted paths such as
// "Alice.Firstname" and kept as YAML through SnakeYAML; each section is one of these over its own map.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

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
        // The whole path is stored as one key here, unlike Bukkit, which splits a dotted path such
        // as "Alice.Firstname" into nested sections.
        map.put(path, value);
    }

    public ConfigurationSection createSection(String path)
    {
        FileConfiguration section = new FileConfiguration(new LinkedHashMap<>());
        set(path, section.map);
        return section;
    }

    @SuppressWarnings("unchecked")
    public ConfigurationSection getConfigurationSection(String path)
    {
        return get(path) instanceof Map<?, ?> section ? new FileConfiguration((Map<String, Object>) section) : null;
    }

    public boolean contains(String path)
    {
        return get(path) != null;
    }

    public String getString(String path)
    {
        return Objects.toString(get(path), null);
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
