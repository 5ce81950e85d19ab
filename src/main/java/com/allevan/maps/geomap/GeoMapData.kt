/*
 * Decoded params for the geo map. mapData, camera and analytics have no defaults and must be
 * present; the rest fall back to null or false when absent. The JSON key "showMyLocation" fills
 * the property enabled.
 */
package com.allevan.maps.geomap

import com.allevan.lorroren.filtering.FilteringInfo
import com.allevan.lorroren.navigation.route.Route
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.SerializableModel

/**
 * Parameters of the "Maps.GeoMap" feature. Camera positions are [longitude, latitude] pairs;
 * mapData names the GeoJSON content whose features become the pins.
 */
@Serializable
data class GeoMapData(
    @JvmField val mapData: String,
    @JvmField val camera: Camera,
    @JvmField val analytics: Analytics,
    @JvmField val title: String? = null,
    @JvmField val subtitle: String? = null,
    @JvmField val color: String? = null,
    @SerialName("showMyLocation") @JvmField val enabled: Boolean = false,
    @JvmField val search: Search? = null,
    @JvmField val filteringInfo: FilteringInfo? = null,
) : SerializableModel<GeoMapData> {
    override fun modelSerializer() = serializer()

    /**
     * bounds is a list of positions, each a [longitude, latitude] list; nothing here checks its
     * shape or length.
     */
    @Serializable
    data class Camera(
        @JvmField val initial: Initial,
        @JvmField val bounds: List<List<Double>>,
        @JvmField val showsCompass: Boolean = false,
    ) {
        // center is one [longitude, latitude] list; zoom is required, and bearing is 0 when
        // absent.
        @Serializable
        data class Initial(
            @JvmField val center: List<Double>,
            @JvmField val zoom: Float,
            @JvmField val bearing: Float = 0f,
        )
    }

    /** The search button opens this route. */
    @Serializable
    data class Search(@SerialName("route") @JvmField val placeholder: Route)

    /**
     * screenName must be present whenever an analytics object is given.
     */
    @Serializable
    data class Analytics(@JvmField val screenName: String)
}
