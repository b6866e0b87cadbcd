// Stand-in for a Bukkit inventory held by a block.
package org.bukkit.inventory;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.event.inventory.InventoryType;

/**
 * A class here; Bukkit's Inventory is an interface.
 */
public class Inventory {
    private final InventoryType type;
    private final Block block;

    public Inventory(InventoryType type, Block block) {
        this.type = type;
        this.block = block;
    }

    public InventoryType getType() {
        return type;
    }

    public Location getLocation() {
        return block.getLocation();
    }
}
