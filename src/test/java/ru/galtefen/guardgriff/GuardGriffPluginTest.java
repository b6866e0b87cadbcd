/*
 * Runs the plug-in on ExampleServer and checks which piston and hopper events it lets through.
 * Events reach it already cancelled, so "allowed" means it uncancelled them. A piston event stays
 * cancelled when any block lands in, or for retraction stands in, a listed mine or no region, mine
 * names matching region ids without regard to case.
 */
package ru.galtefen.guardgriff;

import static example.ExampleServer.handle;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.ExampleServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// The plug-in enabled on the example server; "mine" spans x 0..9, "spawn" x 10..19, both y 60..70, z 0..9.
class GuardGriffPluginTest {
    @TempDir
    File folder;

    private void start(String data) throws Exception {
        if (data != null) {
            Files.writeString(new File(folder, "data.json").toPath(), data);
        }
        ExampleServer.start(folder);
        handle("region mine 0 60 0 9 70 9");
        handle("region spawn 10 60 0 19 70 9");
    }

    @Test
    void enableCreatesEmptyDataFileAndRegistersListener() throws Exception {
        start(null);
        File data = new File(folder, "data.json");
        assertTrue(data.exists());
        assertEquals(0, data.length());
        assertEquals("extend allowed", handle("extend EAST 14 64 5 15 64 5"));
    }

    @Test
    void extendChecksWhereEveryBlockLandsInThePistonsWorld() throws Exception {
        start("[\"MINE\"]");
        // EAST adds one to x: the block at x 9 lands at x 10, in spawn.
        assertEquals("extend allowed", handle("extend EAST 8 64 5 9 64 5"));
        assertEquals("extend cancelled", handle("extend WEST 16 64 5 10 64 5 15 64 5"));
        // SOUTH adds one to z, so z 9 lands at 10, outside every region.
        assertEquals("extend cancelled", handle("extend SOUTH 15 64 8 15 64 9"));
        assertEquals("extend allowed", handle("extend NORTH 15 64 11 15 64 10"));
        assertEquals("extend allowed", handle("extend UP 15 58 5 15 59 5"));
        assertEquals("extend cancelled", handle("extend DOWN 15 61 5 15 60 5"));
        handle("world nether");
        handle("region nether 0 60 0 19 70 9");
        // x 5 would be mine in the first world, but only the piston's own world counts here.
        assertEquals("extend allowed", handle("extend EAST 4 64 5 5 64 5"));
    }

    @Test
    void retractChecksEveryBlockWhereItStands() throws Exception {
        start("[\"mine\"]");
        assertEquals("retract allowed", handle("retract WEST 12 64 5 10 64 5"));
        assertEquals("retract cancelled", handle("retract EAST 7 64 5 9 64 5 15 64 5"));
        assertEquals("retract cancelled", handle("retract UP 15 73 5 15 71 5"));
        // A piston with no moved blocks is allowed.
        assertEquals("retract allowed", handle("retract NORTH 15 64 5"));
    }

    @Test
    void hopperChecksItsBlockAndTheOneAbove() throws Exception {
        start("[\"mine\"]");
        assertEquals("move allowed", handle("move HOPPER 15 64 5"));
        // y 59 lies outside every region, but the block above, y 60, is in spawn.
        assertEquals("move allowed", handle("move HOPPER 15 59 5"));
        assertEquals("move cancelled", handle("move HOPPER 5 64 5"));
        assertEquals("move cancelled", handle("move HOPPER 5 59 5"));
        assertEquals("move cancelled", handle("move HOPPER 15 80 5"));
        // Only hoppers are let through.
        assertEquals("move cancelled", handle("move CHEST 15 64 5"));
    }
}
