/*
 * Lets pistons and hoppers work across WorldGuard regions other than mines. For piston extend,
 * piston retract and hopper item moves it gathers the regions at the positions involved, and sets
 * the event to not cancelled when there is at least one region and none is a mine. Mine regions
 * come from the names held by MinesService, looked up in the event's world each time. Handlers run
 * at HIGH priority and never cancel anything themselves; with no region, or a mine among them, the
 * cancel state is left unchanged.
 */
package ru.galtefen.guardgriff.listener;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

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

public class GeneralListener implements Listener {

    private final WorldGuardPlugin wg;
    private final MinesService minesService;

    public GeneralListener(WorldGuardPlugin wg, MinesService minesService) {
        this.wg = wg;
        this.minesService = minesService;
    }

    /**
     * For a retract, collects the regions at every moved block's current position, or at the
     * piston itself when none move, then un-cancels unless a mine is among them.
     */
    @EventHandler(priority = EventPriority.HIGH)
    public void onRetract(BlockPistonRetractEvent event) {
        World world = event.getBlock().getWorld();
        wg.getRegionContainer();
        RegionManager regionManager = wg.getRegionManager(world);

        ApplicableRegionSet set;
        // The piston's block is the fallback when the event moves no blocks.
        Location location1 = event.getBlock().getLocation();
        // Going through the block puts the location on the block's whole-number coordinates; for a
        // location taken from a block it stays the same.
        location1 = world.getBlockAt(location1).getLocation();
        set = regionManager.getApplicableRegions(location1);
        // List.of() is immutable, so it is wrapped in a new ArrayList for the addAll calls below;
        // with blocks to move, the piston's own regions are not counted.
        List<ProtectedRegion> regions = new ArrayList<>(event.getBlocks().isEmpty() ? set.getRegions() : List.of());

        // Each iteration adds to regions, so every block in the list counts toward the outcome,
        // checked at its current position.
        for (Block block : event.getBlocks()) {
            // All six branches look up the same position, so the direction only decides whether a
            // block is counted at all; a face other than these six adds nothing.
            if (event.getDirection().toString().equals("NORTH")) {
                regions.addAll(regionManager.getApplicableRegions(world.getBlockAt(block.getLocation()).getLocation()).getRegions());
                continue;
            }
            if (event.getDirection().toString().equals("SOUTH")) {
                regions.addAll(regionManager.getApplicableRegions(world.getBlockAt(block.getLocation()).getLocation()).getRegions());
                continue;
            }
            if (event.getDirection().toString().equals("EAST")) {
                regions.addAll(regionManager.getApplicableRegions(world.getBlockAt(block.getLocation()).getLocation()).getRegions());
                continue;
            }
            if (event.getDirection().toString().equals("WEST")) {
                regions.addAll(regionManager.getApplicableRegions(world.getBlockAt(block.getLocation()).getLocation()).getRegions());
                continue;
            }
            if (event.getDirection().toString().equals("UP")) {
                regions.addAll(regionManager.getApplicableRegions(world.getBlockAt(block.getLocation()).getLocation()).getRegions());
                continue;
            }
            if (event.getDirection().toString().equals("DOWN")) {
                regions.addAll(regionManager.getApplicableRegions(world.getBlockAt(block.getLocation()).getLocation()).getRegions());
                continue;
            }
        }
        // No regions at any checked position means the event keeps whatever cancel state it had.
        if (!regions.isEmpty()) {

            List<ProtectedRegion> minesRegions = new ArrayList<>();
            // Mine names are looked up in this world's region manager on every event, so a name
            // only matches a region of that name in the same world.
            minesService.getAllCachedMines().forEach(mine -> {
                minesRegions.add(regionManager.getRegion(mine.getMinename()));
            });

            // One matching region among all collected ones is enough to leave the event alone.
            Optional<ProtectedRegion> minesReg = regions.stream().filter(minesRegions::contains).findFirst();

            // Un-cancels only when the positions have regions and none of them is a mine.
            if (!minesReg.isPresent()) {
                event.setCancelled(false);

            }
        }
    }

