/*
 * Supplies a new TimeSlotFlowSource on every create call, built over the schedule data source
 * resolved from the given component scope.
 */
package com.allevan.event.scheduleItem;

import app.schedule.data.ScheduleDataSource;
import com.google.android.gms.internal.measurement.e0_2;
import functions.BindingFactory;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import registry.FactoryDefinition;
import schedule.TimeSlotFlowSource;
import scope.ComponentContext;

/**
 * Builds the loader of a schedule item's time slot (the detail screen's day and time) over the
 * schedule data source.
 */
public final class TimeSlotFlowSourceProvider implements BindingFactory {
    @Override
    public final Object create(Object $this$bindProvider, Object it) {
        ComponentContext scope = (ComponentContext) $this$bindProvider;
        Intrinsics.checkNotNullParameter(scope, "<this>");
        // The receiver argument is cast to ComponentContext and the second argument is ignored;
        // the data source is looked up by its Kotlin class with an empty parameter list.
        ScheduleDataSource dataSource = (ScheduleDataSource) e0_2.g(scope.resolve(Reflection.getOrCreateKotlinClass(ScheduleDataSource.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
        return new TimeSlotFlowSource(dataSource);
    }
}
