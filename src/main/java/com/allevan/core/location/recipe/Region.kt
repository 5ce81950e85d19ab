/*
 * Describes one watched circle listed by the location recipe's configuration, with a helper that
 * turns its centre into an Android Location.
 */
package com.allevan.core.location.recipe

import android.location.Location
import kotlinx.serialization.Serializable

/**
 * One region of the location recipe: a circle of [radius] metres around a point. The region
 * listener counts the user inside it while the last location lies within the radius.
 */
@Serializable
data class Region(
    @JvmField val id: Int,
    val latitude: Double,
    val longitude: Double,
    @JvmField val radius: Float,
) {
    /** The region's centre as a location, to measure the distance to. */
    val center: Location
        get() = Location("region").also {
            // A new Location is built on every read, so changing the returned object never alters
            // the region.
            it.latitude = latitude
            it.longitude = longitude
        }
}
