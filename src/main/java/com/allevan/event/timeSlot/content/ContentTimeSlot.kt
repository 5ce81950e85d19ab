/*
 * Carries a time slot in its encoded shape, with the day, start and end kept as unparsed text
 * under the same serial names TimeSlot gives its dates, so both classes read the same field names.
 */
package com.allevan.event.timeSlot.content

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ContentTimeSlot(
    val id: Long,
    val scheduleItemId: Long,
    @SerialName("dayOfEvent")
    val dayOfEventText: String,
    @SerialName("startDate")
    val startDateText: String? = null,
    @SerialName("endDate")
    val endDateText: String? = null,
) {
    /**
     * Text is compared character for character, so two strings naming the same moment in different
     * formats make the slots unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentTimeSlot) return false

        if (id != other.id) return false
        if (scheduleItemId != other.scheduleItemId) return false
        if (dayOfEventText != other.dayOfEventText) return false
        if (startDateText != other.startDateText) return false
        if (endDateText != other.endDateText) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + scheduleItemId.hashCode()
        result = 31 * result + dayOfEventText.hashCode()
        result = 31 * result + (startDateText?.hashCode() ?: 0)
        result = 31 * result + (endDateText?.hashCode() ?: 0)
        return result
    }

    /**
     * The text fields are printed as stored, without being parsed.
     */
    override fun toString(): String =
        "ContentTimeSlot(id=$id, scheduleItemId=$scheduleItemId, dayOfEventText=$dayOfEventText, startDateText=$startDateText, endDateText=$endDateText)"
}
