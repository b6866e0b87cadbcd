/*
 * Builds the plugin's objects when onPluginEnable runs. It finds the WorldGuard plugin, reads mine
 * names from data.json in the plugin's data folder through a JSON repository, holds them in a
 * MinesService and registers the listener that uses both. The order matters, since the service
 * reads the file as it is built and the listener needs the service.
 */
package ru.galtefen.guardgriff;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import java.io.File;

import org.bukkit.Bukkit;

import ru.abstractcoder.benioapi.BenioPlugin;
import ru.galtefen.guardgriff.json.JsonMinesRepository;
import ru.galtefen.guardgriff.json.MinesRepository;
import ru.galtefen.guardgriff.json.MinesService;
import ru.galtefen.guardgriff.listener.GeneralListener;

public class GuardGriffPlugin extends BenioPlugin {

    private MinesRepository minesRepository;
    private MinesService minesService;

    @Override
    protected void onPluginEnable() {
        WorldGuardPlugin wg = (WorldGuardPlugin) Bukkit.getServer().getPluginManager().getPlugin("WorldGuard");
        ObjectMapper objectMapper = this.benioApiInstance.getBenioAdaptedObjectMapperService().createAdaptedObjectMapper();
        this.minesRepository = new JsonMinesRepository(new File(this.getDataFolder(), "data.json"), objectMapper);
        this.minesService = new MinesService(minesRepository);
        registerListener(new GeneralListener(wg, minesService));
    }
}
