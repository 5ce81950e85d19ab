/*
 * Forwards a geofencing event to the receiver's helper as one region change per triggering
 * geofence, using the enter flag given at construction.
 */
package geofence

import com.google.android.gms.location.GeofencingEvent
import com.allevan.app.location.GeofenceBroadcastReceiver

/**
 * For each geofence region handle an enter / exit event.
 */
class GeofenceEventHandler(
    private val event: GeofencingEvent,
    private val receiver: GeofenceBroadcastReceiver,
    private val enter: Boolean,
) {

    suspend operator fun invoke() {
        val geofences = event.triggeringGeofences ?: return
        // Request ids that are not integers, such as "a1", are dropped.
        geofences
            .mapNotNull { geofence -> geofence.requestId.toIntOrNull() }
            .forEach { regionId -> receiver.lazyHelper.onRegionChanged(regionId, enter) }
    }
}
