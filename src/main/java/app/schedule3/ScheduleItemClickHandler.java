/*
 * Serves as one click or touch callback for three kinds of list rows, chosen by id when it is
 * built. Id 0 opens a schedule item's stage detail link through the shared RouteNavigator, and id
 * 1 forwards a timeline event to an add or remove callback. Any other id reports a widget touch to
 * its adapter and, when the widget carries analytics, dispatches them. The callback always returns
 * Unit.
 */
package app.schedule3;

import android.view.MotionEvent;
import android.view.View;

import com.allevan.event.scheduleItem.ui.timeline.TimelineAdapter;
import com.allevan.lorroren.navigation.route.RouteNavigator;

import di.AppComponent;

import dispatch.ActionDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import navigation.NavigationOrigin;

import pc.y_2;

import app.analytics.WidgetEventAnalytics;

import widgets.WidgetList;

public final class ScheduleItemClickHandler implements Function1 {
   public final int id;
   public final Object first;
   public final Object second;

   /**
    * first and second must have the types the chosen branch casts them to, or invoke throws
    * ClassCastException.
    */
   public ScheduleItemClickHandler(int id, Object first, Object second) {
      this.id = id;
      this.first = first;
      this.second = second;
   }

   // id picks the action: 0 opens the stage link, 1 toggles My Schedule, otherwise a widget item was touched
   @Override
   public final Object invoke(Object arg) {
      switch (this.id) {
         case 0:
            View view = (View)arg;
            ScheduleItemViewData scheduleItem = (ScheduleItemViewData)this.first;
            NavigationOrigin origin = (NavigationOrigin)this.second;
            Intrinsics.checkNotNullParameter(scheduleItem, "$scheduleItem");
            Intrinsics.checkNotNullParameter(origin, "$origin");
            Intrinsics.checkNotNullParameter(view, "it");
            // arg is reused to hold the link after the view has been checked.
            arg = scheduleItem.stageDetailLink;
            // Rows with no stage link do nothing when clicked.
            if (arg != null) {
               ((RouteNavigator)ScheduleDependencies.routeNavigator.getValue()).navigate((String)arg, origin, y_2.v);
            }

            return Unit.INSTANCE;
         case 1:
            View clickedView = (View)arg;
            Function1 onAddRemoveClicked = (Function1)this.first;
            TimelineAdapter.TimelineEvent item = (TimelineAdapter.TimelineEvent)this.second;
            Intrinsics.checkNotNullParameter(onAddRemoveClicked, "$onAddRemoveMyScheduleItemClicked");
            Intrinsics.checkNotNullParameter(item, "$item");
            Intrinsics.checkNotNullParameter(clickedView, "it");
            // The clicked view is only null-checked; the callback receives the timeline event
            // itself.
            onAddRemoveClicked.invoke(item);
            return Unit.INSTANCE;
         default:
            MotionEvent motionEvent = (MotionEvent)arg;
            WidgetList.Adapter adapter = (WidgetList.Adapter)this.first;
            WidgetList.Item widgetItem = (WidgetList.Item)this.second;
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(widgetItem, "$item");
            Intrinsics.checkNotNullParameter(motionEvent, "it");
            // The adapter's touch callback runs before any analytics are dispatched, and it still
            // runs when the widget has no analytics.
            adapter.onItemTouched.invoke(widgetItem);
            WidgetEventAnalytics analytics = widgetItem.analytics;
            if (analytics != null) {
               ActionDispatcher.dispatch(AppComponent.instance(), WidgetEventAnalytics.copyOf(analytics, (String)null, 3));
            }

            return Unit.INSTANCE;
      }
   }
}
