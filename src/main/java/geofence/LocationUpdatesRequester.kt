package geofence

import android.location.Location
import android.os.Looper
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.Priority
import geolocation.GeolocationRequest
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import app.region.RouteCallback
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Request location updates and send back location changes to the producer [ProducerScope].
 */
class LocationUpdatesRequester(
    private val producer: ProducerScope<Location?>,
    private val provider: GoogleGeolocationProvider,
    private val requestKey: Long,
    private val request: GeolocationRequest,
) {

    suspend operator fun invoke() {
        val callback = LocationUpdatesCallback(producer)
        // Keep the callback under its request key.
        provider.locationCallbacks[requestKey] = callback

        // The mapping follows the enum's declaration order, so reordering the priority enum
        // silently changes the requested accuracy.
        val priority = when (request.priority.ordinal) {
            0 -> Priority.PRIORITY_HIGH_ACCURACY
            1 -> Priority.PRIORITY_BALANCED_POWER_ACCURACY
            2 -> Priority.PRIORITY_LOW_POWER
            3 -> Priority.PRIORITY_PASSIVE
            else -> throw NoWhenBranchMatchedException()
        }
        val locationRequest = LocationRequest.Builder(priority, request.intervalMillis)
            .setMinUpdateIntervalMillis(request.minUpdateIntervalMillis)
            .build()

        // Updates are delivered on the main looper, so the callback runs on the main thread.
        provider.fusedLocationClient.requestLocationUpdates(locationRequest, callback, Looper.getMainLooper())

        // Suspends until the consumer closes the flow, so the callback stays registered for the
        // flow's lifetime.
        producer.awaitClose()
    }

    class LocationUpdatesCallback(
        private val producer: ProducerScope<Location?>,
    ) : LocationCallback() {

        override fun onLocationResult(locationResult: LocationResult) {
            // Only the newest location of a batch is forwarded, and an empty batch sends null.
            val location = locationResult.locations.lastOrNull()
            // trySend never suspends, and a value that cannot be delivered is dropped.
            producer.trySend(location)
        }
    }
}

/** The geofence client, under the name the location updates are requested from. */
typealias GoogleGeolocationProvider = GeofenceClient

/**
 * GeofenceClient's routes: location updates for [request] (a [GeolocationRequest]), kept under
 * [requestKey] while the flow is collected.
 */
fun locationUpdates(provider: GoogleGeolocationProvider, requestKey: Long, request: RouteCallback): Flow<Location?> =
    callbackFlow { LocationUpdatesRequester(this, provider, requestKey, request as GeolocationRequest)() }
