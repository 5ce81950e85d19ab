/*
 * One click handler serves two kinds of list row, chosen by kind. Kind 0 casts owner to a
 * ScheduleListHost and item to a schedule item, then forwards the item to the host's onItemClick.
 * Every other kind casts them to a ResultsAdapter owner and row, forwards the row, and then
 * dispatches the row's analytics event if it has one. The clicked view is only checked for null.
 */
package app.schedule.collect;

import android.view.View;

import di.AppComponent;
import app.analytics.WidgetEventAnalytics;
import dispatch.ActionDispatcher;
import app.results.ui.ResultsAdapter;

import com.allevan.event.scheduleItem.viewmodel.ScheduleItemListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickHandler implements Function1 {

    public final Object item;

    public final Object owner;

    public final int kind;

    public ItemClickHandler(final int kind, final Object owner, final Object item) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final Object invoke(final Object obj) {
        final int kind = this.kind;
        final View view = (View)obj;
        switch (kind) {
            // default comes before case 0 in the text, but Java still sends kind 0 to case 0.
            // Every other value, including negatives, lands here.
            default: {
                // If kind does not match the owner's actual type, this cast fails with
                // ClassCastException.
                final ResultsAdapter.Owner adapterOwner = (ResultsAdapter.Owner)this.owner;
                Intrinsics.checkNotNullParameter(adapterOwner, "this$0");
                final ResultsAdapter.Row row = (ResultsAdapter.Row)this.item;
                Intrinsics.checkNotNullParameter(row, "$item");
                Intrinsics.checkNotNullParameter(view, "it");
                // The click callback runs before the analytics dispatch, so an exception thrown
                // from it skips the event.
                adapterOwner.onItemClick.invoke(row);
                final WidgetEventAnalytics event = row.analyticsEvent;
                // A row without an analytics event is still clicked through; only the dispatch is
                // skipped.
                if (event != null) {
                    ActionDispatcher.dispatch(AppComponent.getInstance(), WidgetEventAnalytics.copyWith(event, null, 3));
                }
                return Unit.INSTANCE;
            }

            case 0: {
                final ScheduleListHost host = (ScheduleListHost)this.owner;
                Intrinsics.checkNotNullParameter(host, "this$0");
                final ScheduleItemListItem.ScheduleItem2 scheduleListItem = (ScheduleItemListItem.ScheduleItem2)this.item;
                Intrinsics.checkNotNullParameter(scheduleListItem, "$scheduleListItem");
                Intrinsics.checkNotNullParameter(view, "it");
                host.onItemClick.invoke(scheduleListItem);
                return Unit.INSTANCE;
            }
        }
    }
}
