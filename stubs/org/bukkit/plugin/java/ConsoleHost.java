// Bukkit server stand-in, not the real one: a console host that loads the plugin that plugin.yml names,
// enables it with the data folder plugins/<name>/, then reads lines until they end: "join <name>" brings that
// player online, "<name> /<command> [args...]" has that player, or the console, type a command. Every message
// a sender is sent is printed as "[<name>] <text>", colour codes left out.
package org.bukkit.plugin.java;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.*;
import org.yaml.snakeyaml.Yaml;

public class ConsoleHost implements Server, PluginManager
{
    private final PrintStream out;
    private final Map<String, Player> online = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final List<Listener> listeners = new ArrayList<>();

    public ConsoleHost(PrintStream out)
    {
        this.out = out;
    }

    public static void main(String[] args) throws Exception
    {
        new ConsoleHost(System.out).run(new File("plugins"), new InputStreamReader(System.in));
    }

    @SuppressWarnings("unchecked")
    public void run(File plugins, Reader input) throws Exception
    {
        Bukkit.setServer(this);
        Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        Set<String> commands = ((Map<String, Object>) description.get("commands")).keySet();
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.server = this;
        plugin.dataFolder = new File(plugins, (String) description.get("name"));
        plugin.onEnable();

        BufferedReader lines = new BufferedReader(input);
        for (String line; (line = lines.readLine()) != null; )
        {
            String[] words = line.trim().split("\\s+");
            CommandSender sender = words[0].equals("console") ? new Sender("console") : getPlayer(words[0]);
            if (words.length == 2 && words[0].equals("join"))
            {
                join(new Online(words[1]));
            }
            else if (sender != null && words.length > 1 && words[1].startsWith("/"))
            {
                String label = words[1].substring(1);
                Optional<String> name = commands.stream().filter(label::equalsIgnoreCase).findFirst();
                if (name.isPresent())
                {
                    plugin.onCommand(sender, new Command(name.get()), label, Arrays.copyOfRange(words, 2, words.length));
                }
                else
                {
                    sender.sendMessage("Unknown command /" + label);
                }
            }
            else
            {
                out.println("[console] Type join <name>, or <online name> /<command> [args...]");
            }
        }
    }

    private void join(Player player) throws ReflectiveOperationException
    {
        online.put(player.getName(), player);
        for (Listener listener : listeners)
        {
            for (Method method : listener.getClass().getMethods())
            {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == PlayerJoinEvent.class)
                {
                    method.invoke(listener, new PlayerJoinEvent(player));
                }
            }
        }
    }

    /**
     * Only a full name, with case ignored, is found here. Bukkit's server getPlayer also accepts
     * the start of a name and picks the closest online match.
     */
    public Player getPlayer(String name)
    {
        return online.get(name);
    }

    public PluginManager getPluginManager()
    {
        return this;
    }

    public void registerEvents(Listener listener, Plugin plugin)
    {
        // The plugin argument is ignored, so the listener stays registered for as long as the host
        // runs. Bukkit ties each listener to its plugin, so disabling the plugin unregisters it.
        listeners.add(listener);
    }

    private class Sender implements CommandSender
    {
        private final String name;

        Sender(String name)
        {
            this.name = name;
        }

        public String getName()
        {
            return name;
        }

        public void sendMessage(String message)
        {
            out.println("[" + name + "] " + message.replaceAll("\u00a7.", ""));
        }
    }

    private class Online extends Sender implements Player
    {
        Online(String name)
        {
            super(name);
        }
    }
}
