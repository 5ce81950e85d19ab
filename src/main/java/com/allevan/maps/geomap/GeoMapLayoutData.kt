/*
 * Screen-ready geo map state. It uses the platform map types LatLng and LatLngBounds, whose
 * constructors take latitude first, the reverse of the [longitude, latitude] lists in the params.
 * It is a plain class without an equals override, so two instances are equal only if they are the
 * same object.
 */
package com.allevan.maps.geomap

import com.allevan.lorroren.filtering.FilteringInfo
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.navigation.route.Route
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

/**
 * What the geo map screen shows, built by GeoMapFeature from GeoMapData: the GeoJSON source, the
 * camera (in LatLng) and the screen's search, filtering and analytics.
 */
class GeoMapLayoutData(
    @JvmField val geoJson: String,
    @JvmField val search: Search?,
    @JvmField val title: String?,
    @JvmField val color: String?,
    @JvmField val showMyLocation: Boolean,
    @JvmField val filtering: FilteringInfo?,
    @JvmField val featureInfo: FeatureInfo,
    @JvmField val analytics: GeoMapData.Analytics,
    @JvmField val redirectionHash: RedirectionHash,
    @JvmField val subtitle: String?,
    @JvmField val mapSettings: Camera,
) {
    /** The analytics under the name the pin collector reads. */
    @JvmField val tracking: GeoMapData.Analytics = analytics

    /**
     * Keeps only the route that the search button opens.
     */
    class Search(@JvmField val route: Route) {
        companion object
    }

    /**
     * Mirrors GeoMapData.Camera, except that the bounds are one LatLngBounds box instead of a list
     * of positions.
     */
    class Camera(
        @JvmField val showsCompass: Boolean,
        @JvmField val initial: Initial,
        @JvmField val bounds: LatLngBounds,
    ) {
        /**
         * Unlike the params, bearing has no default here, so whoever builds it must supply one.
         */
        class Initial(@JvmField val center: LatLng, @JvmField val zoom: Float, @JvmField val bearing: Float)
    }
}
