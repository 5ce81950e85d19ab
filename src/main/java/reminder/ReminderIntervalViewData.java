/*
 * Immutable pair of a minute count and its display text, equal only when both fields match.
 */
package reminder;

import kotlin.jvm.internal.Intrinsics;

public final class ReminderIntervalViewData {
    public final int minutes;
    public final String text;

    public ReminderIntervalViewData(int minutes, String text) {
        this.minutes = minutes;
        this.text = text;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReminderIntervalViewData)) {
            return false;
        }
        ReminderIntervalViewData reminderIntervalViewData = (ReminderIntervalViewData) o;
        if (this.minutes != reminderIntervalViewData.minutes) {
            return false;
        }
        // Intrinsics.areEqual also treats two null texts as equal.
        if (!Intrinsics.areEqual(this.text, reminderIntervalViewData.text)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: minutes 15 with text "a" gives 97 + 15 * 31 = 562; text is dereferenced here,
        // so it must be non-null.
        return this.text.hashCode() + Integer.hashCode(this.minutes) * 31;
    }

    @Override
    public String toString() {
        return "ReminderIntervalViewData(minutes=" + this.minutes + ", text=" + this.text + ")";
    }
}
