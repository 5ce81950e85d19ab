/*
 * Makes sure location permission is held before centring the map on the user. Without permission,
 * it builds a rationale panel and a settings panel, records the current permission status and asks
 * for permission. If the first answer is a grant, it starts a view-scoped watch that toggles the
 * map's location layer and then moves the camera. If permission is already held, it only moves the
 * camera, and a denied request leaves the map unchanged.
 */
package geomap.ui

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.lifecycle.lifecycleScope
import app.events2.LocationPermissionEvent
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.allevan.maps.R
import com.allevan.maps.geomap.GeoMapLayoutData
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import location.LocationRequestConfig
import permissions.RationalePanelConfig
import permissions.SettingsPanelConfig
import java.util.concurrent.TimeUnit

internal suspend fun RequestCurrentLocation(fragment: GeoMapFragment) {
    if (!fragment.viewModel.locationSource.isPermissionGranted()) {
        // With no attached activity no panel can be shown, so the call ends silently.
        val activity = fragment.activity ?: return

        // The app's label is passed as the format argument of the rationale title.
        val appName = activity.applicationInfo.loadLabel(activity.packageManager).toString()

        // Rationale panel displayed before ask location permission
        val rationalPanelToConfigure = RationalePanelConfig(
            title = activity.resources.getString(R.string.location_permission_title, appName),
            description = activity.resources.getString(R.string.location_permission_description),
            buttonText = fragment.strings.translate("common.ok")
        )

        // Panel displayed if user denies location permission
        val settingsPanelConfig = SettingsPanelConfig(
            title = fragment.strings.translate("maps.geoMap.location_denied.title"),
            description = fragment.strings.translate("maps.geoMap.location_denied.message"),
            settingsTextButton = fragment.strings.translate("common.settings"),
            cancelTextButton = fragment.strings.translate("common.cancel"),
            settingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                // The package: URI points the settings screen at this app's own details page.
                data = Uri.parse("package:${activity.packageName}")
            }
        )

        // The event carries the status read before the request, not the request's outcome.
        fragment.contentRepositoryLazy.value
            .track(LocationPermissionEvent(fragment.viewModel.locationSource.permissionStatus()))

        // requestPermission yields a flow, and first() suspends until its first value; only true
        // counts as granted.
        if (fragment.viewModel
                .locationSource
                .requestPermission(
                    activity = activity,
                    rationalePanelConfig = rationalPanelToConfigure,
                    settingsPanelConfig = settingsPanelConfig,
                    foreground = false
                ).first()
        ) {
            // watch current location
            fragment.viewLifecycleOwner.lifecycleScope
                .launch {
                    // Bridges the asynchronous map callback so the collector has the GoogleMap in
                    // hand.
                    val map = suspendCoroutine<GoogleMap> { continuation ->
                        fragment.mapView
                            .getMapAsync(object : OnMapReadyCallback {
                                override fun onMapReady(map: GoogleMap) {
                                    continuation.resume(map)
                                }
                            })
                    }
                    with(fragment.viewModel) {
                        // Asks for updates every 60,000 ms (one minute) with a smallest
                        // displacement of 10, since SECONDS.toSeconds(10) returns 10 unchanged.
                        repository.locationUpdates(
                            updateInterval = pinsState.value,
                            locationRichParam = LocationRequestConfig(
                                updateInterval = TimeUnit.MINUTES.toMillis(1),
                                smallestDisplacement = TimeUnit.SECONDS.toSeconds(10)
                            )
                        )
                    }.collectLatest { location ->
                        // the location layer is only enabled while the user is inside the map bounds
                        map.isMyLocationEnabled = location?.let {
                            (fragment.layoutData as GeoMapLayoutData).mapSettings.bounds.contains(
                                LatLng(it.latitude, it.longitude)
                            )
                        } == true
                    }
                }

            // Runs right after launching the watch, without waiting for the map or a first
            // location.
            moveCameraToUserLocation(fragment)
        }
    } else {
        // With permission already granted, the panels, the event and the location-layer watch are
        // all skipped.
        moveCameraToUserLocation(fragment)
    }
}
