// Stand-in for Bukkit's marker for classes that hold event handlers.
package org.bukkit.event;

public interface Listener {
}
