package service

import kotlinx.coroutines.flow.Flow

/**
 * The app's location service, as the location permissions condition reads it: whether the app may
 * read the device's location.
 */
interface LocationService {
    /** True while the app holds a location permission (fine or coarse). */
    val hasLocationPermission: Boolean

    /** [hasLocationPermission] now, then again each time the granted permissions change. */
    val locationPermissionChanges: Flow<Boolean>
}
