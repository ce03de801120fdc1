// Stand-in for the Bukkit API, not the real one: the plugin's part that Main calls, with its config.yml kept
// in the data folder that the console host hands it.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin
{
    Server server;
    File dataFolder;
    private FileConfiguration config;

    public void onEnable()
    {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
    {
        return false;
    }

    public Server getServer()
    {
        return server;
    }

    // Copies the bundled config.yml only when the data folder has none yet.
    public void saveDefaultConfig()
    {
        File file = new File(dataFolder, "config.yml");
        if (file.exists())
        {
            return;
        }
        dataFolder.mkdirs();
        try
        {
            Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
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
            config = FileConfiguration.load(new File(dataFolder, "config.yml"));
        }
        return config;
    }

    public void saveConfig()
    {
        getConfig().save(new File(dataFolder, "config.yml"));
    }
}
