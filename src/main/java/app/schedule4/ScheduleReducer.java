/*
 * Reducer for the schedule screen that never changes state: every action returns the input state
 * through ReducerResults.of, and its only work is tracking analytics through the content
 * repository. Add and remove taps track My Schedule events, and day and next taps track events
 * carrying the tapped time in the provider's zone. LoadContent tracks a screen change with view,
 * filter and date attributes. Every event carries the layout's analytics screen name, and any
 * other action tracks nothing.
 */
package app.schedule4;

import androidx.annotation.NonNull;

import app.analytics.schedule.NextButtonTapEvent;
import kotlin.jvm.internal.Intrinsics;
import app.registration.Screen;
import app.schedule.datepicker.DayPickerTapEvent;
import app.schedule3.AddMyScheduleAnalytics;
import app.schedule3.MyScheduleAnalytics;
import app.schedule3.RemoveMyScheduleAnalytics;
import app.timezone.TimeZoneProvider;
import di.AppComponent;
import metrics.ContentRepository;
import analytics.AnalyticsKey;
import store.Reducer;
import store.ReducerResult;
import kotlin.collections.CollectionsKt;
import kotlin.NoWhenBranchMatchedException;
import app.analytics.ScreenChange;
import results.ReducerResults;

import com.allevan.event.scheduleItem.ScheduleLayoutData;
import com.allevan.event.scheduleItem.viewmodel.ScheduleAction;
import com.allevan.event.scheduleItem.viewmodel.ScheduleState;
import com.allevan.event.scheduleItem.viewmodel.ViewState;
import com.allevan.lorroren.filtering.FilteringHandler;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ScheduleReducer implements Reducer<ScheduleState, ScheduleAction>
{
    /**
     * Sink that receives every tracked analytics event.
     */
    public final ContentRepository output;
    public final FilteringHandler filteringHandler;
    public final TimeZoneProvider timeZoneProvider;
    /**
     * Provides the analytics screen name attached to each event.
     */
    public final ScheduleLayoutData layoutData;

    public ScheduleReducer(ContentRepository output, FilteringHandler filteringHandler, TimeZoneProvider timeZoneProvider, ScheduleLayoutData layoutData)
    {
        this.output = output;
        this.filteringHandler = filteringHandler;
        this.timeZoneProvider = timeZoneProvider;
        this.layoutData = layoutData;
    }

    @Override
    @NonNull
    public final ReducerResult<ScheduleState> reduce(@NonNull ScheduleState state, @NonNull ScheduleAction action)
    {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(action, "action");
        boolean bl = action instanceof ScheduleAction.User.TappedAddToMySchedule;
        ContentRepository output = this.output;
        ScheduleLayoutData layoutData = this.layoutData;
        // Add and remove taps build the same payload of screen name, item id, item name and start
        // date, and differ only in the event class.
        if (bl) {
            String screenName = layoutData.analytics.screenName;
            ScheduleAction.User.TappedAddToMySchedule schedule = (ScheduleAction.User.TappedAddToMySchedule)action;
            ZonedDateTime startDate = schedule.startDate;
            long itemId = schedule.itemId;
            String itemName = schedule.itemName;
            MyScheduleAnalytics.Data data = new MyScheduleAnalytics.Data(screenName, itemId, itemName, startDate);
            output.track(new AddMyScheduleAnalytics(data));
        } else if (action instanceof ScheduleAction.User.TappedRemoveFromMySchedule) {
            String screenName = layoutData.analytics.screenName;
            ScheduleAction.User.TappedRemoveFromMySchedule schedule = (ScheduleAction.User.TappedRemoveFromMySchedule)action;
            ZonedDateTime startDate = schedule.startDate;
            long itemId = schedule.itemId;
            String itemName = schedule.itemName;
            MyScheduleAnalytics.Data data = new MyScheduleAnalytics.Data(screenName, itemId, itemName, startDate);
            output.track(new RemoveMyScheduleAnalytics(data));
        } else {
            boolean bl2 = action instanceof ScheduleAction.User.TappedDay;
            TimeZoneProvider timeZoneProvider = this.timeZoneProvider;
            if (bl2) {
                String screenName = layoutData.analytics.screenName;
                ScheduleAction.User.TappedDay day = (ScheduleAction.User.TappedDay)action;
                ZoneId zoneId = timeZoneProvider.getZoneId();
                // Keeps the same instant but moves it to the provider's zone, so 09:00 UTC becomes
                // 11:00 in a zone at UTC+2.
                ZonedDateTime localTime = day.date.withZoneSameInstant(zoneId);
                Intrinsics.checkNotNullExpressionValue(localTime, "withZoneSameInstant(...)");
                output.track(new DayPickerTapEvent(screenName, localTime));
            } else if (action instanceof ScheduleAction.User.TappedNext) {
                String screenName = layoutData.analytics.screenName;
                ScheduleAction.User.TappedNext next = (ScheduleAction.User.TappedNext)action;
                ZoneId zoneId = timeZoneProvider.getZoneId();
                ZonedDateTime localTime = next.date.withZoneSameInstant(zoneId);
                Intrinsics.checkNotNullExpressionValue(localTime, "withZoneSameInstant(...)");
                output.track(new NextButtonTapEvent(screenName, localTime));
            } else if (action instanceof ScheduleAction.LoadContent) {
                String viewValue;
                // Insertion order is kept, so the attributes appear as view, favoritesOnly,
                // filteringPredicate and then selectedDate when present.
                Map<AnalyticsKey, String> map = new LinkedHashMap<>();
                AnalyticsKey viewKey = new AnalyticsKey("view");
                // Ordinal 0 maps to "list" and 1 to "timeline"; any further display mode constant
                // throws NoWhenBranchMatchedException until a branch is added here.
                switch (state.displayMode.ordinal()) {
                    case 0:
                        viewValue = "list";
                        break;
                    case 1:
                        viewValue = "timeline";
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                map.put(viewKey, viewValue);
                AnalyticsKey favoritesOnlyKey = new AnalyticsKey("favoritesOnly");
                ScheduleFilter mySchedule = ScheduleFilter.MySchedule;
                // Gives "true" only when the list type is MySchedule, and "false" for every other
                // filter.
                map.put(favoritesOnlyKey, String.valueOf(state.listType != mySchedule ? false : true));
                // Every predicate list in the handler's map is flattened into one list and written
                // out with its toString, so lists [a] and [b, c] give "[a, b, c]".
                map.put(new AnalyticsKey("filteringPredicate"), String.valueOf(CollectionsKt.flatten(filteringHandler.getPredicates().getValue().values())));
                ViewState.DatePickerState datePickerState = state.viewState.datePicker;
                // The date attribute is left out when there is no date picker, no selected date,
                // or a selected date equal to the epoch.
                if (datePickerState != null) {
                    ZonedDateTime selectedDate = datePickerState.selectedDate;
                    // The epoch date stands for "no date selected"
                    if (selectedDate != null && !Intrinsics.areEqual(selectedDate, ZonedDateTime.ofInstant(Instant.EPOCH, AppComponent.get().getZoneId()))) {
                        // ISO_LOCAL_DATE writes year-month-day with no time or zone.
                        map.put(new AnalyticsKey("selectedDate"), selectedDate.format(DateTimeFormatter.ISO_LOCAL_DATE));
                    }
                }
                Screen.ScreenCompanion screenCompanion = Screen.Companion;
                String screenName = layoutData.analytics.screenName;
                Intrinsics.checkNotNullParameter(screenCompanion, "<this>");
                Intrinsics.checkNotNullParameter(screenName, "name");
                // The screen pairs the layout's screen name with the fixed value "schedule".
                Screen screen = new Screen(screenName, "schedule");
                output.track(new ScreenChange(screen, map));
            }
        }
        // Reached for every action, tracked or not, and the state comes back unchanged.
        return ReducerResults.of(state);
    }
}
