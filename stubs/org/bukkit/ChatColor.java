// Bukkit API stand-in, not the real one: the colours Main uses, as their chat codes.
package org.bukkit;

public enum ChatColor
{
    BLUE('9'), RED('c'), DARK_RED('4'), UNDERLINE('n');

    private final char code;

    ChatColor(char code)
    {
        this.code = code;
    }

    public String toString()
    {
        return "\u00a7" + code;
    }
}
