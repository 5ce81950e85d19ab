/*
 * Holds the detail screen's resolved layout as a serializable model whose flag is never null, and
 * exposes alias getters over its own fields. Only i18nConfig reaches outside the object: it reads
 * the app's locale through AppComponent on every access.
 */
package com.allevan.event.scheduleItem.ui.scheduledetail

import com.allevan.event.scheduleItem.data.MyScheduleEditingInfo
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.tags.DisplayableTag
import di.AppComponent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

/**
 * What the schedule item detail screen shows, built by ScheduleItemDetailFeature from
 * ScheduleItemDetailData (a missing flag is false).
 */
@Serializable
data class ScheduleItemDetailLayoutData(
    @JvmField val id: Long,
    @JvmField val myScheduleEditingInfo: MyScheduleEditingInfo?,
    @JvmField val tags: List<DisplayableTag>,
    @JvmField val label: String?,
    @JvmField val flag: Boolean,
    @JvmField val analytics: ScheduleItemDetailData.Analytics,
    @JvmField val redirectionHash: RedirectionHash,
) : SerializableModel<ScheduleItemDetailLayoutData> {
    /**
     * Gives SerializableModel the generated serializer for this class.
     */
    override fun modelSerializer(): KSerializer<ScheduleItemDetailLayoutData> = serializer()

    // The names the detail screen reads the above under.

    /** The screen the detail is tracked as. */
    val eventId: ScheduleItemDetailData.Analytics get() = analytics

    /**
     * The label doubles as the search text, and is null when the parameters gave no label.
     */
    val searchText: String? get() = label

    /** The language the detail's day and time are written in: the app's. */
    val i18nConfig: String get() = AppComponent.instance().locale().language

    /** The row's layout: with the My Schedule buttons when the params allow editing it. */
    val scheduleListLayoutType: MyScheduleEditingInfo? get() = myScheduleEditingInfo

    /** The params give the row no logo. */
    val customLogoUrl: String? get() = null
}
