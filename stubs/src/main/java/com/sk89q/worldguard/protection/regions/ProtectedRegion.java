// Stand-in for a WorldGuard 6 cuboid region between two corner blocks.
package com.sk89q.worldguard.protection.regions;

import org.bukkit.Location;

/**
 * Concrete here, unlike WorldGuard, where ProtectedRegion is abstract and cuboids are
 * ProtectedCuboidRegion.
 */
public class ProtectedRegion {
    private final String id;
    private final int[] min;
    private final int[] max;

    public ProtectedRegion(String id, int x1, int y1, int z1, int x2, int y2, int z2) {
        this.id = id;
        this.min = new int[] {Math.min(x1, x2), Math.min(y1, y2), Math.min(z1, z2)};
        this.max = new int[] {Math.max(x1, x2), Math.max(y1, y2), Math.max(z1, z2)};
    }

    public String getId() {
        return id;
    }

    public boolean contains(Location location) {
        int[] at = {location.getBlockX(), location.getBlockY(), location.getBlockZ()};
        for (int i = 0; i < 3; i++) {
            if (at[i] < min[i] || at[i] > max[i]) {
                return false;
            }
        }
        return true;
    }
}
