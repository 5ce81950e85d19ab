package com.allevan.maps.locationdetail

import com.allevan.lorroren.favorites.FavoritesEditing
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.tags.DisplayableTag
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import model.SerializableModel

/**
 * What the location detail screen shows, built by LocationDetailFeature from LocationDetailData:
 * the location's id, the screen's analytics and the favourite and tag settings.
 */
@Serializable
class LocationDetailLayoutData(
    @JvmField val id: String,
    @JvmField val analytics: LocationDetailData.Analytics,
    @JvmField val redirectionHash: RedirectionHash,
    @JvmField val favoritesEditing: FavoritesEditing?,
    @JvmField val displayableTags: List<DisplayableTag>,
) : SerializableModel<LocationDetailLayoutData> {
    override fun modelSerializer(): KSerializer<LocationDetailLayoutData> = serializer()

    /** The screen name the favourite events are tracked under. */
    @Transient @JvmField val tracking = Tracking(analytics.screenName)

    /** The location shown, whose widget collection the screen binds. */
    @Transient @JvmField val location = Location(id)

    class Tracking(@JvmField val name: String)

    class Location(@JvmField val id: String)

    companion object
}
