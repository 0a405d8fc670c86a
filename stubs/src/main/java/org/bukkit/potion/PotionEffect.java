// Stand-in for the Bukkit API, which no registry serves here.
package org.bukkit.potion;

/**
 * Holds only type, duration and amplifier; Bukkit's ambient and particle flags are absent.
 */
public class PotionEffect {
    private final PotionEffectType type;
    private final int duration;
    private final int amplifier;

    public PotionEffect(PotionEffectType type, int duration, int amplifier) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public PotionEffectType getType() {
        return this.type;
    }

    public int getDuration() {
        return this.duration;
    }

    public int getAmplifier() {
        return this.amplifier;
    }

    public String toString() {
        return this.type + " " + this.duration + " amplifier " + this.amplifier;
    }
}
