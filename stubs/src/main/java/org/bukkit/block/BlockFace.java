// Stand-in for Bukkit's block faces, the directions a piston moves in.
package org.bukkit.block;

public enum BlockFace {
    NORTH, SOUTH, EAST, WEST, UP, DOWN
}
