// Stand-in for Bukkit's piston event: the blocks it moves and its direction.
package org.bukkit.event.block;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.event.Event;

public class BlockPistonEvent extends Event {
    private final List<Block> blocks;
    private final BlockFace direction;

    public BlockPistonEvent(List<Block> blocks, BlockFace direction) {
        this.blocks = blocks;
        this.direction = direction;
    }

    public List<Block> getBlocks() {
        return blocks;
    }

    public BlockFace getDirection() {
        return direction;
    }
}
