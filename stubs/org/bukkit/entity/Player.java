// Bukkit API stand-in, not the real one: an online player.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender
{
}
