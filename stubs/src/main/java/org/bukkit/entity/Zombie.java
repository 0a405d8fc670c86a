// Stand-in for the Bukkit API, which no registry serves here.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.PotionEffect;

/**
 * Effects are appended to a plain list, duplicates kept; getActivePotionEffects returns that live
 * list where Bukkit declares a Collection.
 */
public class Zombie extends Entity {
    private final EntityEquipment equipment = new EntityEquipment();
    private final List<PotionEffect> effects = new ArrayList<PotionEffect>();
    private boolean baby;

    public Zombie(Location location) {
        super(EntityType.ZOMBIE, location);
    }

    public boolean isBaby() {
        return this.baby;
    }

    public void setBaby(boolean flag) {
        this.baby = flag;
    }

    public EntityEquipment getEquipment() {
        return this.equipment;
    }

    public List<PotionEffect> getActivePotionEffects() {
        return this.effects;
    }

    public void addPotionEffect(PotionEffect effect) {
        this.effects.add(effect);
    }

    public String toString() {
        return super.toString() + (this.baby ? ", baby" : ", adult") + ", helmet " + this.equipment.getHelmet() + ", effects " + this.effects;
    }
}
