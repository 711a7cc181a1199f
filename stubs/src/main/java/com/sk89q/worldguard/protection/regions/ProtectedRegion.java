// Stand-in for WorldGuard's ProtectedRegion.
package com.sk89q.worldguard.protection.regions;
public interface ProtectedRegion { String getId(); }