    @EventHandler(priority = EventPriority.HIGH)
    public void onHopper(InventoryMoveItemEvent event) {


        // Only moves started by a hopper are handled; other initiators leave the event untouched.
        Inventory initiator = event.getInitiator();
        if (initiator.getType() == InventoryType.HOPPER) {

            Location location = initiator.getLocation();
            World world = location.getWorld();
            RegionManager regionManager = wg.getRegionManager(world);

            ApplicableRegionSet set;
            Location location1 = world.getBlockAt(location).getLocation();
            // This must be read before the add below, because Location.add changes location itself.
            set = regionManager.getApplicableRegions(location1);

            ApplicableRegionSet set2;
            // Example: a hopper at (5, 64, 5) is checked at (5, 64, 5) and then at (5, 65, 5), the
            // block above it.
            Location location2 = location.add(0, 1, 0);
            location2 = world.getBlockAt(location2).getLocation();
            set2 = regionManager.getApplicableRegions(location2);


            // Either position being inside a region is enough to go on; for example, a hopper in
            // no region under a non-mine region is still un-cancelled.
            if (!set.getRegions().isEmpty() || !set2.getRegions().isEmpty()) {

                List<ProtectedRegion> minesRegions = new ArrayList<>();
                minesService.getAllCachedMines().forEach(mine -> {
                    minesRegions.add(regionManager.getRegion(mine.getMinename()));
                });

                Optional<ProtectedRegion> minesReg = set.getRegions().stream().filter(minesRegions::contains).findFirst();

                Optional<ProtectedRegion> minesReg2 = set2.getRegions().stream().filter(minesRegions::contains).findFirst();

                // Both positions must be free of mine regions for the move to be allowed.
                if (!minesReg.isPresent() && !minesReg2.isPresent()) {
                    event.setCancelled(false);

                }
            }
        }
    }

    /**
     * For an extend, collects the regions where each pushed block will land, or at the piston
     * itself when it pushes nothing, then un-cancels unless a mine is among them.
     */
    @EventHandler(priority = EventPriority.HIGH)
    public void onExtend(BlockPistonExtendEvent event) {
        ApplicableRegionSet set;
        Location location1;
        World world = event.getBlock().getWorld();
        wg.getRegionContainer();
        RegionManager regionManager = wg.getRegionManager(world);

        location1 = event.getBlock().getLocation();
        location1 = world.getBlockAt(location1).getLocation();
        // The piston's block is the fallback when the piston pushes no blocks.
        set = regionManager.getApplicableRegions(location1);
        List<ProtectedRegion> regions = new ArrayList<>(event.getBlocks().isEmpty() ? set.getRegions() : List.of());

        // Checks where each block lands, one step along the direction. For example, a block at
        // z=10 pushed NORTH is checked at z=9. Every block's result is kept.
        for (Block block : event.getBlocks()) {
            if (event.getDirection().toString().equals("NORTH")) {
                // block.getLocation() gives a fresh Location, so subtract here does not move the
                // block.
                regions.addAll(regionManager.getApplicableRegions(world.getBlockAt(block.getLocation().subtract(0, 0, 1)).getLocation()).getRegions());
                continue;
            }
            if (event.getDirection().toString().equals("SOUTH")) {
                regions.addAll(regionManager.getApplicableRegions(world.getBlockAt(block.getLocation().add(0, 0, 1)).getLocation()).getRegions());
                continue;
            }
            if (event.getDirection().toString().equals("EAST")) {
                regions.addAll(regionManager.getApplicableRegions(world.getBlockAt(block.getLocation().add(1, 0, 0)).getLocation()).getRegions());
                continue;
            }
            if (event.getDirection().toString().equals("WEST")) {
                regions.addAll(regionManager.getApplicableRegions(world.getBlockAt(block.getLocation().subtract(1, 0, 0)).getLocation()).getRegions());
                continue;
            }
            if (event.getDirection().toString().equals("UP")) {
                regions.addAll(regionManager.getApplicableRegions(world.getBlockAt(block.getLocation().add(0, 1, 0)).getLocation()).getRegions());
                continue;
            }
            if (event.getDirection().toString().equals("DOWN")) {
                // For example, a block at y=70 pushed DOWN is checked at y=69; its current
                // position at y=70 is not checked.
                regions.addAll(regionManager.getApplicableRegions(world.getBlockAt(block.getLocation().subtract(0, 1, 0)).getLocation()).getRegions());
                continue;
            }
        }
        if (!regions.isEmpty()) {

            List<ProtectedRegion> minesRegions = new ArrayList<>();
            minesService.getAllCachedMines().forEach(mine -> {
                minesRegions.add(regionManager.getRegion(mine.getMinename()));
            });

            Optional<ProtectedRegion> minesReg = regions.stream().filter(minesRegions::contains).findFirst();

            // Same rule as for retract: any mine region among the landing spots leaves the event
            // as it was.
            if (!minesReg.isPresent()) {
                event.setCancelled(false);

            }
        }
    }
}
