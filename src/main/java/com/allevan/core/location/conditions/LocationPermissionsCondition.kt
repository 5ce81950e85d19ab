/*
 * Exposes the location permission as a condition: evaluate reads LocationService's current answer,
 * and observe turns its change flow into a stream of booleans for watchers.
 */
package com.allevan.core.location.conditions

import app.conditions.JsonConditionParser
import com.allevan.core.conditions.ConditionInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.serialization.json.JsonElement
import service.LocationService

/**
 * Condition true while the app may read the device's location; it takes no parameters.
 */
class LocationPermissionsCondition(
    private val service: LocationService
) : JsonConditionParser {
    companion object {
        @JvmField
        val key = ConditionInfo.Key("Core.Location.Permissions")
    }

    /**
     * The metadata is ignored; any value, even null, gives the same answer.
     */
    override fun evaluate(metadata: JsonElement?): Boolean = service.hasLocationPermission

    // Checked now, then again each time the granted permissions change.
    override fun observe(metadata: JsonElement?): Flow<Boolean> =
        service.locationPermissionChanges.distinctUntilChanged()
}
