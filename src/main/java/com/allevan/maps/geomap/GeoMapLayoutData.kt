/*
 * Describes the geo map screen as a kotlinx.serialization model, and supplies the two serializers
 * its camera needs for the Google Maps LatLng and LatLngBounds types, which are not serializable
 * themselves. Camera.bounds and Initial.center name those serializers per property. A point is
 * written as a two-number list, and bounds as a list of two such lists. The derived tracking field
 * is not encoded; it is set again from analytics whenever an instance is built, and that includes
 * decoding.
 */
package com.allevan.maps.geomap

import com.allevan.lorroren.filtering.FilteringInfo
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.navigation.route.Route
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import model.SerializableModel

/**
 * What the geo map screen shows, built by GeoMapFeature from GeoMapData: the GeoJSON source, the
 * camera (in LatLng) and the screen's search, filtering and analytics.
 */
@Serializable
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
) : SerializableModel<GeoMapLayoutData> {
    override fun modelSerializer(): KSerializer<GeoMapLayoutData> = serializer()

    /** The analytics under the name the pin collector reads. */
    @Transient @JvmField val tracking: GeoMapData.Analytics = analytics

    @Serializable
    class Search(@JvmField val route: Route) {
        companion object
    }

    @Serializable
    class Camera(
        @JvmField val showsCompass: Boolean,
        @JvmField val initial: Initial,
        @JvmField @Serializable(with = LatLngBoundsSerializer::class) val bounds: LatLngBounds,
    ) {
        @Serializable
        class Initial(@JvmField @Serializable(with = LatLngSerializer::class) val center: LatLng, @JvmField val zoom: Float, @JvmField val bearing: Float)
    }
}

/** A point as its [latitude, longitude] pair. */
object LatLngSerializer : KSerializer<LatLng> {
    private val pair = ListSerializer(Double.serializer())
    override val descriptor = pair.descriptor
    override fun serialize(encoder: Encoder, value: LatLng) = encoder.encodeSerializableValue(pair, listOf(value.latitude, value.longitude))
    /**
     * Reads a list and takes its first two numbers as latitude and longitude. A list shorter than
     * two throws IndexOutOfBoundsException, and any extra numbers are dropped. For example,
     * [48.85, 2.35] gives latitude 48.85 and longitude 2.35.
     */
    override fun deserialize(decoder: Decoder): LatLng = decoder.decodeSerializableValue(pair).let { LatLng(it[0], it[1]) }
}

/** Bounds as their [southwest, northeast] corners. */
object LatLngBoundsSerializer : KSerializer<LatLngBounds> {
    private val corners = ListSerializer(LatLngSerializer)
    override val descriptor = corners.descriptor
    override fun serialize(encoder: Encoder, value: LatLngBounds) = encoder.encodeSerializableValue(corners, listOf(value.southwest, value.northeast))
    /**
     * Corner order matters because the LatLngBounds constructor rejects a southwest latitude above
     * the northeast one. For example, [[40.0, -74.1], [40.9, -73.7]] decodes, while the same
     * corners swapped throw.
     */
    override fun deserialize(decoder: Decoder): LatLngBounds = decoder.decodeSerializableValue(corners).let { LatLngBounds(it[0], it[1]) }
}
