/*
 * Holds the serializable inputs of the activity detail screen. modelSerializer exposes the
 * generated serializer, the same one the fragment passes to keptLayoutData so the data can be
 * stored and read back.
 */
package com.allevan.event.activity

import com.allevan.event.scheduleItem.data.MyScheduleEditingInfo
import com.allevan.lorroren.favorites.FavoritesEditing
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.tags.DisplayableTag
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

/**
 * What the activity detail screen shows, built by ActivityDetailFeature from ActivityDetailData.
 */
@Serializable
class ActivityDetailLayoutData(
    @JvmField val id: Long,
    @JvmField val myScheduleEditingInfo: MyScheduleEditingInfo?,
    @JvmField val title: String?,
    @JvmField val favoritesEditing: FavoritesEditing?,
    @JvmField val tags: List<DisplayableTag>,
    @JvmField val description: String?,
    @JvmField val highlighted: Boolean,
    @JvmField val analytics: ActivityDetailData.Analytics,
    @JvmField val redirectionHash: RedirectionHash,
) : SerializableModel<ActivityDetailLayoutData> {
    /**
     * Returns the serializer the serialization plugin generates for this class.
     */
    override fun modelSerializer(): KSerializer<ActivityDetailLayoutData> = serializer()

    /**
     * The serialization plugin places serializer() on this companion.
     */
    companion object
}
