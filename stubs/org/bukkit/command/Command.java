// Bukkit API stand-in, not the real one: a command declared in plugin.yml.
package org.bukkit.command;

public class Command
{
    private final String name;

    public Command(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }
}
