/*
 * A single factory function turns an item, its slot and its stage into row data, formatting the
 * day and time and tagging the analytics with the screen the row serves.
 */
package app.schedule3

import com.allevan.event.scheduleItem.ScheduleItem
import com.allevan.event.stage.Stage
import com.allevan.event.timeSlot.TimeSlot
import java.time.format.DateTimeFormatter
import java.util.Locale
import timeslot.TimeSlotLabels

/**
 * Builds the row of a schedule item at its time slot: its name, day and time (in the given
 * language), its stage and the stage's link, and whether it is in "MySchedule". The row's
 * My Schedule events are sent from the detail screen or from the schedule list.
 */
object ScheduleItemViewDataFactory {
    @JvmStatic
    fun create(item: ScheduleItem, language: String, timeSlot: Any?, stage: Stage?, isInMySchedule: Boolean, isDetailPage: Boolean): ScheduleItemViewData {
        // the time slot loaders hand out their slots untyped (flows.FlowSource)
        val slot = timeSlot as? TimeSlot
        // The pattern gives the weekday, the day number and the abbreviated month, localised by
        // the language tag; a missing or non-TimeSlot slot leaves both day and time null.
        val day = slot?.dayOfEvent?.format(DateTimeFormatter.ofPattern("EEE d MMM", Locale.forLanguageTag(language)))
        val time = slot?.let { TimeSlotLabels.format(it, false) }
        // The analytics screen is "schedule_detail" on the detail page and "schedule" elsewhere;
        // the start date is null when there is no slot.
        val analytics = MyScheduleAnalytics.Data(if (isDetailPage) "schedule_detail" else "schedule", item.id, item.name, slot?.startDate)
        return ScheduleItemViewData(item.id, item.name, day, time, stage?.name, stage?.link, isInMySchedule, analytics)
    }
}
