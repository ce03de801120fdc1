/*
 * Runs the plugin end to end through ConsoleHost: each test feeds it script lines, then checks
 * either the printed sender lines or the config.yml left in the temporary plugins folder. Each
 * call to run builds a fresh host over the same folder, so a second run within one test sees only
 * what the first one saved to disk. The default-config and returning-player tests rely on this.
 * Most assertions compare whole output strings, so a change to message wording or order fails
 * them.
 */
package me.JalneTia.UsPlayers;

import static org.junit.Assert.assertEquals;

import java.io.*;
import java.nio.file.*;
import java.util.Map;
import java.util.stream.Collectors;

import org.bukkit.plugin.java.ConsoleHost;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

// Drives Main through the console host in stubs/, on a plugins folder of its own, and reads what it prints.
public class MainTest
{
    /**
     * JUnit makes a new empty folder before each test and deletes it afterwards, so no test sees
     * another test's config.
     */
    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();

    private String run(String... lines) throws Exception
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The script lines are joined with newlines. The host prints each message with println, so
        // the returned text ends every message with a newline.
        new ConsoleHost(new PrintStream(out, true)).run(plugins.getRoot(), new StringReader(String.join("\n", lines)));
        return out.toString();
    }

    private Path config()
    {
        // Matches the data folder the host gives the plugin, which is the plugins root plus the
        // name from plugin.yml; these tests expect that name to be UsPlayers.
        return plugins.getRoot().toPath().resolve("UsPlayers/config.yml");
    }

    @Test
    public void enableWritesTheDefaultConfigOnlyWhenThereIsNone() throws Exception
    {
        run();
        // The first run is expected to copy in a default config holding only an empty map.
        assertEquals("{}\n", Files.readString(config()));
        Files.writeString(config(), "Alice: {Firstname: Al}\n");
        // A config already on disk must come through a later run byte for byte.
        run();
        assertEquals("Alice: {Firstname: Al}\n", Files.readString(config()));
    }

    @Test
    public void joinSavesThePlayersSection() throws Exception
    {
        run("join Alice");
        Map<String, Object> saved = new Yaml().load(Files.readString(config()));
        // After one join, the player's section is expected to hold only Playername, under the name
        // as typed.
        assertEquals(Map.of("Playername", "Alice"), saved.get("Alice"));
    }

    // Each answer is told by its heading or error line, and by the number of lines it prints in all.
    @Test
    public void usPlayersShowsHelpAndRefusesOtherWords() throws Exception
    {
        // The host matches /usplayers to the declared command whatever its case. The six commands
        // are expected to give, in order, the version heading, main help for HELP in capitals, the
        // commands page, the variables page, a syntax error for info and an arguments error for
        // help me.
        String out = run("join Alice", "Alice /UsPlayers", "Alice /usplayers HELP", "Alice /UsPlayers help commands",
                "Alice /UsPlayers help variables", "Alice /UsPlayers info", "Alice /UsPlayers help me");
        // Counts every printed line, so help text that grows or shrinks by one line fails the test
        // even when the headings still match.
        assertEquals(17, out.lines().count());
        assertEquals(String.join("\n",
                "[Alice] ---------UsPlayers v0.1--------------",
                "[Alice] ---------UsPlayers Main Help----------",
                "[Alice] ---------UsPlayers Commands--------------",
                "[Alice] ---------UsPlayers Variables--------------",
                "[Alice] Error: Incorrect Syntax!",
                "[Alice] Error: Incorrect Arguments!"),
                out.lines().filter(line -> line.contains("-----") || line.contains("Error")).collect(Collectors.joining("\n")));
    }

    @Test
    public void addInfoStoresEachVariableAndRefusesBadArguments() throws Exception
    {
        // The three errors answer, in order, no arguments, a variable name with no value, and a
        // name that is not known. The viewinfo lines list the variables in a fixed order rather
        // than the order they were added. The trailing empty string supplies the final newline.
        assertEquals(String.join("\n",
                "[Alice] Variable firstname added/changed to Al",
                "[Alice] Variable NICKNAME added/changed to Ally",
                "[Alice] Variable friend added/changed your best friend to Bob",
                "[Alice] Error: Not enough arguments!",
                "[Alice] Error: Not enough arguments!",
                "[Alice] Error: Variable does not exist!",
                "[Alice] Playername: Alice",
                "[Alice] Firstname: Al",
                "[Alice] Best Friend: Bob",
                "[Alice] Nickname: Ally", ""),
                run("join Alice", "Alice /AddInfo firstname Al", "Alice /addinfo NICKNAME Ally", "Alice /AddInfo friend Bob",
                        "Alice /AddInfo", "Alice /AddInfo age", "Alice /AddInfo age 3", "Alice /viewinfo Alice"));
    }

    // Alice is in her first session: she is shown, not called unknown.
    @Test
    public void viewinfoShowsAnOnlinePlayerAndRefusesNoOrUnknownNames() throws Exception
    {
        // The online map ignores case, so alice finds Alice.
        assertEquals("[Bob] Playername: Alice\n[Bob] Error: Use /viewinfo <target_player>\n[Bob] Unknown player Carl!\n",
                run("join Alice", "join Bob", "Bob /viewinfo alice", "Bob /viewinfo", "Bob /viewinfo Carl"));
    }

    @Test
    public void aReturningPlayerKeepsTheInfoTheyStored() throws Exception
    {
        run("join Alice", "Alice /AddInfo nickname Ally");
        // The second run starts with no one online, so Alice's nickname can only come from the
        // config.yml saved by the first run.
        assertEquals("[Bob] Playername: Alice\n[Bob] Nickname: Ally\n", run("join Alice", "join Bob", "Bob /viewinfo Alice"));
    }

    @Test
    public void theConsoleIsRefused() throws Exception
    {
        // The word console gives a sender that is not a Player, and the plugin answers it with
        // this refusal instead of running viewinfo.
        assertEquals("[console] Only ingame players can use this command!\n", run("console /viewinfo Alice"));
    }
}
