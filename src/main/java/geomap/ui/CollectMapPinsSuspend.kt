/*
 * Keeps the map's point markers in step with a stream of feature lists for a zoom range. `invoke`
 * collects the view model's `mapFeatures` flow with `collectLatest`, so a newer list cancels the
 * work still running for an older one. Each list removes markers that are not in it, clears the
 * transient markers, refreshes the filtering bar, starts jobs for point features, and drops a
 * selection that is gone. All of this reads and writes `fragment.state`.
 */
package geomap.ui

import app.filtering2.FilteringBarData
import com.google.android.gms.maps.GoogleMap
import com.allevan.maps.geomap.GeoMapLayoutData
import com.allevan.maps.geomap.data.MapData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

class CollectMapPinsSuspend(
    private val fragment: GeoMapFragment,
    private val minZoom: Float,
    private val maxZoom: Float,
    private val layer: GoogleMap
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val mapViewModel = fragment.getMapViewModel()
        // The cast throws if the fragment's data is not `GeoMapLayoutData`.
        val geoJson = (fragment.getData2() as GeoMapLayoutData).geoJson
        val mapFeatures = mapViewModel.mapFeatures(geoJson, minZoom, maxZoom)
        val collector = CollectPinsSuspend(
            fragment = fragment,
            layer = layer
        )

        mapFeatures.collectLatest(collector::emit)
    }

    private class CollectPinsSuspend(
        private val fragment: GeoMapFragment,
        private val layer: GoogleMap
    ) : FlowCollector<List<MapData.Feature>> {
        override suspend fun emit(value: List<MapData.Feature>) {
            // Stale removal runs first, on the main thread, so the new-marker check below sees
            // only the markers that survive.
            withContext(Dispatchers.Main) {
                RemoveStalePins(fragment, value).invoke()
            }
            val mapViewModel = fragment.getMapViewModel()
            val screenName = (fragment.getData2() as GeoMapLayoutData).tracking.screenName
            val filterItemList = mapViewModel.filterGroup.filters(fragment, screenName)

            // When the filter list is empty, the bar keeps its previous data.
            val annotation = filterItemList.takeIf { it.items.isNotEmpty() }
            annotation?.let {
                withContext(Dispatchers.Main) {
                    PublishScreenAnnotations(
                        fragment = fragment,
                        annotation = it
                    ).invoke()
                }
            }

            // The stale check used the whole list, but only Point geometries get markers.
            val filtered = value.filter { it.geometry.type == MapData.GeometryType.Point }

            // Features are compared with equality against the features of the existing markers.
            val newMarkers = filtered.filterNot { feature ->
                fragment.state.markers.values.map { it.feature }.contains(feature)
            }
            // The deselect jobs for new features all finish before any select job starts. Each job
            // is told whether its feature equals the current selection.
            newMarkers.map { feature ->
                val active = feature == fragment.state.selectedFeature
                fragment.startDeselectJob(layer, feature, active)
            }.awaitAll()
            filtered.map { feature ->
                val active = feature == fragment.state.selectedFeature
                fragment.startSelectJob(layer, feature, active)
            }.awaitAll()
            // When nothing is selected, `contains(null)` is false and the selection simply stays
            // null.
            if (!filtered.contains(fragment.state.selectedFeature)) {
                fragment.state.selectedFeature = null
            }
        }

        private class RemoveStalePins(
            private val fragment: GeoMapFragment,
            private val features: List<MapData.Feature>
        ) {
            /**
             * `filterNot` returns a new map, so removing entries from `allMarkers` inside the loop
             * does not alter the collection being iterated.
             */
            operator fun invoke() {
                val state = fragment.state
                val allMarkers = state.markers
                val staleMarkers = allMarkers.filterNot { (_, item) ->
                    features.contains(item.feature)
                }
                staleMarkers.forEach { (marker, _) ->
                    marker.remove()
                    allMarkers.remove(marker)
                }
                // Every transient marker is removed from the map whatever the list holds. The set
                // is cleared only after the loop finishes iterating it.
                val values = state.transientMarkers.keys
                values.forEach { mapMarker ->
                    mapMarker.remove()
                }
                state.transientMarkers.clear()
            }
        }

        private class PublishScreenAnnotations(
            private val fragment: GeoMapFragment,
            private val annotation: FilteringBarData
        ) {
            operator fun invoke() {
                fragment.getViewBinding().filteringBar.setData(annotation)
            }
        }
    }
}
