package com.allevan.event.data

import com.allevan.event.scheduleItem.ScheduleItem
import com.allevan.event.stage.Stage
import com.allevan.event.timeSlot.TimeSlot

/**
 * A schedule item at one of its time slots, with its stage when it has one.
 */
data class TimedScheduleItem(
    @JvmField val item: ScheduleItem,
    @JvmField val timeSlot: TimeSlot,
    @JvmField val stage: Stage?,
)
