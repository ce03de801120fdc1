// Bukkit API stand-in, not the real one: a plugin the server has loaded.
package org.bukkit.plugin;

public interface Plugin
{
}
