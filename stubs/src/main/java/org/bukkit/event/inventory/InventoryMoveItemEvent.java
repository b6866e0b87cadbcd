// Stand-in for Bukkit's event of an item moved between inventories.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

public class InventoryMoveItemEvent extends Event {
    private final Inventory initiator;

    public InventoryMoveItemEvent(Inventory initiator) {
        this.initiator = initiator;
    }

    public Inventory getInitiator() {
        return initiator;
    }
}
