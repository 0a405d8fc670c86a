// Stand-in for the Bukkit API, which no registry serves here.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * Bukkit logs a failed config load or save and carries on; here reloadConfig and saveConfig
 * rethrow it as UncheckedIOException, which dispatch reports as an internal error.
 */
public abstract class JavaPlugin {
    private Server server;
    private File configFile;
    private Logger logger;
    private FileConfiguration config;

    // The server hands the plug-in its name from plugin.yml, itself and its data folder
    public final void init(final String name, final Server server, File dataFolder) {
        this.server = server;
        this.configFile = new File(dataFolder, "config.yml");
        this.logger = new Logger(name, null) {
            // Only the raw message is printed; the level and any parameters are dropped.
            public void log(LogRecord record) {
                server.print("[" + name + "] " + record.getMessage());
            }
        };
    }

    public Logger getLogger() {
        return this.logger;
    }

    public Server getServer() {
        return this.server;
    }

    private InputStream getBundledConfig() {
        return this.getClass().getResourceAsStream("/config.yml");
    }

    public FileConfiguration getConfig() {
        if (this.config == null) {
            try {
                this.config = new FileConfiguration(FileConfiguration.read(this.getBundledConfig()));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            this.reloadConfig();
        }
        return this.config;
    }

    public void reloadConfig() {
        try {
            this.getConfig().load(this.configFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void saveConfig() {
        try {
            this.getConfig().save(this.configFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void saveDefaultConfig() {
        // The bundled config.yml is copied only where no file exists yet
        if (!this.configFile.exists()) {
            this.configFile.getParentFile().mkdirs();
            try (InputStream Bundled = this.getBundledConfig()) {
                Files.copy(Bundled, this.configFile.toPath());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }
}
