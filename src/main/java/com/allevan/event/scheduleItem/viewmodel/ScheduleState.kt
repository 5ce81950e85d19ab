package com.allevan.event.scheduleItem.viewmodel

import layout.Fragment
import com.allevan.event.data.TimedScheduleItem
import model.SerializableModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Only selectedSchedule, selectedView and header are written; on decode layout, list and timeline
 * come back null and items empty.
 */
@Serializable
data class ScheduleState(
    @Transient
    val layout: Fragment? = null,
    @Transient
    val items: List<TimedScheduleItem> = listOf(),

    val selectedSchedule: SelectedSchedule = SelectedSchedule.FullSchedule,
    val selectedView: SelectedView = SelectedView.List,
    val header: ViewState.HeaderState = ViewState.HeaderState(null, null),

    @Transient
    val list: ScheduleItemListState? = null,
    @Transient
    val timeline: ScheduleTimelineState? = null,
) : SerializableModel<ScheduleState> {
    override fun modelSerializer(): KSerializer<ScheduleState> = serializer()
}
