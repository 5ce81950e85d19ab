/*
 * Pairs one schedule item view data with two display flags, showTime and showTitle, and gives the
 * pair value semantics. Its equals, hashCode and toString all cover exactly these three fields,
 * and the diff callback's content check relies on that equals.
 */
package activitydetail;

import kotlin.jvm.internal.Intrinsics;

import app.schedule3.ScheduleItemViewData;

public final class ScheduleItemUiData {
    public final ScheduleItemViewData scheduleItemData;
    public final boolean showTime;
    public final boolean showTitle;

    public ScheduleItemUiData(
            ScheduleItemViewData scheduleItemViewData, boolean showTime, boolean showTitle) {
        // Null item data is rejected here with an exception naming the parameter.
        Intrinsics.checkNotNullParameter(scheduleItemViewData, "scheduleItemData");
        this.scheduleItemData = scheduleItemViewData;
        this.showTime = showTime;
        this.showTitle = showTitle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        boolean z = obj instanceof ScheduleItemUiData;
        if (!z) {
            return false;
        }
        ScheduleItemUiData scheduleItemUiData = (ScheduleItemUiData) obj;
        if (z) {
            if (Intrinsics.areEqual(this.scheduleItemData, scheduleItemUiData.scheduleItemData)) {
                if (this.showTime != scheduleItemUiData.showTime) {
                    return false;
                }
                return this.showTitle == scheduleItemUiData.showTitle;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Only the three fields that equals compares feed into the hash, so equal objects always
        // hash alike.
        return Boolean.hashCode(this.showTitle)
                + G2.a_2.f(
                        this.scheduleItemData.hashCode() * 31,
                        31,
                        this.showTime);
    }

    @Override
    public final String toString() {
        // The printed label reads ScheduleItemAdapterData rather than this class name, so that is
        // the text to look for in logs.
        return "ScheduleItemAdapterData(scheduleItemData=" + this.scheduleItemData + ", showTime=" + this.showTime + ", showTitle=" + this.showTitle + ")";
    }
}
