/*
 * Converts a stored TimeSlotEntity into a TimeSlot by parsing its event day, start and end strings
 * with one offset-aware pattern and copying the id and schedule item id across unchanged.
 */
package timeslot;

import builders.CoroutineBuilders;

import kotlin.jvm.internal.Intrinsics;

import com.allevan.event.timeSlot.TimeSlot;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import timeslot2.TimeSlotEntity;

public final class TimeSlotMapper {
    /**
     * 'XXX' requires an offset written as "Z" or in the "+02:00" form.
     */
    public static final DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");

    public static final TimeSlot toTimeSlot(TimeSlotEntity timeSlotEntity) {
        Intrinsics.checkNotNullParameter(timeSlotEntity, "<this>");
        String dayOfEvent = timeSlotEntity.dayOfEventText;
        Intrinsics.checkNotNullParameter(dayOfEvent, "dayOfEvent");
        // The day text is parsed directly, so text that does not match the pattern throws
        // DateTimeParseException and no TimeSlot is built.
        ZonedDateTime parse = ZonedDateTime.parse(dayOfEvent, formatter);
        Intrinsics.checkNotNullExpressionValue(parse, "parse(...)");
        ZonedDateTime parseZonedDateTime = CoroutineBuilders.parseZonedDateTime(timeSlotEntity.startDateText, formatter);
        ZonedDateTime parseZonedDateTime2 = CoroutineBuilders.parseZonedDateTime(timeSlotEntity.endDateText, formatter);
        return new TimeSlot(timeSlotEntity.id, timeSlotEntity.scheduleItemId, parse, parseZonedDateTime, parseZonedDateTime2);
    }
}
