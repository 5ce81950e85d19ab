/*
 * Groups timed schedule items by calendar day.
 */
package schedule

import com.allevan.event.data.TimedScheduleItem
import java.time.temporal.ChronoUnit

/** The key a monthly schedule groups its items by: the start of an item's day. */
class TimedItemDayTruncator : (Any?) -> Any? {
    /**
     * A slot at 18:30 maps to 00:00 of the same day; any other argument type fails the cast.
     */
    override fun invoke(item: Any?): Any? = (item as TimedScheduleItem).timeSlot.dayOfEvent.truncatedTo(ChronoUnit.DAYS)
}
