/*
 * A click callback for the next-date button row. When invoked with the clicked view, it passes the
 * button's date to the host's onNextDateClick and returns Unit.
 */
package app.schedule.collect;

import android.view.View;

import com.allevan.event.scheduleItem.viewmodel.ScheduleItemListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NextDateClickListener implements Function1 {

    public final ScheduleListHost owner;

    public final ScheduleItemListItem.NextDateButton nextDateItem;

    public NextDateClickListener(final ScheduleListHost owner, final ScheduleItemListItem.NextDateButton nextDateItem) {
        this.owner = owner;
        this.nextDateItem = nextDateItem;
    }

    @Override
    public final Object invoke(final Object o) {
        final View view = (View)o;
        final ScheduleListHost owner = this.owner;
        // The owner and the item are checked before the view, and each check names the captured
        // field. The view is otherwise unused.
        Intrinsics.checkNotNullParameter(owner, "this$0");
        final ScheduleItemListItem.NextDateButton nextDateItem = this.nextDateItem;
        Intrinsics.checkNotNullParameter(nextDateItem, "$nextDateItem");
        Intrinsics.checkNotNullParameter(view, "it");
        owner.onNextDateClick.invoke(nextDateItem.date);
        return Unit.INSTANCE;
    }
}
