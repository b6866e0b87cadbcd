// Stand-in for a Bukkit world: a name and blocks at whole positions.
package org.bukkit;

import org.bukkit.block.Block;

public class World {
    private final String name;

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Block getBlockAt(Location location) {
        return new Block(this, location.getBlockX(), location.getBlockY(), location.getBlockZ());
    }
}
