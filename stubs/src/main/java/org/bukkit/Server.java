// Stand-in for the Bukkit server, which no registry serves here: one world, one online player,
// and the one plug-in that plugin.yml on the class path names. Its main reads typed lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final File folder;
    private final World world = new World("world");
    private final Player player;
    private JavaPlugin plugin;
    private Map<String, Object> commands;
    // Every line the console printed
    public final List<String> console = new ArrayList<String>();
    // The console's own sender: what it is sent is printed as it is
    private final CommandSender consoleSender = new CommandSender() {
        public void sendMessage(String message) {
            Server.this.print(message);
        }
    };

    public Server(File folder, String playerName) {
        this.folder = folder;
        this.player = new Player(this, playerName, new Location(this.world, 0.5, 64.0, 0.5));
        Bukkit.setServer(this);
    }

    public World getWorld(String name) {
        return this.world.getName().equals(name) ? this.world : null;
    }

    public Player getPlayer() {
        return this.player;
    }

    public List<Player> getOnlinePlayers() {
        return Collections.singletonList(this.player);
    }

    public void print(String line) {
        this.console.add(line);
        System.out.println(line);
    }

    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // plugin.yml names the plug-in, its main class and its commands
        Map<String, Object> Description = FileConfiguration.read(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
        String Name = (String) Description.get("name");
        this.commands = (Map<String, Object>) Description.get("commands");
        this.plugin = (JavaPlugin) Class.forName((String) Description.get("main")).getDeclaredConstructor().newInstance();
        this.plugin.init(Name, this, new File(this.folder, "plugins/" + Name));
        this.plugin.onEnable();
    }

    public void stop() {
        this.plugin.onDisable();
    }

    /**
     * Runs one typed line: a /command as the player, a command without the slash as the console,
     * op, deop or stop. Returns false on stop.
     */
    public boolean dispatch(String line) {
        String[] Words = line.trim().split("\\s+");
        String Name = Words[0].startsWith("/") ? Words[0].substring(1) : Words[0];
        if (Words[0].equals("stop")) {
            this.stop();
            return false;
        } else if (Words[0].equals("op") || Words[0].equals("deop")) {
            this.player.op = Words[0].equals("op");
            this.print(this.player.getName() + (this.player.op ? " is now an op" : " is no longer an op"));
        } else if (this.commands != null && this.commands.containsKey(Name)) {
            CommandSender Sender = Words[0].startsWith("/") ? this.player : this.consoleSender;
            List<Entity> Before = this.world.getEntities();
            try {
                this.plugin.onCommand(Sender, new Command(Name), Name, Arrays.copyOfRange(Words, 1, Words.length));
            } catch (RuntimeException e) {
                this.print(e.toString());
                Sender.sendMessage("An internal error occurred while attempting to perform this command.");
            }
            // Each spawn and removal is printed once the command has finished with the entity
            List<Entity> After = this.world.getEntities();
            for (Entity Spawned : After) {
                if (!Before.contains(Spawned)) {
                    this.print("Spawned " + Spawned);
                }
            }
            for (Entity Removed : Before) {
                if (!After.contains(Removed)) {
                    this.print("Removed " + Removed);
                }
            }
        } else if (!Words[0].isEmpty()) {
            this.player.sendMessage("Unknown command.");
        }
        return true;
    }

    public static void main(String[] args) throws Exception {
        // The first argument names the player, the second the server folder
        Server Running = new Server(new File(args.length > 1 ? args[1] : "target/server"), args.length > 0 ? args[0] : "Steve");
        Running.start();
        BufferedReader In = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String Line;
        while ((Line = In.readLine()) != null) {
            if (!Running.dispatch(Line)) {
                return;
            }
        }
        Running.stop();
    }
}
