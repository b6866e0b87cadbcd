// Stand-in for the WorldGuard 6 plug-in: a region manager for each world.
package com.sk89q.worldguard.bukkit;

import org.bukkit.World;
import org.bukkit.plugin.java.JavaPlugin;

import com.sk89q.worldguard.protection.managers.RegionManager;

public class WorldGuardPlugin extends JavaPlugin {
    private final RegionContainer regionContainer = new RegionContainer();

    public RegionContainer getRegionContainer() {
        return regionContainer;
    }

    public RegionManager getRegionManager(World world) {
        return regionContainer.get(world);
    }
}
