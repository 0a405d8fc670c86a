// Stand-in for the Bukkit API, which no registry serves here.
package org.bukkit.entity;

import org.bukkit.Location;

/**
 * A class rather than Bukkit's interface, and getLocation returns the one stored Location, not a
 * fresh copy.
 */
public class Entity {
    private final EntityType type;
    private final Location location;
    private String customName;
    private boolean customNameVisible;

    public Entity(EntityType type, Location location) {
        this.type = type;
        this.location = location;
    }

    public EntityType getType() {
        return this.type;
    }

    public Location getLocation() {
        return this.location;
    }

    public String getCustomName() {
        return this.customName;
    }

    public void setCustomName(String name) {
        this.customName = name;
    }

    public boolean isCustomNameVisible() {
        return this.customNameVisible;
    }

    public void setCustomNameVisible(boolean flag) {
        this.customNameVisible = flag;
    }

    public void remove() {
        this.location.getWorld().removeEntity(this);
    }

    public String toString() {
        return this.type + " named " + this.customName + (this.customNameVisible ? " (shown)" : " (hidden)") + " at " + this.location;
    }
}
