package com.allevan.event.scheduleItem;

import app.events.EventConfigHolder;
import app.schedule.data.ScheduleDataSource;
import app.timezone.TimeZoneProvider;
import app.translation.TextTranslator;
import com.allevan.event.scheduleItem.viewmodel.ScheduleReducer;
import com.allevan.lorroren.filtering.FilteringHandler;
import com.allevan.lorroren.filtering.FilteringInfo;
import com.allevan.lorroren.navigation.route.RouteNavigator;
import com.google.android.gms.internal.measurement.e0_2;
import di.AppComponent;
import favorites.MutableFavoriteIds;
import functions.BindingFactory;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import metrics.ContentRepository;
import registry.FactoryDefinition;
import reminder.ReminderNavigation;
import scope.ComponentContext;
import viewmodel.ScheduleItemsViewModel;
import widgets2.WidgetProvider;

/**
 * Builds the schedule screen's view model over the first commit's ScheduleReducer, resolving the
 * reducer's services as BindingFactory2 kind 2 does for the first commit's ScheduleListViewModel
 * (which is not in the build): "MySchedule", the translator, the filtering handler of the layout's
 * modes (My Schedule first when its favourite config is active on load, each mode with its
 * filtering), the time zone, the schedule data source, the widget provider, the event
 * configuration, the router and the reminder navigation. Next to it, as kind 2 does, the
 * analytics reducer (app.schedule4.ScheduleReducer over the analytics output), which sends the
 * schedule's screen view and its taps (day, Next, add to and remove from My Schedule). The caller's
 * parameter is the screen's layout data.
 */
public final class ScheduleItemsViewModelProvider implements BindingFactory {
    @Override
    public final Object create(Object $this$bindViewModel, Object it) {
        ComponentContext scope = (ComponentContext) $this$bindViewModel;
        FactoryDefinition params = (FactoryDefinition) it;
        Intrinsics.checkNotNullParameter(scope, "$this$bindViewModel");
        Intrinsics.checkNotNullParameter(params, "params");
        ScheduleLayoutData layoutData = (ScheduleLayoutData) params.args[0];
        Unit unit = Unit.INSTANCE;
        FilteringHandler.Mode mode = layoutData.favoriteConfig != null && layoutData.favoriteConfig.getActiveOnLoad() ? FilteringHandler.Mode.MY_FAVORITES : FilteringHandler.Mode.DEFAULT;
        Map<FilteringHandler.Mode, FilteringInfo> filterings = new LinkedHashMap<>();
        filterings.put(FilteringHandler.Mode.DEFAULT, layoutData.filteringInfo);
        filterings.put(FilteringHandler.Mode.MY_FAVORITES, layoutData.favoriteConfig != null ? layoutData.favoriteConfig.getFiltering() : null);
        MutableFavoriteIds mySchedule = (MutableFavoriteIds) e0_2.g(scope.resolve(Reflection.getOrCreateKotlinClass(MutableFavoriteIds.class), "MySchedule", new FactoryDefinition(new Object[0])));
        TextTranslator textTranslator = (TextTranslator) e0_2.g(scope.resolve(Reflection.getOrCreateKotlinClass(TextTranslator.class), unit, new FactoryDefinition(new Object[0])));
        FilteringHandler filteringHandler = (FilteringHandler) e0_2.g(scope.resolve(Reflection.getOrCreateKotlinClass(FilteringHandler.class), unit, new FactoryDefinition(new Object[]{mode, filterings})));
        TimeZoneProvider timeZoneProvider = (TimeZoneProvider) e0_2.g(scope.resolve(Reflection.getOrCreateKotlinClass(TimeZoneProvider.class), unit, new FactoryDefinition(new Object[0])));
        ScheduleDataSource dataSource = (ScheduleDataSource) e0_2.g(scope.resolve(Reflection.getOrCreateKotlinClass(ScheduleDataSource.class), unit, new FactoryDefinition(new Object[0])));
        WidgetProvider widgetProvider = (WidgetProvider) e0_2.g(scope.resolve(Reflection.getOrCreateKotlinClass(WidgetProvider.class), unit, new FactoryDefinition(new Object[0])));
        EventConfigHolder eventConfigHolder = (EventConfigHolder) e0_2.g(scope.resolve(Reflection.getOrCreateKotlinClass(EventConfigHolder.class), unit, new FactoryDefinition(new Object[0])));
        RouteNavigator routeNavigator = (RouteNavigator) e0_2.g(scope.resolve(Reflection.getOrCreateKotlinClass(RouteNavigator.class), unit, new FactoryDefinition(new Object[0])));
        ReminderNavigation reminderNavigation = (ReminderNavigation) e0_2.g(scope.resolve(Reflection.getOrCreateKotlinClass(ReminderNavigation.class), unit, new FactoryDefinition(new Object[0])));
        ScheduleReducer reducer = new ScheduleReducer(dataSource, mySchedule, textTranslator, filteringHandler, eventConfigHolder, timeZoneProvider, widgetProvider, layoutData, routeNavigator, reminderNavigation);
        ContentRepository output = (ContentRepository) e0_2.g(scope.resolve(Reflection.getOrCreateKotlinClass(ContentRepository.class), unit, new FactoryDefinition(new Object[0])));
        app.schedule4.ScheduleReducer analytics = new app.schedule4.ScheduleReducer(output, filteringHandler, timeZoneProvider, layoutData);
        return new ScheduleItemsViewModel(reducer, analytics, filteringHandler, widgetProvider, textTranslator, mySchedule, AppComponent.instance().locale());
    }
}
