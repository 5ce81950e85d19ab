/*
 * Date helpers for the schedule: localized formatting in a chosen zone, the start of a month, and
 * a same-day test made in the reference time's zone. All are static and keep no state.
 */
package dates

import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.temporal.ChronoUnit
import java.util.Locale

/** The schedule's date steps. */
object DateTimes {
    /** [date] in [zone], with the date and the time in the given styles (a null style leaves that part out). */
    @JvmStatic
    fun format(date: ZonedDateTime, dateStyle: FormatStyle?, timeStyle: FormatStyle?, zone: ZoneId): String {
        // Both styles give a date-time and only dateStyle gives a date. Otherwise the result is a
        // time, in SHORT when timeStyle is null too, so two nulls still yield a time.
        val formatter = when {
            dateStyle != null && timeStyle != null -> DateTimeFormatter.ofLocalizedDateTime(dateStyle, timeStyle)
            dateStyle != null -> DateTimeFormatter.ofLocalizedDate(dateStyle)
            else -> DateTimeFormatter.ofLocalizedTime(timeStyle ?: FormatStyle.SHORT)
        }
        // The instant is moved to zone before formatting, and the device's default locale is read
        // on every call.
        return date.withZoneSameInstant(zone).format(formatter.withLocale(Locale.getDefault()))
    }

    /** The first moment of [date]'s month, in its zone. */
    @JvmStatic
    fun startOfMonth(date: ZonedDateTime): ZonedDateTime = date.withDayOfMonth(1).truncatedTo(ChronoUnit.DAYS)

    /**
     * Whether [date] falls on [other]'s calendar day, in [other]'s zone: an event's day (midnight in
     * the event's zone) is today when it is that day there, whatever the device's zone.
     */
    @JvmStatic
    fun isSameDay(date: ZonedDateTime, other: ZonedDateTime): Boolean =
        date.withZoneSameInstant(other.zone).toLocalDate() == other.toLocalDate()
}
