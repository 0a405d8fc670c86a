// Stand-in for the Bukkit API, which no registry serves here.
package org.bukkit;

import org.bukkit.entity.Player;

public final class Bukkit {
    private static Server server;

    private Bukkit() {
    }

    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static void broadcastMessage(String message) {
        // Every online player gets the text, and the console prints it too
        for (Player player : Bukkit.server.getOnlinePlayers()) {
            player.sendMessage(message);
        }
        Bukkit.server.print(message);
    }
}
