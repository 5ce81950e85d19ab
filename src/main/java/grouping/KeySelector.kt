/*
 * Returns an item's time slot start date as its group key; kind is stored on the instance, but
 * invoke never reads it.
 */
package grouping

import com.allevan.event.data.TimedScheduleItem

/**
 * The key a daily schedule groups its items by: an item's start time (kind 1, the one the schedule
 * uses); items without one get no header.
 */
class KeySelector(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = (item as TimedScheduleItem).timeSlot.startDate
}
