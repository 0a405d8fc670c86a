// Stand-in for the Bukkit API, which no registry serves here.
package org.bukkit.inventory.meta;

public class SkullMeta {
    private String owner;

    public SkullMeta(String owner) {
        this.owner = owner;
    }

    public String getOwner() {
        return this.owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }
}
