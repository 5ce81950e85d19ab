/*
 * Suspends until the fragment's map view supplies its GoogleMap, then centres the camera on the
 * given point and returns that same map.
 */
package geomap.ui

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal suspend fun MoveMapToCoroutine(
    fragment: GeoMapFragment,
    latLng: LatLng
) = suspendCoroutine<GoogleMap> {
    fragment.mapView
        .getMapAsync(object : OnMapReadyCallback {
            override fun onMapReady(map: GoogleMap) {
                it.resume(map)
            }
        })
}.apply {
    // moveCamera jumps without animation, and apply keeps the map as the function's result.
    moveCamera(CameraUpdateFactory.newLatLng(latLng))
}
