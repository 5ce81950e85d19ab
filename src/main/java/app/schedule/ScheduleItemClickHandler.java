/*
 * Click listener whose kind picks the behaviour: kind 2 forwards a timeline event to a callback,
 * and every other kind toggles a schedule item in the "MySchedule" favourites set. Adding an item
 * also asks the reminder navigation to show its prompt once over the origin fragment, using the
 * message from the current event configuration. Both directions dispatch My Schedule analytics.
 * Dependencies are fetched from AppComponent's context on each click, so nothing is cached between
 * taps.
 */
package app.schedule;

import app.events.EventConfigHolder;
import app.schedule3.AddMyScheduleAnalytics;
import app.schedule3.RemoveMyScheduleAnalytics;
import app.schedule3.ScheduleItemViewData;

import android.view.View;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.event.recipe.EventConfiguration;
import com.allevan.event.scheduleItem.ui.timeline.TimelineAdapter;

import registry.FactoryDefinition;

import di.AppComponent;

import favorites.MutableFavoriteIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import reminder.ReminderNavigation;

import androidx.fragment.app.Fragment;

import dispatch.ActionDispatcher;

import java.util.Arrays;

/**
 * Click handler shared by several views; {@code kind} selects which behaviour runs
 * and what {@code first} and {@code second} hold.
 */
public final class ScheduleItemClickHandler implements Function1 {
    public final int kind;

    public final Object first;

    public final Object second;

    public ScheduleItemClickHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        View view = (View) obj;
        switch (kind) {
            // kind 1 is the My Schedule button of a schedule item's row, kind 2 a timeline item;
            // kind 0 (a card's favourite toggle, which no ScheduleFragment has) and the default (a
            // row's stage link) wait in ScheduleItemClickHandlerUnusedKinds.
            case 2:
                // For kind 2, first is the item-click callback and second is the TimelineEvent,
                // which is passed to it unchanged.
                Function1 onItemClick = (Function1) this.first;
                Intrinsics.checkNotNullParameter(onItemClick, "$onItemClick");
                TimelineAdapter.TimelineEvent timelineEvent = (TimelineAdapter.TimelineEvent) this.second;
                Intrinsics.checkNotNullParameter(timelineEvent, "$item");
                Intrinsics.checkNotNullParameter(view, "it");
                onItemClick.invoke(timelineEvent);
                return Unit.INSTANCE;
            case 1:
            // Kind 1 and every unlisted kind share this branch, so first must be a
            // ScheduleItemViewData and second a Fragment, or the casts fail with
            // ClassCastException.
            default:
                ScheduleItemViewData scheduleItemViewData = (ScheduleItemViewData) this.first;
                Intrinsics.checkNotNullParameter(scheduleItemViewData, "$scheduleItem");
                Fragment fragment = (Fragment) this.second;
                Intrinsics.checkNotNullParameter(fragment, "$origin");
                Intrinsics.checkNotNullParameter(view, "it");
                // The favourites set is looked up under the qualifier "MySchedule" with an empty
                // parameter array.
                Object favoritesInstance = AppComponent.getComponentContext().get(Reflection.getOrCreateKotlinClass(MutableFavoriteIds.class), "MySchedule", new FactoryDefinition(Arrays.copyOf(new Object[0], 0)));
                MutableFavoriteIds mutableFavoriteIds = (MutableFavoriteIds) e0_2.g(favoritesInstance);
                // Membership is tested on itemId, but add and remove receive the whole view data.
                if (mutableFavoriteIds.getIds().contains(scheduleItemViewData.itemId)) {
                    mutableFavoriteIds.remove(scheduleItemViewData);
                    ActionDispatcher.dispatch(AppComponent.getComponentContext(), new RemoveMyScheduleAnalytics(scheduleItemViewData.myScheduleAnalyticsData));
                } else {
                    mutableFavoriteIds.add(scheduleItemViewData);
                    Object reminderInstance = AppComponent.getComponentContext().get(Reflection.getOrCreateKotlinClass(ReminderNavigation.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0)));
                    ReminderNavigation reminderNavigation = (ReminderNavigation) e0_2.g(reminderInstance);
                    Object configInstance = AppComponent.getComponentContext().get(Reflection.getOrCreateKotlinClass(EventConfigHolder.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0)));
                    // The configuration flow's current value is read without waiting; when the
                    // value or its reminders are null, showOnce receives a null message.
                    EventConfiguration value = (EventConfiguration) ((EventConfigHolder) e0_2.g(configInstance)).configFlow.getValue();
                    EventConfiguration.Reminders reminders;
                    reminderNavigation.showOnce(fragment, (value == null || (reminders = value.reminders) == null) ? null : reminders.message);
                    // Analytics are dispatched after the list change and the reminder call, using
                    // the item's own myScheduleAnalyticsData.
                    ActionDispatcher.dispatch(AppComponent.getComponentContext(), new AddMyScheduleAnalytics(scheduleItemViewData.myScheduleAnalyticsData));
                }
                return Unit.INSTANCE;
        }
    }
}
