// Stand-in for the Bukkit API, which no registry serves here.
package org.bukkit.entity;

public enum EntityType {
    ZOMBIE
}
