/*
 * A predicate that keeps a schedule item when its day falls in the same month as the given date.
 */
package calendar

import com.allevan.event.data.TimedScheduleItem
import dates.DateTimes
import java.time.ZonedDateTime

/** Keeps the schedule items in the month of [date]. ([mask] is the compiled call's default-argument mask.) */
class MonthFilter(private val date: ZonedDateTime, @Suppress("UNUSED_PARAMETER") mask: Int) : (Any?) -> Boolean {
    /**
     * The item's day is moved into date's zone first, so an instant near a month boundary counts
     * in the month it falls in for that zone.
     */
    override fun invoke(item: Any?): Boolean =
        DateTimes.startOfMonth((item as TimedScheduleItem).timeSlot.dayOfEvent.withZoneSameInstant(date.zone)) == DateTimes.startOfMonth(date)
}
