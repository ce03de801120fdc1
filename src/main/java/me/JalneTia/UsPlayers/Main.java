/*
 * Keeps a small per-player profile in the plugin's config file and serves it through three chat
 * commands. On each join, the listener makes sure a section named after the player exists and
 * records their name in it. AddInfo writes Firstname, Nickname or Friend into the sender's own
 * section, and viewinfo reads those keys back for an online target. All reads and writes go
 * through the one in-memory config returned by getConfig, and each write is followed by saveConfig
 * so the file on disk stays current.
 */
package me.JalneTia.UsPlayers;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener
{
    /**
     * Bukkit calls this when the plugin is enabled. saveDefaultConfig writes the bundled
     * config.yml only if none exists yet, so stored profiles survive restarts. Registering this
     * class as its own listener is what makes join run.
     */
    public void onEnable()
    {
        saveDefaultConfig();
        this.getServer().getPluginManager().registerEvents(this, this);
    }
    
    @EventHandler
    public void join (PlayerJoinEvent e)
    {
        String player = e.getPlayer().getName();
        
        // Each player's data lives in a top-level section keyed by their current name, and AddInfo
        // and viewinfo look it up by that same key. A returning player keeps the section they have.
        if(!this.getConfig().contains(player))
        {
            this.getConfig().createSection(player);
        }
        // The name is written on every join, even into a section that already existed, so the
        // stored Playername always matches the section key at that moment.
        this.getConfig().getConfigurationSection(player).set("Playername", e.getPlayer().getName());
        // Saving here persists a newly created section, so later commands and restarts see it.
        this.saveConfig();
    }
    
    /**
     * All three commands are handled here, branching on the registered command name rather than
     * the typed label, so aliases reach the same branch. Every path returns true, so Bukkit never
     * prints a usage message for them.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String commandlabel, String[] args){
        if(sender instanceof Player){
            Player p = (Player) sender;
            
            if(cmd.getName().equalsIgnoreCase("UsPlayers"))
            {
                // With no arguments only the header is sent. The length checks below then fail and
                // control reaches the final return.
                if (args.length == 0)
                {
                    p.sendMessage(ChatColor.BLUE +""+ "---------" + ChatColor.RED + "" + ChatColor.UNDERLINE + "UsPlayers v0.1" + ChatColor.BLUE +""+ "--------------"   );
                    p.sendMessage(ChatColor.RED + "Do /UsPlayers help, for help!");
                }
                if(args.length == 1)
                {
                    if(args[0].equalsIgnoreCase("help"))
                    {
                        p.sendMessage(ChatColor.BLUE +""+ "---------" + ChatColor.RED + "" + ChatColor.UNDERLINE + "UsPlayers Main Help" + ChatColor.BLUE +""+ "----------"   );
                        p.sendMessage(ChatColor.RED + "/UsPlayers help commands, for command help!");
                        p.sendMessage(ChatColor.RED + "/UsPlayers help variables, for variable help!");
                    }
                    else
                    {
                       p.sendMessage(ChatColor.DARK_RED + "Error: Incorrect Syntax!");
                       return true;
                    }
                }
                else
                if(args.length == 2 && args[0].equalsIgnoreCase("help"))
                    {
                        // This is reached only for exactly two arguments whose first is help. Two
                        // arguments with another first word, or three or more, get no reply.
                        if(args[1].equalsIgnoreCase("commands"))
                        {
                            p.sendMessage(ChatColor.BLUE +""+ "---------" + ChatColor.RED + "" + ChatColor.UNDERLINE + "UsPlayers Commands" + ChatColor.BLUE +""+ "--------------"   );
                            p.sendMessage(ChatColor.RED + "UsPlayers [Help] [Variables/Commands] - Main, help command");
                            p.sendMessage(ChatColor.RED + "ViewInfo [Player] - View a players info");
                            p.sendMessage(ChatColor.RED + "AddInfo [Variable] [Info] - Add more information");
                        }
                        else
                        if(args[1].equalsIgnoreCase("variables"))
                        {
                            p.sendMessage(ChatColor.BLUE +""+ "---------" + ChatColor.RED + "" + ChatColor.UNDERLINE + "UsPlayers Variables" + ChatColor.BLUE +""+ "--------------"   );
                            p.sendMessage(ChatColor.RED + "Playername (UnChangable)");
                            p.sendMessage(ChatColor.RED + "Nickname");
                            p.sendMessage(ChatColor.RED + "Friend (Best Friend)");
                            p.sendMessage(ChatColor.RED + "Firstname");
                            p.sendMessage(ChatColor.BLUE + "Note: In the next update, you will be able to add customized variables!");
                        }
                        else
                        {
                            p.sendMessage(ChatColor.DARK_RED + "Error: Incorrect Arguments!");
                             return true;
                        }
                    }
        }
          // This check is not chained to the UsPlayers one with else. Command names differ, so at
          // most one branch runs.
          if(cmd.getName().equalsIgnoreCase("AddInfo"))
            {
                String player = p.getName();
                
                // Exactly two arguments are handled: the variable name, matched
                // case-insensitively, and a one-word value. With more than two arguments no reply
                // is sent.
                if(args.length ==0)
                {
                   p.sendMessage(ChatColor.DARK_RED + "Error: Not enough arguments!");
                   return true;
                }
                else
                if(args.length ==1)
                {
                   p.sendMessage(ChatColor.DARK_RED + "Error: Not enough arguments!");
                   return true;
                }
                else
                if(args.length ==2)
                {
                   if(args[0].equalsIgnoreCase("firstname")){
                   p.sendMessage(ChatColor.BLUE + "Variable " + args[0] + " added/changed to " + args[1] );
                   // The value goes under a fixed key in the sender's section, found by their
                   // current name, whatever case was typed. For example, "/AddInfo FIRSTNAME Sam"
                   // stores Firstname: Sam in the section join created.
                   this.getConfig().getConfigurationSection(player).set("Firstname" , args[1]);
                   this.saveConfig();
                   return true;
                   }
                   else
                   if(args[0].equalsIgnoreCase("nickname")){
                   p.sendMessage(ChatColor.BLUE + "Variable " + args[0] + " added/changed to " + args[1] );
                   this.getConfig().getConfigurationSection(player).set("Nickname" , args[1]);
                   this.saveConfig();
                  
                   return true;
                   }
                   else
                   if(args[0].equalsIgnoreCase("friend")){
                   p.sendMessage(ChatColor.BLUE + "Variable " + args[0] + " added/changed your best friend to " + args[1] );
                   this.getConfig().getConfigurationSection(player).set("Friend" , args[1]);
                   this.saveConfig();
                   return true;
                   }
                   else
                   {
                   // There is no return here. Control reaches the shared return true at the end.
                   p.sendMessage(ChatColor.DARK_RED + "Error: Variable does not exist!");
                   }
                }
        }
            else
            if(cmd.getName().equalsIgnoreCase("viewinfo"))
           {
               
                // Only a single argument is handled. Two or more get no reply.
                if(args.length == 0)
                {
                    p.sendMessage(ChatColor.DARK_RED + "Error: Use /viewinfo <target_player>");
                }
                else
                if(args.length == 1)
                {
                   
                    // Bukkit.getPlayer resolves online players only, so only a name that matches no
                    // online player is reported as unknown.
                    Player target = Bukkit.getPlayer(args[0]);
                    if(target == null)
                       {
                           p.sendMessage(ChatColor.DARK_RED + "Unknown player " + args[0] + "!");
                           return true;
                       }
                    // The lookup uses the name as the server spells it, which need not match how
                    // it was typed, so the right section is found.
                    String targ = target.getName();
                   // Dotted paths reach into the target's section. Each field is sent only if
                   // present, in the order Playername, Firstname, Best Friend, Nickname. A player
                   // who never used AddInfo shows only their name.
                   if(this.getConfig().contains(targ+".Playername"))
                   { 
                   p.sendMessage(ChatColor.BLUE + "Playername: " + this.getConfig().getString(targ +".Playername"));
                   }
                   if(this.getConfig().contains(targ+".Firstname"))
                   {
                   p.sendMessage(ChatColor.BLUE + "Firstname: " + this.getConfig().getString(targ + ".Firstname"));
                   }
                   if(this.getConfig().contains(targ+".Friend"))
                   {
                   p.sendMessage(ChatColor.BLUE + "Best Friend: " + this.getConfig().getString(targ + ".Friend"));
                   }
                   if(this.getConfig().contains(targ+".Nickname"))
                   {
                   p.sendMessage(ChatColor.BLUE + "Nickname: " + this.getConfig().getString(targ + ".Nickname"));
                   }
                }
           }
            
        }else{
            // The console and other non-player senders end here for every command, because the
            // Player check wraps all branches.
            sender.sendMessage(ChatColor.RED +""+ "Only ingame players can use this command!");
            return true;
        }
        return true;

}
}
