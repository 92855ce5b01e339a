/*
 * Checks the plug-in by loading target/classes into a StandInServer inside a fresh temporary
 * folder, typing console lines through handle and comparing everything printed with the expected
 * text. Each test starts with Steve and Alex online and only Steve an operator, so Steve holds
 * every permission and Alex none, while the console holds every permission. Messages to a player
 * come back prefixed with "[name] ", messages to the console come back bare, and each mode change
 * adds the server's own "name game mode: MODE" line.
 */
package osk.main;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/**
 * Drives the plug-in as the stand-in server loads it, with the operator Steve and the player Alex
 * online.
 */
class SimpleGamemodeTest {
    /**
     * Both arrays are indexed by the number typed after gm: for 1, MODES gives "CREATIVE", the
     * enum name the server prints, and NAMES gives "Creative", the name in the plug-in's message.
     */
    private static final String[] MODES = {"SURVIVAL", "CREATIVE", "ADVENTURE", "SPECTATOR"};
    private static final String[] NAMES = {"Survival", "Creative", "Adventure", "Spectator"};
    private static final String NO_PERMISSION = "§cYou do not have permission to do that.\n";
    private static final String UNKNOWN_GAMEMODE = "§cUnknown game mode: use 0, 1, 2 or 3.\n";

    /**
     * JUnit makes a new folder for every test, so a config.yml written or edited by one test never
     * reaches the next.
     */
    @TempDir
    File folder;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private StandInServer server;

    @BeforeEach
    void start() throws Exception {
        this.server = new StandInServer(this.folder, new PrintStream(this.out, true, UTF_8));
        // Loads the compiled classes and plugin.yml from target/classes, relative to the working
        // folder, so the main code must be built before the tests run.
        this.server.load(new File("target/classes"));
        this.run("join Steve", "join Alex", "op Steve");
    }

    @AfterEach
    void stop() {
        this.server.shutdown();
    }

    /**
     * Types the console lines and gives what the server printed for them.
     */
    private String run(String... lines) {
        // Clearing the buffer first leaves out the join and op lines from start and the output of
        // earlier calls.
        this.out.reset();
        for (String line : lines) {
            this.server.handle(line);
        }
        return this.out.toString(UTF_8);
    }

    /**
     * What a player is told when their game mode is set to the mode of that number.
     */
    private static String changed(String player, int mode) {
        // For changed("Alex", 2) this gives "Alex game mode: ADVENTURE\n[Alex] §aYour game mode is
        // now §eAdventure§a.\n", the server's line followed by the plug-in's message.
        return player + " game mode: " + MODES[mode] + "\n[" + player + "] §aYour game mode is now §e" + NAMES[mode] + "§a.\n";
    }

    @Test
    void startWritesTheDefaultConfigAndRegistersTheCommands() {
        assertTrue(new File(this.folder, "plugins/SimpleGamemode/config.yml").isFile());
        // A bare gm from the console prints the usage, and gmreload answers with the default
        // message, which shows that both commands were registered.
        assertEquals("§cUsage: /gm <0-3> [player]\n§aSimpleGamemode config reloaded.\n", this.run("gm", "gmreload"));
    }

    @Test
    void gmSetsTheSendersOwnMode() {
        for (int mode = 0; mode < 4; mode++) {
            assertEquals(changed("Steve", mode), this.run("Steve: gm " + mode));
        }
    }

    @Test
    void gmForOneselfRefusesWhatTheSenderCannotDo() {
        for (int mode = 0; mode < 4; mode++) {
            assertEquals("[Alex] " + NO_PERMISSION, this.run("Alex: gm " + mode));
        }
        // The console passes every permission check but is not a player, so it cannot change its
        // own mode.
        assertEquals("§cOnly a player in the game can change their own game mode.\n", this.run("gm 1"));
        assertEquals("[Steve] §cUsage: /gm <0-3> [player]\n", this.run("Steve: gm"));
        assertEquals("[Steve] " + UNKNOWN_GAMEMODE, this.run("Steve: gm creative"));
    }

    @Test
    void gmSetsAnotherPlayersMode() {
        for (int mode = 0; mode < 4; mode++) {
            assertEquals(changed("Alex", mode) + "[Steve] §aSet the game mode of §eAlex §ato §e" + NAMES[mode] + "§a.\n",
                    this.run("Steve: gm " + mode + " Alex"));
        }
    }

    @Test
    void gmForAnotherPlayerRefusesWhatTheSenderCannotDo() {
        // The console holds every permission, so the only failure left to report is the missing
        // player.
        assertEquals("§cThat player is not online.\n", this.run("gm 0 Nobody"));
        for (int mode = 0; mode < 4; mode++) {
            assertEquals("[Alex] " + NO_PERMISSION, this.run("Alex: gm " + mode + " Steve"));
        }
        assertEquals(UNKNOWN_GAMEMODE, this.run("gm 4 Alex"));
    }

    @Test
    void gmreloadRereadsTheConfigAndWritesItAgainWhenDeleted() throws Exception {
        assertEquals("[Alex] " + NO_PERMISSION, this.run("Alex: gmreload"));
        Path config = this.folder.toPath().resolve("plugins/SimpleGamemode/config.yml");
        // replaceFirst changes only the first needPerm entry, and with it set to false Alex, who
        // is not an operator, may set his own mode.
        Files.writeString(config, Files.readString(config).replace("SimpleGamemode config reloaded.", "Reloaded again.")
                .replaceFirst("needPerm: true", "needPerm: false"));
        assertEquals("§aReloaded again.\n", this.run("gmreload"));
        assertEquals(changed("Alex", 0), this.run("Alex: gm 0"));

        Files.delete(config);
        // With the file gone, the reload falls back to the default message and writes config.yml
        // again.
        assertEquals("§aSimpleGamemode config reloaded.\n", this.run("gmreload"));
        assertTrue(Files.isRegularFile(config));
    }

    @Test
    void tabCompletesTheModesThenOnlinePlayers() {
        // A trailing tab asks for completions: one empty argument gives all four modes, "1" gives
        // itself, a second argument falls through to online names starting with "A", and a third
        // argument gives nothing.
        assertEquals("completions: 0, 1, 2, 3\ncompletions: 1\ncompletions: Alex\ncompletions: \n",
                this.run("Steve: gm \t", "gm 1\t", "Steve: gm 1 A\t", "gm 1 Alex \t"));
    }
}
