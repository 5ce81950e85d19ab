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
    @JvmField
    val layout: Fragment? = null,
    @Transient
    @JvmField
    val items: List<TimedScheduleItem> = listOf(),

    @JvmField
    val selectedSchedule: SelectedSchedule = SelectedSchedule.FullSchedule,
    @JvmField
    val selectedView: SelectedView = SelectedView.List,
    @JvmField
    val header: ViewState.HeaderState = ViewState.HeaderState(null, null),

    @Transient
    @JvmField
    val list: ScheduleItemListState? = null,
    @Transient
    @JvmField
    val timeline: ScheduleTimelineState? = null,
) : SerializableModel<ScheduleState> {
    // the names the reducers read the screen, the schedule filter and the view by
    @Transient
    @JvmField
    val context: Fragment? = layout
    @Transient
    @JvmField
    val filter: SelectedSchedule = selectedSchedule
    @Transient
    @JvmField
    val view: SelectedView = selectedView
    val scheduleFilter: SelectedSchedule get() = selectedSchedule
    // the names the analytics reducer (app.schedule4.ScheduleReducer) reads the view, the
    // schedule filter and the header by
    @Transient
    @JvmField
    val displayMode: SelectedView = selectedView
    @Transient
    @JvmField
    val listType: SelectedSchedule = selectedSchedule
    @Transient
    @JvmField
    val viewState: ViewState.HeaderState = header
    // the names the state collectors (app.schedule4's TimelineStateCollector) read the view and
    // the timeline by
    val mode: SelectedView get() = selectedView
    val timelineState: ScheduleTimelineState? get() = timeline
    // the name the list state's flow (app.schedule4's ListStateFlow) reads the list by
    val listState: ScheduleItemListState? get() = list

    companion object {
        /**
         * A copy with the given parts; a set bit of [mask] keeps the part of [state] instead: 1 the
         * screen, 2 the items, 4 the filter, 8 the view, 16 the header, 32 the list, 64 the timeline.
         */
        @JvmStatic
        fun copyWith(
            state: ScheduleState, context: Fragment?, items: List<TimedScheduleItem>?, filter: SelectedSchedule?,
            view: SelectedView?, header: ViewState.HeaderState?, list: ScheduleItemListState?,
            timeline: ScheduleTimelineState?, mask: Int,
        ): ScheduleState = ScheduleState(
            if (mask and 1 != 0) state.layout else context,
            if (mask and 2 != 0) state.items else items!!,
            if (mask and 4 != 0) state.selectedSchedule else filter!!,
            if (mask and 8 != 0) state.selectedView else view!!,
            if (mask and 16 != 0) state.header else header!!,
            if (mask and 32 != 0) state.list else list,
            if (mask and 64 != 0) state.timeline else timeline,
        )
    }

    override fun modelSerializer(): KSerializer<ScheduleState> = serializer()
}
