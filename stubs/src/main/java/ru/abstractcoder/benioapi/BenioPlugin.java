// Stand-in for BenioAPI's plug-in base: sets benioApiInstance, then calls onPluginEnable.
package ru.abstractcoder.benioapi;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BenioPlugin extends JavaPlugin {
    protected BenioApi benioApiInstance;

    @Override
    public void onEnable() {
        this.benioApiInstance = new BenioApi();
        onPluginEnable();
    }

    protected abstract void onPluginEnable();

    protected void registerListener(Listener listener) {
        // Bukkit.setServer must be called first, or getServer gives null and this throws, unlike
        // on a running server.
        Bukkit.getServer().getPluginManager().registerEvents(listener, this);
    }
}
