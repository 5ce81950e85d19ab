package com.allevan.event.scheduleItem;

import app.schedule.data.ScheduleDataSource;
import app.translation.TextTranslator;
import com.allevan.lorroren.filtering.FilteringHandler;
import com.google.android.gms.internal.measurement.e0_2;
import di.AppComponent;
import favorites.MutableFavoriteIds;
import functions.BindingFactory;
import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import registry.FactoryDefinition;
import scope.ComponentContext;
import viewmodel.ScheduleItemsViewModel;
import widgets2.WidgetProvider;

/**
 * Builds the schedule list's view model over the schedule data source. The caller's parameters
 * (the screen's layout data) go to the filtering handler only; the rows are marked by the
 * "MySchedule" favourites; its empty message is the layout's; the locale is read from the app
 * component when the view model is built.
 */
public final class ScheduleItemsViewModelProvider implements BindingFactory {
    @Override
    public final Object create(Object $this$bindViewModel, Object it) {
        ComponentContext scope = (ComponentContext) $this$bindViewModel;
        FactoryDefinition params = (FactoryDefinition) it;
        Intrinsics.checkNotNullParameter(scope, "$this$bindViewModel");
        Intrinsics.checkNotNullParameter(params, "params");
        Unit unit = Unit.INSTANCE;
        ScheduleDataSource dataSource = (ScheduleDataSource) e0_2.g(scope.resolve(Reflection.getOrCreateKotlinClass(ScheduleDataSource.class), unit, new FactoryDefinition(new Object[0])));
        FilteringHandler filteringHandler = (FilteringHandler) e0_2.g(scope.resolve(Reflection.getOrCreateKotlinClass(FilteringHandler.class), unit, new FactoryDefinition(Arrays.copyOf(params.args, params.args.length))));
        WidgetProvider widgetProvider = (WidgetProvider) e0_2.g(scope.resolve(Reflection.getOrCreateKotlinClass(WidgetProvider.class), unit, new FactoryDefinition(new Object[0])));
        TextTranslator textTranslator = (TextTranslator) e0_2.g(scope.resolve(Reflection.getOrCreateKotlinClass(TextTranslator.class), unit, new FactoryDefinition(new Object[0])));
        MutableFavoriteIds mySchedule = (MutableFavoriteIds) e0_2.g(scope.resolve(Reflection.getOrCreateKotlinClass(MutableFavoriteIds.class), "MySchedule", new FactoryDefinition(new Object[0])));
        // the layout's empty message, when the parameters are the screen's layout data
        String emptyMessage = params.args.length > 0 && params.args[0] instanceof ScheduleLayoutData ? ((ScheduleLayoutData) params.args[0]).emptyMessage : null;
        return new ScheduleItemsViewModel(dataSource, filteringHandler, widgetProvider, textTranslator, mySchedule, emptyMessage, AppComponent.instance().locale());
    }
}
