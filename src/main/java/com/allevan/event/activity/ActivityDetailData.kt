/*
 * Decoded params of the activity detail screen; id and analytics.screenName have no defaults.
 * highlighted stays nullable, so an absent value is told apart from false, while
 * ActivityDetailLayoutData holds it as a plain Boolean.
 */
package com.allevan.event.activity

import com.allevan.event.scheduleItem.data.MyScheduleEditingInfo
import com.allevan.lorroren.favorites.FavoritesEditing
import com.allevan.lorroren.tags.DisplayableTag
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

/**
 * The params of "Event.ActivityDetail": the activity's id and what its screen shows. Optional
 * fields default to null or an empty list, so serialized input may omit them and still decode.
 */
@Serializable
data class ActivityDetailData(
    @JvmField
    val id: Long,
    @JvmField
    val analytics: Analytics,
    @JvmField
    val title: String? = null,
    @JvmField
    val description: String? = null,
    @JvmField
    val highlighted: Boolean? = null,
    @JvmField
    val favoritesEditing: FavoritesEditing? = null,
    @JvmField
    val myScheduleEditingInfo: MyScheduleEditingInfo? = null,
    @JvmField
    val tags: List<DisplayableTag> = emptyList(),
) : SerializableModel<ActivityDetailData> {
    override fun modelSerializer(): KSerializer<ActivityDetailData> = serializer()

    /**
     * Reused unchanged as the type of ActivityDetailLayoutData's analytics field; screenName has
     * no default.
     */
    @Serializable
    class Analytics(
        val screenName: String,
    )
}
