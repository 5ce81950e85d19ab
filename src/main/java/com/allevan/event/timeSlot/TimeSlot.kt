/*
 * Models one scheduled occurrence of a schedule item: a required event day plus optional start and
 * end times, each encoded through ZonedDateTimeSerializer. Equality and hashing cover all five
 * constructor values. Ordering reads only the dates: day first, then start, then end. Aliases
 * repeat the dates under other names, and copy moves a slot to another day.
 */
package com.allevan.event.timeSlot

import kotlinx.serialization.Serializable
import serializers.ZonedDateTimeSerializer
import java.time.ZonedDateTime

@Serializable
class TimeSlot(
    val id: Long,
    val scheduleItemId: Long,
    @Serializable(with = ZonedDateTimeSerializer::class)
    val dayOfEvent: ZonedDateTime,
    @Serializable(with = ZonedDateTimeSerializer::class)
    val startDate: ZonedDateTime? = null,
    @Serializable(with = ZonedDateTimeSerializer::class)
    val endDate: ZonedDateTime? = null,
) : Comparable<TimeSlot> {
    // the names the schedule's reducer and comparators read the slot's dates by
    @kotlinx.serialization.Transient
    @JvmField
    val day: ZonedDateTime = dayOfEvent
    /**
     * Being transient, these aliases are left out of the encoded form and are set again from the
     * constructor values whenever a slot is built, decoding included.
     */
    @kotlinx.serialization.Transient
    @JvmField
    val start: ZonedDateTime? = startDate
    @kotlinx.serialization.Transient
    @JvmField
    val end: ZonedDateTime? = endDate
    @kotlinx.serialization.Transient
    @JvmField
    val startTime: ZonedDateTime? = startDate
    @kotlinx.serialization.Transient
    @JvmField
    val dateTime: ZonedDateTime = dayOfEvent

    /** This slot on another day of the event (the schedule moves it into the app's zone). */
    fun copy(dayOfEvent: ZonedDateTime = this.dayOfEvent): TimeSlot = TimeSlot(id, scheduleItemId, dayOfEvent, startDate, endDate)

    /**
     * Dates are compared with ZonedDateTime.equals, so the same instant under another offset or
     * zone counts as a different slot.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimeSlot) return false

        if (id != other.id) return false
        if (scheduleItemId != other.scheduleItemId) return false
        if (dayOfEvent != other.dayOfEvent) return false
        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false

        return true
    }

    /**
     * This hash mixes the same five values as equals, and an absent date adds 0, so equal slots
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + scheduleItemId.hashCode()
        result = 31 * result + dayOfEvent.hashCode()
        result = 31 * result + (startDate?.hashCode() ?: 0)
        result = 31 * result + (endDate?.hashCode() ?: 0)
        return result
    }

    // Same day: a missing start (or end) date sorts first, one only the other slot lacks sorts last.
    override fun compareTo(other: TimeSlot): Int {
        // Ids are never read here, so slots with different ids but identical dates compare as 0
        // while equals returns false.
        var result = dayOfEvent.compareTo(other.dayOfEvent)
        if (result == 0) {
            val from = startDate

            if (from != null && other.startDate != null) {
                result = from.compareTo(other.startDate)
                if (result == 0) {
                    val to = endDate

                    // For example, with the same day and start, a slot ending at 11:00 sorts
                    // before one ending at 12:00, and a slot with no end sorts before both.
                    if (to != null && other.endDate != null) {
                        result = to.compareTo(other.endDate)
                    } else if (to == null) {
                        return if (other.endDate == null) 0 else -1
                    } else return 1
                } else return result
            } else if (from == null) {
                return if (other.startDate == null) 0 else -1
            } else return 1
        }

        return result
    }

    override fun toString(): String =
        "TimeSlot(id=$id, scheduleItemId=$scheduleItemId, dayOfEvent=$dayOfEvent, startDate=$startDate, endDate=$endDate)"
}
