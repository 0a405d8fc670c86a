/*
 * Runs one Bukkit plugin whose /swarmme command spawns groups of invisible zombies at the calling
 * player, each wearing a player-head helmet and named "swarm" plus a player name. It also removes
 * those zombies by name and lets admins switch the spawn and broadcast features on or off. All
 * state lives in the plugin's config. onEnable makes sure a config file exists. onCommand reads
 * the message templates, size limit and feature switches from that config on each call, and the
 * admin toggles write back to it. Messages are built from '&'-coded templates, turned into chat
 * colours, with %...% placeholders filled by plain text replacement.
 */
package xyz.talralin;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Swarm extends JavaPlugin {
    /**
     * Runs once when the server loads the plugin, before any command can reach onCommand, so the
     * config file is in place by the time a command reads it.
     */
    public void onEnable() {
        this.getLogger().info("Successfully Enabled!");
        // With copyDefaults on, keys from the config bundled in the jar can fill gaps in the
        // user's file when it is saved later. For example, a template missing from an old file
        // gets added when an admin toggle calls saveConfig.
        this.getConfig().options().copyDefaults(true);
        // Writes the bundled config.yml to the plugin folder only if no file is there yet, so
        // edits a server owner made are kept across restarts.
        this.saveDefaultConfig();
    }

    /**
     * Only logs; nothing is held in memory between commands, so there is nothing to save or
     * release here.
     */
    public void onDisable() {
        this.getLogger().info("Successfully Disabled!");
    }

    /**
     * The command branches on argument count (0 to 3) first, then on the first word. Other counts,
     * other first words at count 3, and other command names get no reply. Every path returns
     * true, as the plugin sends its own replies.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String commandlabel, String[] args) {
        // The console and command blocks have no world to spawn in or remove from, so only a
        // player can use the command.
        if (!(sender instanceof Player)) {
            // Every reply starts with the Prefix template. translateAlternateColorCodes turns each
            // '&' followed by a valid colour or format code into Minecraft's section-sign code.
            // For example, "&c[Swarm]" becomes red "[Swarm]".
            String Prefix = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Prefix"));
            sender.sendMessage(String.valueOf(Prefix) + " \u00a7cOnly players can use this command.");
            return true;
        }
        Player player = (Player)sender;
        // The name is checked case-blind against the command's registered name. Any other command
        // routed to this plugin skips every branch and still returns true with no reply.
        if (cmd.getName().equalsIgnoreCase("swarmme")) {
            if (args.length == 0) {
                String Prefix = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Prefix"));
                // A bare /swarmme needs no permission and only points the player to the help list.
                player.sendMessage(String.valueOf(Prefix) + " \u00a77Plugin made by \u00a7cQuillmoth\u00a77. Type \u00a7c/swarmme help \u00a77for commands.");
            } else if (args.length == 1) {
                // The help list needs no permission, so players also see commands they may not be
                // allowed to run.
                if (args[0].equalsIgnoreCase("help")) {
                    String Prefix = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Prefix"));
                    player.sendMessage(String.valueOf(Prefix) + " \u00a77List of \u00a7cSwarmMe \u00a77commands:");
                    player.sendMessage(String.valueOf(Prefix) + " \u00a7c/swarmme \u00a77- Display's main message.");
                    player.sendMessage(String.valueOf(Prefix) + " \u00a7c/swarmme help \u00a77- Display's this help menu.");
                    player.sendMessage(String.valueOf(Prefix) + " \u00a7c/swarmme create [player] [size] \u00a77- Create a swarm.");
                    player.sendMessage(String.valueOf(Prefix) + " \u00a7c/swarmme baby [player] [size] \u00a77- Create an baby swarm.");
                    player.sendMessage(String.valueOf(Prefix) + " \u00a7c/swarmme admin \u00a77- Displays the admin menu.");
                    player.sendMessage(String.valueOf(Prefix) + " \u00a7c/swarmme remove [all/player] \u00a77- Remove's all swarms with that player head or all swarms.");
                } else if (args[0].equalsIgnoreCase("admin")) {
                    // Either the specific node or the wildcard node is enough. The permission
                    // check runs before the AdminEnabled switch, so a player without rights gets
                    // NoPermission even when the admin feature is off.
                    if (!player.hasPermission("swarmme.admin") && !player.hasPermission("swarmme.*")) {
                        String Prefix = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Prefix"));
                        String NoPermission = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("NoPermission"));
                        player.sendMessage(String.valueOf(Prefix) + " " + NoPermission);
                    } else if (this.getConfig().getBoolean("AdminEnabled")) {
                        String Prefix = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Prefix"));
                        player.sendMessage(String.valueOf(Prefix) + " \u00a77List of \u00a7cSwarmMe \u00a77admin commands:");
                        player.sendMessage(String.valueOf(Prefix) + " \u00a7c/swarmme admin \u00a77- Display's this help menu.");
                        player.sendMessage(String.valueOf(Prefix) + " \u00a7c/swarmme admin baby [Enable/Disable] \u00a77- Toggle baby swarm creation.");
                        player.sendMessage(String.valueOf(Prefix) + " \u00a7c/swarmme admin create [Enable/Disable] \u00a77- Toggle swarm creation.");
                        player.sendMessage(String.valueOf(Prefix) + " \u00a7c/swarmme admin all [Enable/Disable] \u00a77- Toggle swarm and baby creation.");
                        player.sendMessage(String.valueOf(Prefix) + " \u00a7c/swarmme admin broadcast [Enable/Disable] \u00a77- Toggle broadcasts creation.");
                    } else {
                        String Prefix = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Prefix"));
                        String FeatureDisabled = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("FeatureDisabled"));
                        player.sendMessage(String.valueOf(Prefix) + " " + FeatureDisabled);
                    }
                } else {
                    // Any other single word, such as "create" without its two arguments, gets
                    // InvalidArguments.
                    String Prefix = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Prefix"));
                    String InvalidArguments = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("InvalidArguments"));
                    player.sendMessage(String.valueOf(Prefix) + " " + InvalidArguments);
                }
            } else if (args.length == 2) {
                if (args[0].equalsIgnoreCase("remove")) {
                    // Only remove is valid with two words. Removal uses its own node, separate
                    // from the create nodes, so a player may be allowed to clear swarms without
                    // being able to spawn them.
                    if (player.hasPermission("swarmme.remove") || player.hasPermission("swarmme.*")) {
                        String SwarmRemove2;
                        String Prefix;
                        // Swarm zombies are recognised by their "swarm" + player custom name
                        if (args[1].equalsIgnoreCase("all")) {
                            // The world is looked up again by the player's world name, so only
                            // entities in the player's current world are scanned. Swarms in other
                            // worlds stay.
                            for (Entity Entity1 : this.getServer().getWorld(player.getWorld().getName()).getEntities()) {
                                String Mob = Entity1.getType().toString();
                                // Removing all uses a substring test, so a zombie whose custom
                                // name contains "swarm" anywhere is removed, whatever the player
                                // name after it. No name match is needed.
                                if (Mob == "ZOMBIE" && Entity1.getCustomName() != null && Entity1.getCustomName().contains("swarm")) {
                                    Entity1.remove();
                                }
                            }
                            Prefix = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Prefix"));
                            String SwarmRemoveAll = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("SwarmRemoveAll"));
                            player.sendMessage(String.valueOf(Prefix) + " " + SwarmRemoveAll);
                            return true;
                        }
                        // Removing by player uses an exact, case-sensitive match on "swarm" plus
                        // the typed name, the same string the spawn loops give each zombie.
                        for (Entity Entity1 : this.getServer().getWorld(player.getWorld().getName()).getEntities()) {
                            String Mob = Entity1.getType().toString();
                            String EntityName = "swarm" + args[1];
                            // For example, a swarm created with the name "abc" is named
                            // "swarmabc". "/swarmme remove ABC" then looks for "swarmABC", removes
                            // nothing, and still sends the SwarmRemove reply.
                            if (Mob != "ZOMBIE" || Entity1.getCustomName() == null || !Entity1.getCustomName().equals(EntityName)) continue;
                            Entity1.remove();
                        }
                        Prefix = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Prefix"));
                        String SwarmRemove = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("SwarmRemove"));
                        // The reply is sent whether or not any zombie matched. For example, a
                        // template "Removed %player%'s swarm" with the argument "abc" becomes
                        // "Removed abc's swarm".
                        SwarmRemove2 = SwarmRemove.replaceAll("%player%", args[1]);
                        player.sendMessage(String.valueOf(Prefix) + " " + SwarmRemove2);
                        return true;
                    }
                    // Reached only without remove rights, because both remove paths above return
                    // early.
                    String Prefix = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Prefix"));
                    String NoPermission = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("NoPermission"));
                    player.sendMessage(String.valueOf(Prefix) + " " + NoPermission);
                } else {
                    // Any other first word with two arguments, such as "create abc", gets
                    // InvalidArguments.
                    String Prefix = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Prefix"));
                    String InvalidArguments = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("InvalidArguments"));
                    player.sendMessage(String.valueOf(Prefix) + " " + InvalidArguments);
                }
            } else if (args.length == 3) {
                if (args[0].equalsIgnoreCase("baby")) {
                    String CreatedBabySwarm2;
                    String Broadcast3;
                    String Broadcast2;
                    String Broadcast;
                    String Prefix;
                    // Baby swarms need swarmme.createbaby or the wildcard. The permission check
                    // runs first, so a player without rights hears NoPermission even when
                    // BabyEnabled is off.
                    if (player.hasPermission("swarmme.createbaby") || player.hasPermission("swarmme.*")) {
                        // BabyEnabled is the switch that the admin baby and all toggles write. It
                        // is read fresh from the config on every command.
                        if (this.getConfig().getBoolean("BabyEnabled")) {
                            // A size that is not a whole number gets InvalidArguments before any
                            // zombie spawns.
                            int SwarmSize;
                            try {
                                SwarmSize = Integer.parseInt(args[2]);
                            } catch (NumberFormatException e) {
                                Prefix = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Prefix"));
                                String InvalidArguments = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("InvalidArguments"));
                                player.sendMessage(String.valueOf(Prefix) + " " + InvalidArguments);
                                return true;
                            }
                            // The limit is inclusive. With MaximumSwarmSize set to 50, a size of
                            // 50 spawns 50 zombies, while 51 gets TooBig and nothing spawns.
                            if (SwarmSize > this.getConfig().getInt("MaximumSwarmSize")) {
                                Prefix = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Prefix"));
                                String TooBig = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("TooBig"));
                                player.sendMessage(String.valueOf(Prefix) + " " + TooBig);
                                return true;
                            }
                            int SwarmAmount = 1;
                            // The body runs before the counter is tested, so size 3 runs with the
                            // counter at 1, 2 and 3 and stops when ++ makes it 4. A size of 0 or a
                            // negative size still runs the body once and spawns a single zombie.
                            do {
                                // Every zombie spawns at the same spot, the player's current
                                // location.
                                Zombie z = (Zombie)player.getWorld().spawnEntity(player.getLocation(), EntityType.ZOMBIE);
                                // setBaby is the only difference between this loop and the create
                                // loop.
                                z.setBaby(true);
                                // A new head item is built for each zombie. Its SkullMeta owner is
                                // set to the typed name so the helmet shows that player's skin.
                                ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
                                SkullMeta sm = (SkullMeta)skull.getItemMeta();
                                sm.setOwner(args[1]);
                                skull.setItemMeta(sm);
                                z.getEquipment().setHelmet(new ItemStack(skull));
                                // The duration argument is in ticks, so 1000000 ticks lasts about
                                // 13.9 hours at 20 ticks per second. The amplifier of 1 is level
                                // II. The body is hidden while the equipped head and the name tag
                                // stay visible.
                                z.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 1000000, 1));
                                // This name is the only marker that the remove branches look for,
                                // so changing its format would stop remove from finding swarms.
                                z.setCustomName("swarm" + args[1]);
                                z.setCustomNameVisible(true);
                            } while (++SwarmAmount <= SwarmSize);
                            // The creator's reply goes out before the optional broadcast and uses
                            // %player% for the target name.
                            Prefix = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Prefix"));
                            String CreatedBabySwarm = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("CreatedBabySwarm"));
                            CreatedBabySwarm2 = CreatedBabySwarm.replaceAll("%player%", args[1]);
                            player.sendMessage(String.valueOf(Prefix) + " " + CreatedBabySwarm2);
                            // BroadcastEnabled is shared by both swarm kinds. The broadcast goes
                            // to every online player and reuses the Prefix already read above.
                            if (this.getConfig().getBoolean("BroadcastEnabled")) {
                                Broadcast = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("BroadcastBaby"));
                                // %player2% is filled with the target name from args[1], and
                                // %player1% with the name of the player who ran the command. For
                                // example, "%player1% swarmed %player2%" becomes "abc swarmed
                                // xyz".
                                Broadcast2 = Broadcast.replaceAll("%player2%", args[1]);
                                Broadcast3 = Broadcast2.replaceAll("%player1%", player.getName());
                                Bukkit.broadcastMessage(String.valueOf(Prefix) + " " + Broadcast3);
                            }
                        } else {
                            // The BabyEnabled switch is off, so no zombie spawns and only
                            // FeatureDisabled is sent.
                            Prefix = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Prefix"));
                            String FeatureDisabled = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("FeatureDisabled"));
                            player.sendMessage(String.valueOf(Prefix) + " " + FeatureDisabled);
                        }
                    } else {
                        Prefix = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Prefix"));
                        String NoPermission = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("NoPermission"));
                        player.sendMessage(String.valueOf(Prefix) + " " + NoPermission);
                    }
                } else if (args[0].equalsIgnoreCase("create")) {
                    String Broadcast3;
                    String CreatedSwarm2;
                    String Broadcast2;
                    String Broadcast;
                    String Prefix;
                    // Normal swarms need swarmme.create or swarmme.*, then SwarmEnabled. The size
                    // rules match the baby branch, including the inclusive limit, at least one spawn
                    // and InvalidArguments for a size that is not a whole number.
                    if (player.hasPermission("swarmme.create") || player.hasPermission("swarmme.*")) {
                        if (this.getConfig().getBoolean("SwarmEnabled")) {
                            int SwarmSize;
                            try {
                                SwarmSize = Integer.parseInt(args[2]);
                            } catch (NumberFormatException e) {
                                Prefix = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Prefix"));
                                String InvalidArguments = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("InvalidArguments"));
                                player.sendMessage(String.valueOf(Prefix) + " " + InvalidArguments);
                                return true;
                            }
                            // Unlike the baby branch, TooBig falls through to the shared return at
                            // the end instead of returning here. The result is the same: nothing
                            // spawns.
                            if (SwarmSize > this.getConfig().getInt("MaximumSwarmSize")) {
                                Prefix = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Prefix"));
                                String TooBig = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("TooBig"));
                                player.sendMessage(String.valueOf(Prefix) + " " + TooBig);
                            } else {
                                int SwarmAmount = 1;
                                do {
                                    // Same per-zombie setup as the baby loop, with the same head,
                                    // invisibility and name, but full-size zombies.
                                    Zombie z = (Zombie)player.getWorld().spawnEntity(player.getLocation(), EntityType.ZOMBIE);
                                    ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
                                    SkullMeta sm = (SkullMeta)skull.getItemMeta();
                                    sm.setOwner(args[1]);
                                    skull.setItemMeta(sm);
                                    z.getEquipment().setHelmet(new ItemStack(skull));
                                    z.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 1000000, 1));
                                    z.setCustomName("swarm" + args[1]);
                                    z.setCustomNameVisible(true);
                                } while (++SwarmAmount <= SwarmSize);
                                Prefix = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Prefix"));
                                String CreatedSwarm = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("CreatedSwarm"));
                                CreatedSwarm2 = CreatedSwarm.replaceAll("%player%", args[1]);
                                player.sendMessage(String.valueOf(Prefix) + " " + CreatedSwarm2);
                                // Uses the BroadcastNormal template, with the same %player1% and
                                // %player2% filling as the baby broadcast.
                                if (this.getConfig().getBoolean("BroadcastEnabled")) {
                                    Broadcast = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("BroadcastNormal"));
                                    Broadcast2 = Broadcast.replaceAll("%player2%", args[1]);
                                    Broadcast3 = Broadcast2.replaceAll("%player1%", player.getName());
                                    Bukkit.broadcastMessage(String.valueOf(Prefix) + " " + Broadcast3);
                                }
                            }
                        } else {
                            Prefix = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Prefix"));
                            String FeatureDisabled = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("FeatureDisabled"));
                            player.sendMessage(String.valueOf(Prefix) + " " + FeatureDisabled);
                        }
                    } else {
                        Prefix = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Prefix"));
                        String NoPermission = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("NoPermission"));
                        player.sendMessage(String.valueOf(Prefix) + " " + NoPermission);
                    }
                } else if (args[0].equalsIgnoreCase("admin")) {
                    // The three-word admin form checks the same permission and AdminEnabled switch
                    // as the one-word admin menu, in the same order.
                    if (!player.hasPermission("swarmme.admin") && !player.hasPermission("swarmme.*")) {
                        String Prefix = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Prefix"));
                        String NoPermission = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("NoPermission"));
                        player.sendMessage(String.valueOf(Prefix) + " " + NoPermission);
                    } else if (this.getConfig().getBoolean("AdminEnabled")) {
                        String Prefix;
                        // The second word picks the setting and the third word, matched
                        // case-blind, must be enable or disable. Any other third word gets
                        // InvalidArguments and changes nothing.
                        if (args[1].equalsIgnoreCase("baby")) {
                            String AdminToggled2;
                            String AdminToggled;
                            String AdminToggled3;
                            if (args[2].equalsIgnoreCase("enable")) {
                                // The new value is set, written to disk with saveConfig, then read
                                // back with reloadConfig. The order matters because the reload
                                // would discard an unsaved change. The change takes effect on the
                                // next create or baby command, since those read the config on
                                // every call.
                                this.getConfig().set("BabyEnabled", true);
                                this.saveConfig();
                                this.reloadConfig();
                                Prefix = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Prefix"));
                                AdminToggled = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("AdminToggled"));
                                AdminToggled3 = AdminToggled.replaceAll("%setting%", "Baby Swarms Enabled");
                                // %value% is filled from the reloaded config as text, so the reply
                                // shows "true" or "false" as stored in the file.
                                AdminToggled2 = AdminToggled3.replaceAll("%value%", this.getConfig().getString("BabyEnabled"));
                                player.sendMessage(String.valueOf(Prefix) + " " + AdminToggled2);
                            } else if (args[2].equalsIgnoreCase("disable")) {
                                this.getConfig().set("BabyEnabled", false);
                                this.saveConfig();
                                this.reloadConfig();
                                Prefix = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Prefix"));
                                AdminToggled = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("AdminToggled"));
                                // The label text says "Enabled" for disable as well, so only
                                // %value% tells the player that the setting is now false.
                                AdminToggled3 = AdminToggled.replaceAll("%setting%", "Baby Swarms Enabled");
                                AdminToggled2 = AdminToggled3.replaceAll("%value%", this.getConfig().getString("BabyEnabled"));
                                player.sendMessage(String.valueOf(Prefix) + " " + AdminToggled2);
                            } else {
                                Prefix = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Prefix"));
                                String InvalidArguments = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("InvalidArguments"));
                                player.sendMessage(String.valueOf(Prefix) + " " + InvalidArguments);
                            }
                        } else if (args[1].equalsIgnoreCase("create")) {
                            String AdminToggled2;
                            String AdminToggled;
                            String AdminToggled3;
                            if (args[2].equalsIgnoreCase("enable")) {
                                this.getConfig().set("SwarmEnabled", true);
                                this.saveConfig();
                                this.reloadConfig();
                                Prefix = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Prefix"));
                                AdminToggled = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("AdminToggled"));
                                AdminToggled3 = AdminToggled.replaceAll("%setting%", "Swarms Enabled");
                                // Same save, reload and echo order as the baby toggle, applied to
                                // SwarmEnabled, which only the create branch reads.
                                AdminToggled2 = AdminToggled3.replaceAll("%value%", this.getConfig().getString("SwarmEnabled"));
                                player.sendMessage(String.valueOf(Prefix) + " " + AdminToggled2);
                            } else if (args[2].equalsIgnoreCase("disable")) {
                                this.getConfig().set("SwarmEnabled", false);
                                this.saveConfig();
                                this.reloadConfig();
                                Prefix = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Prefix"));
                                AdminToggled = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("AdminToggled"));
                                AdminToggled3 = AdminToggled.replaceAll("%setting%", "Swarms Enabled");
                                AdminToggled2 = AdminToggled3.replaceAll("%value%", this.getConfig().getString("SwarmEnabled"));
                                player.sendMessage(String.valueOf(Prefix) + " " + AdminToggled2);
                            } else {
                                Prefix = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Prefix"));
                                String InvalidArguments = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("InvalidArguments"));
                                player.sendMessage(String.valueOf(Prefix) + " " + InvalidArguments);
                            }
                        } else if (args[1].equalsIgnoreCase("all")) {
                            String AdminToggled2;
                            String AdminToggled;
                            String AdminToggled3;
                            if (args[2].equalsIgnoreCase("enable")) {
                                // The all toggle writes both feature switches before one save, so
                                // both reach the file together.
                                this.getConfig().set("SwarmEnabled", true);
                                this.getConfig().set("BabyEnabled", true);
                                this.saveConfig();
                                this.reloadConfig();
                                Prefix = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Prefix"));
                                AdminToggled = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("AdminToggled"));
                                AdminToggled3 = AdminToggled.replaceAll("%setting%", "Swarms and Baby Swarms Enabled");
                                // Only SwarmEnabled is echoed. Both switches were just set to the
                                // same value, so it stands for both.
                                AdminToggled2 = AdminToggled3.replaceAll("%value%", this.getConfig().getString("SwarmEnabled"));
                                player.sendMessage(String.valueOf(Prefix) + " " + AdminToggled2);
                            } else if (args[2].equalsIgnoreCase("disable")) {
                                this.getConfig().set("SwarmEnabled", false);
                                this.getConfig().set("BabyEnabled", false);
                                this.saveConfig();
                                this.reloadConfig();
                                Prefix = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Prefix"));
                                AdminToggled = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("AdminToggled"));
                                AdminToggled3 = AdminToggled.replaceAll("%setting%", "Swarms and Baby Swarms Enabled");
                                AdminToggled2 = AdminToggled3.replaceAll("%value%", this.getConfig().getString("SwarmEnabled"));
                                player.sendMessage(String.valueOf(Prefix) + " " + AdminToggled2);
                            } else {
                                Prefix = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Prefix"));
                                String InvalidArguments = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("InvalidArguments"));
                                player.sendMessage(String.valueOf(Prefix) + " " + InvalidArguments);
                            }
                        } else if (args[1].equalsIgnoreCase("broadcast")) {
                            String AdminToggled2;
                            String AdminToggled;
                            String AdminToggled3;
                            if (args[2].equalsIgnoreCase("enable")) {
                                // Turning broadcasts off affects only the server-wide message. The
                                // creator's own confirmation is still sent.
                                this.getConfig().set("BroadcastEnabled", true);
                                this.saveConfig();
                                this.reloadConfig();
                                Prefix = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Prefix"));
                                AdminToggled = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("AdminToggled"));
                                AdminToggled3 = AdminToggled.replaceAll("%setting%", "Broadcasts Enabled");
                                AdminToggled2 = AdminToggled3.replaceAll("%value%", this.getConfig().getString("BroadcastEnabled"));
                                player.sendMessage(String.valueOf(Prefix) + " " + AdminToggled2);
                            } else if (args[2].equalsIgnoreCase("disable")) {
                                this.getConfig().set("BroadcastEnabled", false);
                                this.saveConfig();
                                this.reloadConfig();
                                Prefix = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Prefix"));
                                AdminToggled = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("AdminToggled"));
                                AdminToggled3 = AdminToggled.replaceAll("%setting%", "Broadcasts Enabled");
                                AdminToggled2 = AdminToggled3.replaceAll("%value%", this.getConfig().getString("BroadcastEnabled"));
                                player.sendMessage(String.valueOf(Prefix) + " " + AdminToggled2);
                            } else {
                                Prefix = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Prefix"));
                                String InvalidArguments = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("InvalidArguments"));
                                player.sendMessage(String.valueOf(Prefix) + " " + InvalidArguments);
                            }
                        }
                    } else {
                        // With the admin feature off, the toggles change nothing and the player
                        // gets FeatureDisabled.
                        String Prefix = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Prefix"));
                        String FeatureDisabled = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("FeatureDisabled"));
                        player.sendMessage(String.valueOf(Prefix) + " " + FeatureDisabled);
                    }
                }
            }
        }
        // Bukkit treats false as a failed command and sends the command's usage text after the
        // plugin's own messages, so true is returned.
        return true;
    }
}
