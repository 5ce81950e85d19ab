package location

/**
 * How often location updates are wanted: at most one per updateInterval milliseconds, and only
 * after the device moved smallestDisplacement metres.
 */
data class LocationRequestConfig(
    val updateInterval: Long,
    val smallestDisplacement: Long,
)
