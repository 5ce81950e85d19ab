/*
 * Undoes the add-to-myPerformers callback. When invoked, it removes the captured details from the
 * fragment view model's list and dispatches a removal analytics event carrying the performer name,
 * item id and item name.
 */
package event;

import performers.analytics.RemoveFromMyPerformersAnalytics;

import detail.DetailViewData;

import di.AppComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import dispatch.ActionDispatcher;

public final class EventDetailSaveAction implements Function0 {
    public final PerformerDetailFragment owner;
    public final DetailViewData details;

    public EventDetailSaveAction(PerformerDetailFragment performerDetailFragment, DetailViewData detailViewData) {
        this.owner = performerDetailFragment;
        this.details = detailViewData;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = PerformerDetailFragment.INITIAL_FLAG;
        PerformerDetailFragment performerDetailFragment = this.owner;
        Intrinsics.checkNotNullParameter(performerDetailFragment, "this$0");
        DetailViewData detailViewData = this.details;
        Intrinsics.checkNotNullParameter(detailViewData, "$details");
        // Removal runs first and its result is not checked before the event is dispatched; itemId
        // must hold a String for the cast.
        performerDetailFragment.getPerformerViewModel().myPerformers.remove(detailViewData);
        ActionDispatcher.dispatch(AppComponent.scope(), new RemoveFromMyPerformersAnalytics(performerDetailFragment.getPerformerName(), (String) detailViewData.itemId, detailViewData.name));
        return Unit.INSTANCE;
    }
}
