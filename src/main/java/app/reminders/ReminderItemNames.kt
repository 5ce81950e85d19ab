/*
 * Internal aliases for the reminders code. Each one forwards to a single existing property or call
 * and has no logic of its own.
 */
package app.reminders

import app.event.schedule.ScheduleStorage
import app.installation.ObservableLocalStorageValue
import app.timezone.TimeZoneProvider
import com.allevan.event.data.TimedScheduleItem
import com.allevan.event.scheduleItem.ScheduleItem
import com.allevan.event.timeSlot.TimeSlot
import java.time.ZoneId
import java.time.ZonedDateTime

// the names the reminders service reads a timed item's slot, its start, the item's title, the
// zone and the saved ids by

internal val TimedScheduleItem.time: TimeSlot get() = timeSlot

/**
 * start is nullable: a slot with no start date gives null, which callers must handle.
 */
internal val TimeSlot.start: ZonedDateTime? get() = startDate

internal val ScheduleItem.title: String get() = name

internal fun TimeZoneProvider.zoneId(): ZoneId = getZoneId()

internal val ScheduleStorage.savedItems: ObservableLocalStorageValue<Set<Long>> get() = mySchedule

/**
 * Reads the set held at the moment of the call through get().
 */
internal fun ObservableLocalStorageValue<Set<Long>>.ids(): Set<Long> = get()
