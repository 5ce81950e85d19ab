/*
 * Tracks which cached regions contain the current location and stores their ids. resolveRegions
 * passes the list to the router, replaces the cache and computes membership by distance;
 * onRegionChanged then adds or removes one id. Both paths end in saveRegionIds, which writes to
 * location settings and dispatches a remote-state entry only when the set changed.
 */
package location2

import app.installation.LocalStorageResolver

import app.region.RegionRouter

import app.remotestate.RemoteStateDispatcher

import com.allevan.core.location.RegionsRemoteStateEntry
import com.allevan.core.location.recipe.Region

import di.ComponentProvider as Provider

import location.LocationSettings

import store.openStore

class RegionsRepository(private val storage : RegionRouter,
                        private val client : RemoteStateDispatcher,
                        private val settingsProvider: Provider<LocalStorageResolver>
) : RegionListener {

    private val regionIds = mutableSetOf<Region>()

    override suspend fun resolveRegions(regions: List<Region>) {
        storage.onResult(RegionSyncAction(regions, storage))
        regionIds.clear()
        regionIds.addAll(regions)

        resolveNearbyRegions(regionIds)
    }

    override fun onRegionChanged(id: Int, inside: Boolean) {
        // Ids of regions missing from the last resolveRegions call are ignored.
        val region = regionIds.toSet().find { it.id == id }

        region?.let {
            val settings = LocationSettings(openStore(settingsProvider().storage))
            val currentRegions = settings.currentRegions.get().toMutableSet()

            if(inside)
                currentRegions += region.id
            else
                currentRegions -= region.id

            saveRegionIds(currentRegions)
        }
    }

    private suspend fun resolveNearbyRegions(regions: MutableSet<Region>) {
        // An empty region list clears the stored ids rather than leaving them stale.
        if(regions.isEmpty()) {
            saveRegionIds(emptySet())
            return
        }

        val currentLocation = storage.fetchData()

        var filteredRegions: Set<Int> = emptySet()

        // A null location saves an empty set; otherwise a region matches within its radius, e.g.
        // 150 from center with radius 200.
        if(currentLocation != null) {
            filteredRegions = regions.filter {
                currentLocation.distanceTo(it.center) <= it.radius
            }.map {
               it.id
            }.toSet()
        }

        saveRegionIds(filteredRegions)
    }

    private fun saveRegionIds(regions: Set<Int>) {
        val localStorage = settingsProvider().storage
        val settings = LocationSettings(openStore(localStorage))

        // An unchanged set skips both the write and the dispatch.
        if(regions == settings.currentRegions.get()) return

        LocationSettings(openStore(localStorage)).currentRegions.set(regions)
        client.dispatch(RegionsRemoteStateEntry(regions))
    }

}
