// Stand-in for Bukkit's piston event: the piston, the blocks it moves and its direction.
package org.bukkit.event.block;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.event.Event;

/**
 * Concrete here, holding the list; Bukkit's is abstract, its subclasses holding it.
 */
public class BlockPistonEvent extends Event {
    private final Block block;
    private final List<Block> blocks;
    private final BlockFace direction;

    public BlockPistonEvent(Block block, List<Block> blocks, BlockFace direction) {
        this.block = block;
        this.blocks = blocks;
        this.direction = direction;
    }

    public Block getBlock() {
        return block;
    }

    public List<Block> getBlocks() {
        return blocks;
    }

    public BlockFace getDirection() {
        return direction;
    }
}
