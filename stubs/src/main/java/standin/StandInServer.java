// Stand-in for the Minecraft server: loads the plug-ins in plugins/ and reads console lines.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;

/**
 * A server with a console, players who join by name, and operators who hold every permission.
 */
public final class StandInServer implements Server {
    private final File pluginsFolder;
    private final PrintStream out;
    private final JavaPluginLoader loader = new JavaPluginLoader(this);
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final Map<String, OnlinePlayer> players = new LinkedHashMap<>();
    private final Set<String> operators = new HashSet<>();
    private final CommandSender console = new Console();

    public StandInServer(File folder, PrintStream out) {
        this.pluginsFolder = new File(folder, "plugins");
        this.out = out;
    }

    /**
     * Runs the server in the current folder until the console's input ends.
     */
    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File("."), new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        File[] jars = server.pluginsFolder.listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            server.load(jar);
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            server.handle(line);
        }
        server.shutdown();
        // The bStats client leaves a thread running, so the server ends the process itself.
        System.exit(0);
    }

    /**
     * Loads and enables the plug-in in a jar or a classes folder.
     */
    public void load(File file) throws Exception {
        JavaPlugin plugin = this.loader.loadPlugin(file, this.pluginsFolder);
        this.plugins.add(plugin);
        this.loader.enablePlugin(plugin);
        this.out.println("Enabled " + file.getName());
    }

    /**
     * Disables every plug-in.
     */
    public void shutdown() {
        this.plugins.forEach(this.loader::disablePlugin);
    }

    /**
     * Handles one console line: join, op, a player's command line or the console's; a line that
     * ends in a tab prints the completions instead.
     */
    public void handle(String line) {
        boolean tab = line.endsWith("\t");
        String text = tab ? line.substring(0, line.length() - 1) : line;
        String[] words = text.split(" ", 2);
        if (words.length == 2 && words[0].equals("join")) {
            this.players.put(words[1].toLowerCase(), new OnlinePlayer(words[1]));
            this.out.println(words[1] + " joined the game");
            return;
        }
        if (words.length == 2 && words[0].equals("op")) {
            this.operators.add(words[1].toLowerCase());
            this.out.println("Made " + words[1] + " a server operator");
            return;
        }
        CommandSender sender = this.console;
        if (words[0].endsWith(":")) {
            String name = words[0].substring(0, words[0].length() - 1);
            sender = this.getPlayer(name);
            if (sender == null) {
                this.out.println("No player " + name + " online");
                return;
            }
            text = words.length == 2 ? words[1] : "";
        }
        String[] parts = text.split(" ", tab ? -1 : 0);
        String[] args = Arrays.copyOfRange(parts, 1, parts.length);
        PluginCommand command = null;
        for (JavaPlugin plugin : this.plugins) {
            command = command != null ? command : plugin.getCommand(parts[0]);
        }
        if (command == null) {
            sender.sendMessage("Unknown command.");
        } else if (tab) {
            this.out.println("completions: " + String.join(", ", command.tabComplete(sender, parts[0], args)));
        } else {
            try {
                command.execute(sender, parts[0], args);
            } catch (RuntimeException e) {
                sender.sendMessage("An internal error occurred while performing this command: " + e);
            }
        }
    }

    @Override
    public Player getPlayer(String name) {
        return this.players.get(name.toLowerCase());
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return this.players.values();
    }

    /**
     * The console, which holds every permission.
     */
    private final class Console implements CommandSender {
        @Override
        public void sendMessage(String message) {
            StandInServer.this.out.println(message);
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }

        @Override
        public String getName() {
            return "CONSOLE";
        }
    }

    /**
     * A player, who holds every permission as an operator and none otherwise.
     */
    private final class OnlinePlayer implements Player {
        private final String name;
        private GameMode gameMode = GameMode.SURVIVAL;

        OnlinePlayer(String name) {
            this.name = name;
        }

        @Override
        public void sendMessage(String message) {
            StandInServer.this.out.println("[" + this.name + "] " + message);
        }

        @Override
        public boolean hasPermission(String node) {
            // The node is ignored here, so an operator holds every permission and anyone else
            // none, whereas a Bukkit player is checked against that node and its default.
            return StandInServer.this.operators.contains(this.name.toLowerCase());
        }

        @Override
        public String getName() {
            return this.name;
        }

        @Override
        public void setGameMode(GameMode mode) {
            this.gameMode = mode;
            // A Bukkit player prints nothing when its mode changes; this line does, so the tests
            // can see each change.
            StandInServer.this.out.println(this.name + " game mode: " + this.gameMode);
        }
    }
}
