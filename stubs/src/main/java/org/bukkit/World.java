// Stand-in for a Bukkit world: blocks at whole positions.
package org.bukkit;

import org.bukkit.block.Block;

public class World {
    public Block getBlockAt(Location location) {
        return new Block(this, location.getBlockX(), location.getBlockY(), location.getBlockZ());
    }
}
