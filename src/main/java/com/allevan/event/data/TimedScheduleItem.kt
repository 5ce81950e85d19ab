/*
 * Serializable pairing of an item with one of its slots. timing and slot are Transient copies of
 * timeSlot, so they are never encoded and are refilled from timeSlot on decode.
 */
package com.allevan.event.data

import com.allevan.event.scheduleItem.ScheduleItem
import com.allevan.event.stage.Stage
import com.allevan.event.timeSlot.TimeSlot

/**
 * A schedule item at one of its time slots, with its stage when it has one.
 */
@kotlinx.serialization.Serializable
data class TimedScheduleItem(
    @JvmField val item: ScheduleItem,
    @JvmField val timeSlot: TimeSlot,
    @JvmField val stage: Stage?,
) {
    // the names the schedule's reducer, comparators and loading read the item and its slot by
    val scheduleItem: ScheduleItem get() = item
    /**
     * Body properties stay out of equals and hashCode; copy(timeSlot = x) reruns the initializer,
     * so timing follows x.
     */
    @kotlinx.serialization.Transient
    @JvmField
    val timing: TimeSlot = timeSlot
    @kotlinx.serialization.Transient
    @JvmField
    val slot: TimeSlot = timeSlot
}
