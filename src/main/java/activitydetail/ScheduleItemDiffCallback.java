/*
 * Tells a DiffUtil-driven list which ScheduleItemUiData rows are the same item and whether their
 * shown content changed.
 */
package activitydetail;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.DiffUtil;

public final class ScheduleItemDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        ScheduleItemUiData scheduleItemUiData = (ScheduleItemUiData) oldItem;
        ScheduleItemUiData scheduleItemUiData2 = (ScheduleItemUiData) newItem;
        return Intrinsics.areEqual(scheduleItemUiData, scheduleItemUiData2);
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        ScheduleItemUiData scheduleItemUiData = (ScheduleItemUiData) oldItem;
        ScheduleItemUiData scheduleItemUiData2 = (ScheduleItemUiData) newItem;
        // Identity rests on itemId alone, so a row whose showTime or showTitle flag changes still
        // counts as the same item and is then checked by areContentsTheSame, which uses full
        // equals.
        return scheduleItemUiData.scheduleItemData.itemId
                == scheduleItemUiData2.scheduleItemData.itemId;
    }
}
