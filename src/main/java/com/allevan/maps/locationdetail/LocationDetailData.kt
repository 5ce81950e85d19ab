/*
 * Holds a location's id, an analytics screen name, optional favorites editing and tags in one
 * serializable model; optional fields default to null or empty.
 */
package com.allevan.maps.locationdetail

import com.allevan.lorroren.favorites.FavoritesEditing
import com.allevan.lorroren.tags.DisplayableTag
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

@Serializable
data class LocationDetailData(
    @JvmField
    val locationId: String,
    @JvmField
    val analytics: Analytics,
    @JvmField
    val favoritesEditing: FavoritesEditing? = null,
    @JvmField
    val displayableTags: List<DisplayableTag> = emptyList(),
) : SerializableModel<LocationDetailData> {
    /**
     * Returns the plugin-generated serializer for this class.
     */
    override fun modelSerializer(): KSerializer<LocationDetailData> = serializer()

    /**
     * Must itself be serializable because the outer class serializes it as a property.
     */
    @Serializable
    class Analytics(
        val screenName: String,
    )
}
