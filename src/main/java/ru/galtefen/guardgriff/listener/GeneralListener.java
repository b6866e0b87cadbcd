package ru.galtefen.guardgriff.listener;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPistonExtendEvent;
import org.bukkit.event.block.BlockPistonRetractEvent;
import org.bukkit.event.inventory.InventoryMoveItemEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;

import ru.galtefen.guardgriff.json.MinesService;

/**
 * At HIGH priority these handlers run after lower-priority ones. They can therefore lift a
 * cancellation that an earlier handler set.
 */
public class GeneralListener implements Listener {

    private final WorldGuardPlugin wg;
    private final MinesService minesService;
    private List<Block> blocks = new ArrayList<>();

    public GeneralListener(WorldGuardPlugin wg, MinesService mineService) {
        this.wg = wg;
        this.minesService = mineService;
    }

    @EventHandler(priority = EventPriority.HIGH)
    public void onRetract(BlockPistonRetractEvent event) {
        // Only the world named "world" is checked, whatever world the piston is in.
        World world = Bukkit.getWorld("world");
        wg.getRegionContainer();
        RegionManager regionManager = wg.getRegionManager(world);

        ApplicableRegionSet set;
        // The origin block is the fallback when the event moves no blocks.
        Location location1 = new Location(world, 0, 0, 0);
        location1 = world.getBlockAt(location1).getLocation();
        set = regionManager.getApplicableRegions(location1);

        // Each iteration replaces set. Only the last block in the list decides the outcome,
        // checked at its current position.
        for (Block b2 : event.getBlocks()) {
            if (event.getDirection().toString().equals("NORTH")) {
                set = regionManager.getApplicableRegions(world.getBlockAt(b2.getLocation()).getLocation());
                continue;
            }
            if (event.getDirection().toString().equals("SOUTH")) {
                set = regionManager.getApplicableRegions(world.getBlockAt(b2.getLocation()).getLocation());
                continue;
            }
            if (event.getDirection().toString().equals("EAST")) {
                set = regionManager.getApplicableRegions(world.getBlockAt(b2.getLocation()).getLocation());
                continue;
            }
            if (event.getDirection().toString().equals("WEST")) {
                set = regionManager.getApplicableRegions(world.getBlockAt(b2.getLocation()).getLocation());
                continue;
            }
            if (event.getDirection().toString().equals("UP")) {
                set = regionManager.getApplicableRegions(world.getBlockAt(b2.getLocation()).getLocation());
                continue;
            }
            if (event.getDirection().toString().equals("DOWN")) {
                set = regionManager.getApplicableRegions(world.getBlockAt(b2.getLocation()).getLocation());
                continue;
            }
        }
        // Events at positions with no region at all are left as they are.
        if (!set.getRegions().isEmpty()) {

            List<ProtectedRegion> minesRegions = new ArrayList<>();
            // Mine names are resolved to regions in this world's region manager on every event.
            minesService.getAllCachedMines().forEach(b -> {
                minesRegions.add(regionManager.getRegion(b.getMinename()));
            });

            Optional<ProtectedRegion> minesReg = set.getRegions().stream().filter(minesRegions::contains).findFirst();

            // Un-cancels only when the position has regions and none of them is a mine.
            if (!minesReg.isPresent()) {
                event.setCancelled(false);

            }
        }
    }

    @EventHandler(priority = EventPriority.HIGH)
    public void onHopper2(InventoryMoveItemEvent event) {


        Inventory initiator = event.getInitiator();
        // Only moves started by a hopper are considered. Other initiators are ignored.
        if (initiator.getType() == InventoryType.HOPPER) {

            Location loca = initiator.getLocation();
            World w = loca.getWorld();
            RegionManager regionManager = wg.getRegionManager(w);

            ApplicableRegionSet set;
            Location location1 = loca;
            location1 = w.getBlockAt(location1).getLocation();
            // This must be read before the add below, because Location.add changes loca itself.
            set = regionManager.getApplicableRegions(location1);

            ApplicableRegionSet set2;
            // Also checks the block directly above the hopper.
            Location location2 = loca.add(0, 1, 0);
            location2 = w.getBlockAt(location2).getLocation();
            set2 = regionManager.getApplicableRegions(location2);


            if (!set.getRegions().isEmpty() || !set2.getRegions().isEmpty()) {

                List<ProtectedRegion> minesRegions = new ArrayList<>();
                minesService.getAllCachedMines().forEach(b -> {
                    minesRegions.add(regionManager.getRegion(b.getMinename()));
                });

                Optional<ProtectedRegion> minesReg = set.getRegions().stream().filter(minesRegions::contains).findFirst();

                Optional<ProtectedRegion> minesReg2 = set2.getRegions().stream().filter(minesRegions::contains).findFirst();

                // Un-cancels only when neither position lies in a mine region and at least one
                // lies in some region.
                if (!minesReg.isPresent() && !minesReg2.isPresent()) {
                    event.setCancelled(false);

                }
            }
        }
    }

    @EventHandler(priority = EventPriority.HIGH)
    public void onExtend(BlockPistonExtendEvent event) {
        ApplicableRegionSet set;
        Location location1;
        World world = Bukkit.getWorld("world");
        wg.getRegionContainer();
        RegionManager regionManager = wg.getRegionManager(world);

        location1 = new Location(world, 0, 0, 0);
        location1 = world.getBlockAt(location1).getLocation();
        // The origin block is the fallback when the piston pushes no blocks.
        set = regionManager.getApplicableRegions(location1);

        // Checks where each block lands, one step along the direction. For example, a block at
        // z=10 pushed NORTH is checked at z=9. Only the last block's result is kept.
        for (Block b2 : event.getBlocks()) {
            if (event.getDirection().toString().equals("NORTH")) {
                set = regionManager.getApplicableRegions(world.getBlockAt(b2.getLocation().subtract(0, 0, 1)).getLocation());
                continue;
            }
            if (event.getDirection().toString().equals("SOUTH")) {
                set = regionManager.getApplicableRegions(world.getBlockAt(b2.getLocation().add(0, 0, 1)).getLocation());
                continue;
            }
            if (event.getDirection().toString().equals("EAST")) {
                set = regionManager.getApplicableRegions(world.getBlockAt(b2.getLocation().add(1, 0, 0)).getLocation());
                continue;
            }
            if (event.getDirection().toString().equals("WEST")) {
                set = regionManager.getApplicableRegions(world.getBlockAt(b2.getLocation().subtract(1, 0, 0)).getLocation());
                continue;
            }
            if (event.getDirection().toString().equals("UP")) {
                set = regionManager.getApplicableRegions(world.getBlockAt(b2.getLocation().add(0, 1, 0)).getLocation());
                continue;
            }
            if (event.getDirection().toString().equals("DOWN")) {
                set = regionManager.getApplicableRegions(world.getBlockAt(b2.getLocation().subtract(0, 1, 0)).getLocation());
                continue;
            }
        }
        if (!set.getRegions().isEmpty()) {

            List<ProtectedRegion> minesRegions = new ArrayList<>();
            minesService.getAllCachedMines().forEach(b -> {
                minesRegions.add(regionManager.getRegion(b.getMinename()));
            });

            Optional<ProtectedRegion> minesReg = set.getRegions().stream().filter(minesRegions::contains).findFirst();

            if (!minesReg.isPresent()) {
                event.setCancelled(false);

            }
        }
    }
}
