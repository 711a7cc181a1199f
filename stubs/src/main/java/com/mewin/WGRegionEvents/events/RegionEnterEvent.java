// Stand-in for WGRegionEvents' RegionEnterEvent.
package com.mewin.WGRegionEvents.events;
/**
 * Only carries region and player, unlike the WGRegionEvents class, which is a Bukkit event.
 */
public record RegionEnterEvent(com.sk89q.worldguard.protection.regions.ProtectedRegion getRegion, org.bukkit.entity.Player getPlayer) {}
