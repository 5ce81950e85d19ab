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
        val formatter = when {
            dateStyle != null && timeStyle != null -> DateTimeFormatter.ofLocalizedDateTime(dateStyle, timeStyle)
            dateStyle != null -> DateTimeFormatter.ofLocalizedDate(dateStyle)
            else -> DateTimeFormatter.ofLocalizedTime(timeStyle ?: FormatStyle.SHORT)
        }
        return date.withZoneSameInstant(zone).format(formatter.withLocale(Locale.getDefault()))
    }

    /** The first moment of [date]'s month, in its zone. */
    @JvmStatic
    fun startOfMonth(date: ZonedDateTime): ZonedDateTime = date.withDayOfMonth(1).truncatedTo(ChronoUnit.DAYS)

    /** Whether [other] falls on [date]'s calendar day, in [date]'s zone. */
    @JvmStatic
    fun isSameDay(date: ZonedDateTime, other: ZonedDateTime): Boolean =
        date.toLocalDate() == other.withZoneSameInstant(date.zone).toLocalDate()
}
