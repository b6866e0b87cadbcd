// Example: does a Bukkit server's part; loads the plug-in that plugin.yml names and fires events from standard input at it.
package example;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockPistonExtendEvent;
import org.bukkit.event.block.BlockPistonRetractEvent;
import org.bukkit.event.inventory.InventoryMoveItemEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

public class ExampleServer {
    private static WorldGuardPlugin worldGuard;
    private static World world;

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? new File(args[0]) : null);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) {
                System.out.println(handle(line));
            }
        }
    }

    // Sets up a server with one world and WorldGuard, then enables the plug-in in dataFolder (null: plugins/NAME).
    public static void start(File dataFolder) throws Exception {
        Server server = new Server();
        world = new World();
        // Replaces the server on every start, whereas Bukkit's setServer throws once a server is
        // set.
        Bukkit.setServer(server);
        worldGuard = new WorldGuardPlugin();
        server.getPluginManager().addPlugin("WorldGuard", worldGuard);
        Properties description = new Properties();
        // plugin.yml is read with Properties, which splits each key: value line at the colon,
        // where Bukkit parses YAML; only flat entries come through.
        description.load(ExampleServer.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getProperty("main")).getConstructor().newInstance();
        plugin.setDataFolder(dataFolder != null ? dataFolder : new File("plugins", description.getProperty("name")));
        // onEnable is called directly, without the onLoad call Bukkit makes first.
        plugin.onEnable();
    }

    public static String handle(String line) {
        String[] words = line.trim().split("\\s+");
        int[] numbers = Arrays.stream(words).skip(2).mapToInt(Integer::parseInt).toArray();
        if (words[0].equals("world")) {
            world = new World();
            return "world " + words[1] + " entered";
        }
        if (words[0].equals("region")) {
            worldGuard.getRegionManager(world).addRegion(new ProtectedRegion(words[1], numbers[0], numbers[1],
                    numbers[2], numbers[3], numbers[4], numbers[5]));
            return "region " + words[1] + " added";
        }
        List<Block> blocks = new ArrayList<>();
        for (int i = 0; i + 2 < numbers.length; i += 3) {
            blocks.add(world.getBlockAt(new Location(world, numbers[i], numbers[i + 1], numbers[i + 2])));
        }
        Event event = switch (words[0]) {
            case "extend" -> new BlockPistonExtendEvent(blocks.remove(0), blocks, BlockFace.valueOf(words[1]));
            case "retract" -> new BlockPistonRetractEvent(blocks.remove(0), blocks, BlockFace.valueOf(words[1]));
            case "move" -> new InventoryMoveItemEvent(new Inventory(InventoryType.valueOf(words[1]), blocks.get(0)));
            default -> throw new IllegalArgumentException("unknown command: " + words[0]);
        };
        // Starts cancelled, as WorldGuard's own handler would leave it.
        event.setCancelled(true);
        Bukkit.getServer().getPluginManager().callEvent(event);
        return words[0] + (event.isCancelled() ? " cancelled" : " allowed");
    }
}
