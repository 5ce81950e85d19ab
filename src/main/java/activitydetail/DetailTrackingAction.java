/*
 * Removes one entry from the fragment's schedule view model list of my activities, then dispatches
 * a RemoveFromMyActivitiesAnalytics event built from the fragment title and the entry's id and
 * name. The fragment and entry are captured at construction and used only when invoke runs, which
 * returns Unit.
 */
package activitydetail;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import di.AppComponent;

import locale.LocaleSettings;

import kotlin.Unit;

import dispatch.ActionDispatcher;

import app.analytics2.RemoveFromMyActivitiesAnalytics;

import detail.DetailViewData;

public final class DetailTrackingAction implements Function0 {

    public final ActivityDetailFragment fragment;

    public final DetailViewData details;

    public DetailTrackingAction(ActivityDetailFragment activityDetailFragment, DetailViewData detailViewData) {
        this.fragment = activityDetailFragment;
        this.details = detailViewData;
    }

    @Override
    public final Object invoke() {
        int i = ActivityDetailFragment.INITIAL_STATE;
        ActivityDetailFragment activityDetailFragment = this.fragment;
        Intrinsics.checkNotNullParameter(activityDetailFragment, "this$0");
        DetailViewData detailViewData = this.details;
        Intrinsics.checkNotNullParameter(detailViewData, "$details");
        // The removal runs before the analytics dispatch, so the event is sent after the list has
        // already changed.
        activityDetailFragment.getScheduleViewModel().myActivities.remove(detailViewData);
        LocaleSettings localeSettings = AppComponent.getLocaleSettings();
        String title = activityDetailFragment.getTitle();
        // itemId is held as an Object and cast to Number here, so an id of any other type throws
        // ClassCastException.
        long longValue = ((Number) detailViewData.itemId).longValue();
        String name = detailViewData.name;
        ActionDispatcher.dispatch(localeSettings, new RemoveFromMyActivitiesAnalytics(longValue, title, name));
        return Unit.INSTANCE;
    }
}
