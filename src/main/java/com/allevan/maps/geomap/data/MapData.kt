/*
 * GeoJSON decoded with kotlinx serialization: a feature collection whose features each have a
 * typed geometry and optional properties. Absent features, properties or coordinates fall back to
 * empty defaults, so each feature needs only its geometry and that geometry's type. toLatLng
 * reduces a geometry to one map position by descending through nested coordinate arrays.
 */
package com.allevan.maps.geomap.data

import com.allevan.lorroren.navigation.route.Route
import com.google.android.gms.maps.model.LatLng
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import model.SerializableModel

/**
 * The geo map's content: a GeoJSON feature collection. Each Point feature becomes a pin on the
 * map, shown between its zoom levels and styled by its properties.
 */
@Serializable
data class MapData(
    @JvmField val features: List<Feature> = emptyList(),
) : SerializableModel<MapData> {
    override fun modelSerializer() = serializer()

    /**
     * There are no SerialName overrides, so the JSON type strings must match these names exactly,
     * case included.
     */
    @Serializable
    enum class GeometryType { Point, MultiPoint, LineString, MultiLineString, Polygon, MultiPolygon }

    /**
     * A feature without properties gets an empty Properties: no tags, and every other field null.
     */
    @Serializable
    data class Feature(
        @JvmField val geometry: Geometry,
        @JvmField val properties: Properties = Properties(),
    )

    /** GeoJSON coordinates are [longitude, latitude]. */
    @Serializable
    data class Geometry(
        @JvmField val type: GeometryType,
        @JvmField val coordinates: JsonElement = JsonArray(emptyList()),
    ) {
        /** The position of a Point; for other types, their first position. */
        fun toLatLng(): LatLng {
            // Throws IllegalArgumentException if coordinates is not an array.
            var position = coordinates.jsonArray
            // Follows the first element down until it reaches a position: a Polygon's
            // [[[1,2],[3,4]]] ends at [1,2].
            while (position[0] is JsonArray) position = position[0].jsonArray
            // GeoJSON lists longitude first and LatLng takes latitude first, so [13.4, 52.5]
            // becomes LatLng(52.5, 13.4). The default empty array throws IndexOutOfBoundsException
            // here, and a non-numeric element throws NumberFormatException.
            return LatLng(position[1].jsonPrimitive.double, position[0].jsonPrimitive.double)
        }
    }

    /**
     * Every field is optional; tags default to an empty list, the others to null.
     */
    @Serializable
    data class Properties(
        @JvmField val tags: List<String> = emptyList(),
        @JvmField val zoomLevel: ZoomLevel? = null,
        @JvmField val style: Style? = null,
        @JvmField val route: Route? = null,
        @JvmField val analytics: Analytics? = null,
    ) {
        /**
         * When analytics is given, id must be present; name may be absent.
         */
        @Serializable
        data class Analytics(
            @JvmField val id: String,
            @JvmField val name: String? = null,
        )
    }

    /** Inclusive zoom range; a missing bound takes the map's default. */
    @Serializable
    data class ZoomLevel(
        @JvmField val min: Int? = null,
        @JvmField val max: Int? = null,
    )

    /** Pin look: shape "nativePin" or "dot", ARGB colours and a glyph image. */
    @Serializable
    data class Style(
        val color: Long? = null,
        val glyphColor: Long? = null,
        val glyphImage: String? = null,
        val shape: String? = null,
    )
}
