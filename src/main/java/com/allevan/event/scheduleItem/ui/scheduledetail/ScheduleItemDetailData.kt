/*
 * Declares the serializable parameters of the schedule item detail screen, and a nested Analytics
 * holding the screen name that id returns.
 */
package com.allevan.event.scheduleItem.ui.scheduledetail

import com.allevan.event.scheduleItem.data.MyScheduleEditingInfo
import com.allevan.lorroren.tags.DisplayableTag
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

/**
 * The params of "Event.ScheduleItemDetail": the schedule item's id, the screen it is tracked as and
 * what its screen shows. Optional fields default to null or an empty list, so serialized input may
 * omit them and still decode.
 */
@Serializable
data class ScheduleItemDetailData(
    @JvmField
    val id: Long,
    @JvmField
    val analytics: Analytics,
    @JvmField
    val myScheduleEditingInfo: MyScheduleEditingInfo? = null,
    @JvmField
    val tags: List<DisplayableTag> = emptyList(),
    @JvmField
    val label: String? = null,
    @JvmField
    val flag: Boolean? = null,
) : SerializableModel<ScheduleItemDetailData> {
    /**
     * Returns the generated kotlinx serializer, so the model can be encoded through the
     * SerializableModel interface.
     */
    override fun modelSerializer(): KSerializer<ScheduleItemDetailData> = serializer()

    @Serializable
    data class Analytics(
        @JvmField
        val screenName: String,
    ) {
        /** The screen's name, which its screen views are sent under. */
        val id: String get() = screenName
    }
}
