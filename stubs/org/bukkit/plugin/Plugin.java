// Stand-in for the Bukkit API, not the real one: a plugin the server has loaded.
package org.bukkit.plugin;

public interface Plugin
{
}
