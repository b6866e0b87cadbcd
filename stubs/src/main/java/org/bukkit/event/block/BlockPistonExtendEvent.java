// Stand-in for Bukkit's piston extend event.
package org.bukkit.event.block;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;

public class BlockPistonExtendEvent extends BlockPistonEvent {
    public BlockPistonExtendEvent(Block block, List<Block> blocks, BlockFace direction) {
        super(block, blocks, direction);
    }
}
