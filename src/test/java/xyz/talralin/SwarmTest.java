/*
 * Drives the SwarmMe plug-in end to end through the Server stub. Each test calls start, which can
 * first write config.yml into a temporary folder, then builds a server with one player named Steve
 * and enables the plug-in. Next, run clears that player's messages, dispatches one typed line and
 * returns only that line's replies. The assertions compare those replies, the console log, the
 * entities in the single world and the text of config.yml. Calling start again replaces the
 * server, world and player, so permissions and op status must be granted again, while the folder
 * and its config file stay.
 */
package xyz.talralin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * Runs each job the way the server does: the server stand-in loads Swarm from plugin.yml, enables
 * it and hands it the lines the player types.
 */
class SwarmTest {
    /**
     * Every reply the plug-in sends starts with this prefix; the three constants below are the
     * exact refusals the tests expect.
     */
    private static final String Prefix = "§8[§cSwarmMe§8] ";
    private static final String NoPermission = Prefix + "§cYou do not have permission to do that.";
    private static final String FeatureDisabled = Prefix + "§cThat feature is disabled.";
    private static final String InvalidArguments = Prefix + "§cInvalid arguments. Type §7/swarmme help §cfor commands.";

    /**
     * JUnit gives each test method its own fresh directory, so every test begins with no
     * config.yml.
     */
    @TempDir
    File folder;
    /**
     * Both fields are replaced on every start; the player is the server's only online player and
     * reaches the world through its location.
     */
    private Server server;
    private Player player;

    // Starts a server; lines given are written to config.yml first, as an admin would edit it
    private void start(String... config) throws Exception {
        // With no lines given, an existing config.yml is left alone, which is how a restart keeps
        // earlier edits.
        if (config.length > 0) {
            this.configFile().getParentFile().mkdirs();
            // The given lines are the whole file, so a key left out is read from the bundled
            // defaults when the plug-in reads through getConfig; "AdminEnabled: false" alone
            // changes just that key.
            Files.write(this.configFile().toPath(), Arrays.asList(config));
        }
        // The constructor also registers this server with Bukkit, so broadcasts reach the newest
        // server and its player.
        this.server = new Server(this.folder, "Steve");
        this.player = this.server.getPlayer();
        this.server.start();
    }

    private File configFile() {
        return new File(this.folder, "plugins/SwarmMe/config.yml");
    }

    private String config() throws Exception {
        return new String(Files.readAllBytes(this.configFile().toPath()), StandardCharsets.UTF_8);
    }

    private List<String> run(String line) {
        // Clearing first makes the result hold only the replies to this line, broadcasts included,
        // since the player is online.
        this.player.messages.clear();
        this.server.dispatch(line);
        // A copy, so the next run clearing the list does not empty a result the test still holds.
        return new ArrayList<String>(this.player.messages);
    }

    /**
     * A fresh snapshot on each call, so a list taken earlier does not see later spawns or
     * removals.
     */
    private List<Entity> entities() {
        return this.player.getWorld().getEntities();
    }

    @Test
    void enableWritesBundledConfigAndKeepsEditsAcrossRestart() throws Exception {
        this.start();
        assertTrue(this.server.console.contains("[SwarmMe] Successfully Enabled!"));
        // The relative path resolves against the working directory, so the tests must run from the
        // project root.
        assertEquals(new String(Files.readAllBytes(new File("src/main/resources/config.yml").toPath()), StandardCharsets.UTF_8), this.config());
        // A plain text replacement: if the bundled file lacks exactly "MaximumSwarmSize: 20",
        // nothing changes and the final assertion fails.
        Files.write(this.configFile().toPath(), this.config().replace("MaximumSwarmSize: 20", "MaximumSwarmSize: 1").getBytes(StandardCharsets.UTF_8));
        // Stop only calls onDisable; the file stays, so the next start reads the edited limit.
        this.server.dispatch("stop");
        assertTrue(this.server.console.contains("[SwarmMe] Successfully Disabled!"));
        this.start();
        assertTrue(this.config().contains("MaximumSwarmSize: 1"));
        // An op passes every permission check, so only the limit can refuse: 2 is over the edited
        // limit of 1.
        this.player.op = true;
        assertEquals(Arrays.asList(Prefix + "§cThat swarm is too big."), this.run("/swarmme create Notch 2"));
    }

