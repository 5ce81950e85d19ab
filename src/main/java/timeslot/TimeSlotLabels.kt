/*
 * Formats a time slot as 24-hour HH:mm times joined by an en dash.
 */
package timeslot

import com.allevan.event.timeSlot.TimeSlot
import java.time.format.DateTimeFormatter
import java.util.Locale

/** The time label of a schedule row. */
object TimeSlotLabels {
    /**
     * "20:00–22:00", or just "20:00" when the end is hidden or the slot has none; a slot without a
     * start time has an empty label.
     */
    @JvmStatic
    fun format(timeSlot: TimeSlot, hideEndTime: Boolean): String {
        // HH runs from 00 to 23, so 8 pm shows as 20:00.
        val format = DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault())
        val start = timeSlot.startDate ?: return ""
        // Hiding the end drops it even when the slot has one, so 20:00–22:00 becomes 20:00.
        val end = timeSlot.endDate?.takeUnless { hideEndTime }
        // listOfNotNull drops a missing end, so no dash is left hanging.
        return listOfNotNull(start.format(format), end?.format(format)).joinToString("–")
    }
}
