package com.allevan.event.scheduleItem.ui.timeline

import java.time.ZonedDateTime

/**
 * The schedule's timeline adapter; only what its state and its sorting use is here yet (the
 * adapter itself, which lays the events out, is not in the tree).
 */
class TimelineAdapter private constructor() {
    /**
     * One schedule item on the timeline: its stage, whether it is in "MySchedule", its start, its
     * own end if it has one, and the end it is drawn to.
     */
    data class TimelineEvent(
        @JvmField val id: Long,
        @JvmField val name: String,
        @JvmField val stageId: Long?,
        @JvmField val stageName: String?,
        @JvmField val stageColor: Int?,
        @JvmField val isFavorite: Boolean,
        @JvmField val startDate: ZonedDateTime,
        @JvmField val endDate: ZonedDateTime?,
        @JvmField val computedEndDate: ZonedDateTime,
    ) {
        // the name the timeline's comparators read the start by
        @JvmField val startTime: ZonedDateTime = startDate
    }
}