    @Test
    void mainMessageAndHelp() throws Exception {
        this.start();
        assertEquals(Arrays.asList(Prefix + "§7Plugin made by §cQuillmoth§7. Type §c/swarmme help §7for commands."), this.run("/swarmme"));
        List<String> Help = this.run("/swarmme help");
        // Seven help lines; index 6 is the last.
        assertEquals(7, Help.size());
        assertEquals(Prefix + "§c/swarmme remove [all/player] §7- Remove's all swarms with that player head or all swarms.", Help.get(6));
        // Typed at the console, the command gets a reply instead of an internal error
        this.server.dispatch("swarmme help");
        assertEquals(Prefix + "§cOnly players can use this command.", this.server.console.get(this.server.console.size() - 1));
    }

    @Test
    void adminMenuNeedsPermissionAndAdminEnabled() throws Exception {
        this.start();
        assertEquals(Arrays.asList(NoPermission), this.run("/swarmme admin"));
        assertEquals(Arrays.asList(NoPermission), this.run("/swarmme admin baby disable"));
        this.player.permissions.add("swarmme.admin");
        List<String> Menu = this.run("/swarmme admin");
        assertEquals(6, Menu.size());
        assertEquals(Prefix + "§7List of §cSwarmMe §7admin commands:", Menu.get(0));
        // The new player has no nodes, so swarmme.* is granted again before the flag is tested.
        this.start("AdminEnabled: false");
        this.player.permissions.add("swarmme.*");
        assertEquals(Arrays.asList(FeatureDisabled), this.run("/swarmme admin"));
        assertEquals(Arrays.asList(FeatureDisabled), this.run("/swarmme admin baby disable"));
    }

    @ParameterizedTest
    @CsvSource({"create, swarmme.create, false, Created a swarm, created a swarm", "baby, swarmme.createbaby, true, Created a baby swarm, created a baby swarm"})
    void swarmSpawnsHeadedZombiesAndBroadcasts(String command, String node, boolean baby, String reply, String broadcast) throws Exception {
        this.start();
        this.player.permissions.add(node);
        // First the private reply, then the broadcast, which the player also receives as the one
        // online player.
        assertEquals(Arrays.asList(Prefix + "§7" + reply + " of §cNotch§7.", Prefix + "§cSteve §7" + broadcast + " of §cNotch§7!"), this.run("/swarmme " + command + " Notch 2"));
        assertTrue(this.server.console.contains(Prefix + "§cSteve §7" + broadcast + " of §cNotch§7!"));
        // A new world comes with each start, so the two entities are exactly the two requested.
        assertEquals(2, this.entities().size());
        for (Entity Spawned : this.entities()) {
            Zombie z = (Zombie) Spawned;
            assertEquals("swarmNotch", z.getCustomName());
            assertTrue(z.isCustomNameVisible());
            assertEquals(baby, z.isBaby());
            // Location does not override equals, so this passes only when the zombie holds the
            // player's own Location object.
            assertEquals(this.player.getLocation(), z.getLocation());
            ItemStack Helmet = z.getEquipment().getHelmet();
            // Type, durability and owner are joined into one string so a failure shows all three.
            assertEquals("SKULL_ITEM:3 Notch", Helmet.getType() + ":" + Helmet.getDurability() + " " + Helmet.getItemMeta().getOwner());
            PotionEffect Effect = z.getActivePotionEffects().get(0);
            assertEquals("INVISIBILITY 1000000 1", Effect.getType() + " " + Effect.getDuration() + " " + Effect.getAmplifier());
        }
    }

