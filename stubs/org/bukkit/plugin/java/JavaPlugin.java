// Bukkit API stand-in, not the real one: the part of a plugin that Main calls, with its config.yml kept in
// the data folder that the console host hands it.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin
{
    Server server;
    File dataFolder;
    private FileConfiguration config;

    public abstract void onEnable();

    public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

    public Server getServer()
    {
        return server;
    }

    public void saveDefaultConfig()
    {
        try
        {
            if (!configFile().exists())
            {
                dataFolder.mkdirs();
                Files.copy(getClass().getResourceAsStream("/config.yml"), configFile().toPath());
            }
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }

    public FileConfiguration getConfig()
    {
        if (config == null)
        {
            config = FileConfiguration.load(configFile());
        }
        return config;
    }

    public void saveConfig()
    {
        getConfig().save(configFile());
    }

    private File configFile()
    {
        return new File(dataFolder, "config.yml");
    }
}
