package geolocation

import app.region.RouteCallback

/**
 * What a route of location updates is requested with: how accurate the locations are and how
 * often they come.
 */
data class GeolocationRequest(
    val priority: Priority,
    val intervalMillis: Long,
    val minUpdateIntervalMillis: Long,
) : RouteCallback {

    /** In the order LocationUpdatesRequester maps them to the platform's priorities. */
    enum class Priority { HighAccuracy, BalancedPowerAccuracy, LowPower, Passive }
}
