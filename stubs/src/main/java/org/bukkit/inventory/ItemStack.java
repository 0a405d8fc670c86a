// Stand-in for the Bukkit API, which no registry serves here.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {
    private final Material type;
    private final int amount;
    private final short durability;
    private SkullMeta meta = new SkullMeta(null);

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.amount = amount;
        this.durability = damage;
    }

    public ItemStack(ItemStack stack) {
        this(stack.type, stack.amount, stack.durability);
        this.meta = stack.getItemMeta();
    }

    public Material getType() {
        return this.type;
    }

    public short getDurability() {
        return this.durability;
    }

    // SKULL_ITEM is the only material there is, so its meta is always a SkullMeta
    public SkullMeta getItemMeta() {
        return new SkullMeta(this.meta.getOwner());
    }

    public void setItemMeta(SkullMeta meta) {
        this.meta = new SkullMeta(meta.getOwner());
    }

    public String toString() {
        return this.amount + " " + this.type + ":" + this.durability + " owned by " + this.meta.getOwner();
    }
}
