/*
 * Predicate over schedule items that compares date with each item's timeSlot.dayOfEvent through
 * DateTimes.isSameDay. An item that is not a TimedScheduleItem, null included, throws on the cast.
 */
package filters

import com.allevan.event.data.TimedScheduleItem
import dates.DateTimes
import java.time.ZonedDateTime

/** Keeps the schedule items on the day of [date]. ([mask] is the compiled call's default-argument mask.) */
class DayFilter(private val date: ZonedDateTime, @Suppress("UNUSED_PARAMETER") mask: Int) : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean = DateTimes.isSameDay(date, (item as TimedScheduleItem).timeSlot.dayOfEvent)
}
