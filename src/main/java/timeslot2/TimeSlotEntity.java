/*
 * Room row for one time slot: primary key id, the schedule item it belongs to, and three text
 * columns whose Java names differ from the column names set in ColumnInfo. equals compares all
 * five fields, hashCode folds them in the same order, and toString lists them.
 */
package timeslot2;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import app.utils.StringBuilderUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import hashing.HashCombiner;

import hashing.LongHashCombiner;

@Entity
public final class TimeSlotEntity {
    @ColumnInfo(name = "dayOfEvent")
    public final String dayOfEventText;
    @ColumnInfo(name = "endDate")
    public final String endDateText;
    @PrimaryKey
    public final long id;
    public final long scheduleItemId;
    @ColumnInfo(name = "startDate")
    public final String startDateText;

    public TimeSlotEntity(long id, long scheduleItemId, String dayOfEventText, String startDateText, String endDateText) {
        // Only dayOfEventText must be non-null at construction; start and end dates may be null.
        Intrinsics.checkNotNullParameter(dayOfEventText, "dayOfEventText");
        this.id = id;
        this.scheduleItemId = scheduleItemId;
        this.dayOfEventText = dayOfEventText;
        this.startDateText = startDateText;
        this.endDateText = endDateText;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimeSlotEntity)) {
            return false;
        }
        TimeSlotEntity timeSlotEntity = (TimeSlotEntity) other;
        // Primitive fields are compared first; the text fields use null-aware equality.
        if (this.id != timeSlotEntity.id) {
            return false;
        }
        if (this.scheduleItemId != timeSlotEntity.scheduleItemId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dayOfEventText, timeSlotEntity.dayOfEventText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startDateText, timeSlotEntity.startDateText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endDateText, timeSlotEntity.endDateText)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Fields are folded left to right with multiplier 31; for id 1 this starts at 1 * 31 = 31.
        int hashCode = Long.hashCode(this.id) * 31;
        int withScheduleItemId = LongHashCombiner.combine(this.scheduleItemId, hashCode, 31);
        int withDayOfEvent = HashCombiner.combine(this.dayOfEventText, withScheduleItemId, 31);
        String startDate = this.startDateText;
        // A null date adds 0, so with both dates null the result is withDayOfEvent * 31.
        int withStartDate = (withDayOfEvent + (startDate == null ? 0 : startDate.hashCode())) * 31;
        String endDate = this.endDateText;
        return withStartDate + (endDate != null ? endDate.hashCode() : 0);
    }

    public final String toString() {
        // Produces TimeSlotEntity(id=..., scheduleItemId=..., dayOfEventText=...,
        // startDateText=..., endDateText=...) ending with the closing parenthesis.
        StringBuilder builder = new StringBuilder("TimeSlotEntity(id=").append(this.id).append(", scheduleItemId=").append(this.scheduleItemId).append(", dayOfEventText=").append(this.dayOfEventText).append(", startDateText=").append(this.startDateText).append(", endDateText=");
        return StringBuilderUtilsKt.appendAndToString(builder, this.endDateText, ")");
    }
}