    @ParameterizedTest
    @CsvSource({"create, swarmme.create, SwarmEnabled", "baby, swarmme.createbaby, BabyEnabled"})
    void swarmObeysPermissionFlagsAndSizeLimit(String command, String node, String flag) throws Exception {
        this.start();
        // With no nodes, even a swarm of one is refused.
        assertEquals(Arrays.asList(NoPermission), this.run("/swarmme " + command + " Notch 1"));
        // swarmme.* grants it, and the limit is inclusive
        this.player.permissions.add("swarmme.*");
        assertEquals(Arrays.asList(InvalidArguments), this.run("/swarmme " + command + " Notch x"));
        this.run("/swarmme " + command + " Notch 20");
        assertEquals(20, this.entities().size());
        // 21 is one over the bundled limit of 20; the refused command spawns nothing, so the count
        // stays at 20.
        assertEquals(Arrays.asList(Prefix + "§cThat swarm is too big."), this.run("/swarmme " + command + " Notch 21"));
        assertEquals(20, this.entities().size());
        this.start(flag + ": false");
        this.player.permissions.add(node);
        assertEquals(Arrays.asList(FeatureDisabled), this.run("/swarmme " + command + " Notch 1"));
        this.start("BroadcastEnabled: false");
        this.player.permissions.add(node);
        // With broadcasts off, only the private reply arrives, so the list has one line instead of
        // two.
        assertEquals(1, this.run("/swarmme " + command + " Notch 1").size());
    }

    @Test
    void removeTakesExactNamesOrEverySwarm() throws Exception {
        this.start();
        this.player.permissions.add("swarmme.create");
        this.run("/swarmme create Notch 2");
        this.run("/swarmme create notch 1");
        // A zombie whose name does not follow the swarm pattern, so removal should leave it: the
        // world now holds 2 + 1 + 1 = 4 entities.
        this.player.getWorld().spawnEntity(this.player.getLocation(), EntityType.ZOMBIE).setCustomName("Bob");
        assertEquals(Arrays.asList(NoPermission), this.run("/swarmme remove all"));
        assertEquals(4, this.entities().size());
        this.player.permissions.add("swarmme.remove");
        // The match is exact: only the two Notch zombies go, leaving the notch swarm and Bob, so 4
        // drops to 2.
        assertEquals(Arrays.asList(Prefix + "§7Removed the swarms of §cNotch§7."), this.run("/swarmme remove Notch"));
        assertEquals(2, this.entities().size());
        // This removes the notch zombie but not Bob, leaving one entity.
        assertEquals(Arrays.asList(Prefix + "§7Removed all swarms."), this.run("/swarmme remove all"));
        assertEquals(1, this.entities().size());
        assertEquals("Bob", this.entities().get(0).getCustomName());
    }

    @ParameterizedTest
    @CsvSource({"baby, BabyEnabled, Baby Swarms Enabled, baby", "create, SwarmEnabled, Swarms Enabled, create",
            "all, SwarmEnabled BabyEnabled, Swarms and Baby Swarms Enabled, create baby", "broadcast, BroadcastEnabled, Broadcasts Enabled, create"})
    void adminTogglesWriteConfigAndTakeEffect(String setting, String keys, String label, String probes) throws Exception {
        this.start();
        this.player.op = true;
        // Disabling first and enabling second leaves each setting as the bundled config had it.
        for (String Value : new String[] {"false", "true"}) {
            String Action = Value.equals("true") ? "enable" : "disable";
            assertEquals(Arrays.asList(Prefix + "§7" + label + ": §c" + Value), this.run("/swarmme admin " + setting + " " + Action));
            // The all setting writes both flags, so every listed key is checked.
            for (String Key : keys.split(" ")) {
                assertTrue(this.config().contains(Key + ": " + Value));
            }
            // Disabled, the swarm is refused or goes out without a broadcast
            for (String Probe : probes.split(" ")) {
                // Enabled gives two lines (reply and broadcast); disabled gives one (the refusal,
                // or the reply without its broadcast).
                assertEquals(Value.equals("true") ? 2 : 1, this.run("/swarmme " + Probe + " Notch 1").size());
            }
        }
        // Any word other than enable or disable counts as invalid.
        assertEquals(Arrays.asList(InvalidArguments), this.run("/swarmme admin " + setting + " maybe"));
    }

    @Test
    void wrongInputGetsInvalidArguments() throws Exception {
        this.start();
        assertEquals(Arrays.asList(InvalidArguments), this.run("/swarmme foo"));
        // An unknown subcommand is refused the same way with one word or two.
        assertEquals(Arrays.asList(InvalidArguments), this.run("/swarmme foo bar"));
    }
}
