/*
 * Value holder for one date-picker entry: two display lines, a content description and the full
 * date it stands for, with equals, hashCode and toString built from all four fields.
 */
package app.schedule.datepicker;

import kotlin.jvm.internal.Intrinsics;

import java.time.ZonedDateTime;

import hashing.HashCombiner;

public final class DatePickerViewData {
    public final String bottomLine;
    public final String contentDescription;
    public final ZonedDateTime fullDate;
    public final String topLine;

    /**
     * topLine and contentDescription are rejected when null; bottomLine and fullDate are stored
     * without a check.
     */
    public DatePickerViewData(String topLine, String bottomLine, String contentDescription, ZonedDateTime fullDate) {
        Intrinsics.checkNotNullParameter(topLine, "topLine");
        Intrinsics.checkNotNullParameter(contentDescription, "contentDescription");
        this.topLine = topLine;
        this.bottomLine = bottomLine;
        this.contentDescription = contentDescription;
        this.fullDate = fullDate;
    }

    /**
     * Equal only when all four fields match; Intrinsics.areEqual lets a null bottomLine on both
     * sides count as equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DatePickerViewData)) {
            return false;
        }
        DatePickerViewData other = (DatePickerViewData) obj;
        if (!Intrinsics.areEqual(this.topLine, other.topLine)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bottomLine, other.bottomLine)) {
            return false;
        }
        return Intrinsics.areEqual(this.contentDescription, other.contentDescription) && Intrinsics.areEqual(this.fullDate, other.fullDate);
    }

    /**
     * The topLine hash times 31 seeds HashCombiner.combine over bottomLine and contentDescription,
     * and the fullDate hash is added to that result.
     */
    public final int hashCode() {
        return this.fullDate.hashCode() + HashCombiner.combine(this.contentDescription, HashCombiner.combine(this.bottomLine, this.topLine.hashCode() * 31, 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("DatePickerViewData(topLine=");
        sb.append(this.topLine);
        sb.append(", bottomLine=");
        sb.append(this.bottomLine);
        sb.append(", contentDescription=");
        sb.append(this.contentDescription);
        sb.append(", fullDate=");
        sb.append(this.fullDate);
        sb.append(')');
        return sb.toString();
    }
}
