/*
 * Packs a no-argument callback whose behaviour is chosen by kind. Kind 0 adds a details object to
 * the fragment's myPerformers list and reports it to analytics, and any other kind tells a
 * DynamicDatePicker that a day got focus. The receiver and argument fields are cast per branch, so
 * callers must pair each kind with the matching object types.
 */
package event;

import performers.analytics.AddToMyPerformersAnalytics;

import com.allevan.event.scheduleItem.ui.datepicker.dynamic.DynamicDatePicker;

import detail.DetailViewData;

import di.AppComponent;

import java.time.ZonedDateTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import dispatch.ActionDispatcher;

public final class EventDetailAction implements Function0 {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public EventDetailAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int i = PerformerDetailFragment.INITIAL_FLAG;
                PerformerDetailFragment performerDetailFragment = (PerformerDetailFragment) this.receiver;
                // Both null checks run before the list changes, so a missing fragment or details
                // object fails before any state is touched.
                Intrinsics.checkNotNullParameter(performerDetailFragment, "this$0");
                DetailViewData detailViewData = (DetailViewData) this.argument;
                Intrinsics.checkNotNullParameter(detailViewData, "$details");
                // The list is updated before the analytics dispatch, and itemId must hold a String
                // or the cast on the next line throws after the add.
                performerDetailFragment.getPerformerViewModel().myPerformers.add(detailViewData);
                ActionDispatcher.dispatch(AppComponent.scope(), new AddToMyPerformersAnalytics(performerDetailFragment.getPerformerName(), (String) detailViewData.itemId, detailViewData.name));
                return Unit.INSTANCE;
            // Every kind other than 0 lands here, including negative or unexpected values.
            default:
                int i2 = DynamicDatePicker.INITIAL_INDEX;
                DynamicDatePicker dynamicDatePicker = (DynamicDatePicker) this.receiver;
                Intrinsics.checkNotNullParameter(dynamicDatePicker, "this$0");
                ZonedDateTime zonedDateTime = (ZonedDateTime) this.argument;
                Intrinsics.checkNotNullParameter(zonedDateTime, "$selectedDate");
                dynamicDatePicker.onDayFocused(zonedDateTime);
                return Unit.INSTANCE;
        }
    }
}
