/*
 * Decoded params of the performer detail screen: performerId and analytics.name have no defaults,
 * and everything else decodes to null or an empty tag list. favorite stays nullable, unlike the
 * layout's non-null isFavorite, and scheduleEditingInfo carries over to PerformerDetailLayoutData
 * under the same name and type.
 */
package com.allevan.event.performers

import com.allevan.event.scheduleItem.data.MyScheduleEditingInfo
import com.allevan.lorroren.color.DefaultColors
import com.allevan.lorroren.favorites.FavoritesEditing
import com.allevan.lorroren.tags.DisplayableTag
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

/**
 * The params of "Event.PerformerDetail": the performer's id and what its screen shows. Only the id
 * and analytics are required; name and description, when given, replace the performer's own.
 */
@Serializable
data class PerformerDetailData(
    @JvmField val performerId: String,
    @JvmField val analytics: Analytics,
    @JvmField val statusBar: DefaultColors.StatusBar? = null,
    @JvmField val name: String? = null,
    @JvmField val description: String? = null,
    @JvmField val tags: List<DisplayableTag> = emptyList(),
    @JvmField val favoritesEditing: FavoritesEditing? = null,
    @JvmField val scheduleEditingInfo: MyScheduleEditingInfo? = null,
    @JvmField val favorite: Boolean? = null,
) : SerializableModel<PerformerDetailData> {
    /**
     * Gives SerializableModel callers the generated serializer for encoding and decoding.
     */
    override fun modelSerializer(): KSerializer<PerformerDetailData> = serializer()

    /** The screen name the screen view and the favourites events are sent with. */
    @Serializable
    data class Analytics(@JvmField val name: String)
}
