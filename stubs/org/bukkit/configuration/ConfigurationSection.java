// Bukkit API stand-in, not the real one: a section of a config, such as one player's.
package org.bukkit.configuration;

public interface ConfigurationSection
{
    void set(String path, Object value);
}
