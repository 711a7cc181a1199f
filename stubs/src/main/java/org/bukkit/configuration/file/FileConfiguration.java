// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;
import java.util.*;
public class FileConfiguration extends LinkedHashMap<String, Object> {
  /**
   * deep is ignored; Bukkit also returns nested paths when it is true.
   */
  public Set<String> getKeys(boolean deep) { return keySet(); }
  public List<String> getStringList(String path) { return (List<String>) getOrDefault(path, List.of()); }
  public void set(String path, Object value) { put(path, value); }
}
