// Stand-in for a Bukkit plug-in: its data folder and its enable step.
package org.bukkit.plugin.java;

import java.io.File;

public class JavaPlugin {
    private File dataFolder;

    public File getDataFolder() {
        return dataFolder;
    }

    public void setDataFolder(File dataFolder) {
        this.dataFolder = dataFolder;
    }

    public void onEnable() {
    }
}
