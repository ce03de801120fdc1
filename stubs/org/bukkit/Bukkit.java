// Bukkit API stand-in, not the real one: the server's online players, as Main asks for them.
package org.bukkit;

import org.bukkit.entity.Player;

public final class Bukkit
{
    private static Server server;

    public static void setServer(Server server)
    {
        Bukkit.server = server;
    }

    public static Player getPlayer(String name)
    {
        return server.getPlayer(name);
    }
}
