// Stand-in for the Bukkit API, which no registry serves here.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Zombie;

public class World {
    private final String name;
    private final List<Entity> entities = new ArrayList<Entity>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public List<Entity> getEntities() {
        // A new list each call, so callers may remove entities while they iterate it
        return new ArrayList<Entity>(this.entities);
    }

    public Entity spawnEntity(Location location, EntityType type) {
        // ZOMBIE is the only type there is
        Entity Spawned = new Zombie(location);
        this.entities.add(Spawned);
        return Spawned;
    }

    public void removeEntity(Entity entity) {
        this.entities.remove(entity);
    }
}
