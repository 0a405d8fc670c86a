// Stand-in for the Bukkit API, which no registry serves here.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

/**
 * Messages are kept in a public list and echoed to the console.
 */
public class Player implements CommandSender {
    private final Server server;
    private final String name;
    private final Location location;
    // The permission nodes granted to this player; an op holds every node
    public final Set<String> permissions = new HashSet<String>();
    public final List<String> messages = new ArrayList<String>();
    public boolean op;

    public Player(Server server, String name, Location location) {
        this.server = server;
        this.name = name;
        this.location = location;
    }

    public String getName() {
        return this.name;
    }

    public World getWorld() {
        return this.location.getWorld();
    }

    public Location getLocation() {
        return this.location;
    }

    public void sendMessage(String message) {
        this.messages.add(message);
        this.server.print("[" + this.name + "] " + message);
    }

    /**
     * Nodes match by exact string only; Bukkit also expands declared child permissions.
     */
    public boolean hasPermission(String name) {
        return this.op || this.permissions.contains(name);
    }
}
