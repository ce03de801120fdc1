// Bukkit API stand-in, not the real one: where plugins register their listeners.
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager
{
    void registerEvents(Listener listener, Plugin plugin);
}
