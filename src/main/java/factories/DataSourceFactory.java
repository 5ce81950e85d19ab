/*
 * Factory callback that builds a ScheduleDataSource. It casts its receiver to the component
 * context, resolves the EventDatabaseSource bound there with no parameters, and pairs it with the
 * IO dispatcher.
 */
package factories;

import app.schedule.data.ScheduleDataSource;
import com.google.android.gms.internal.measurement.e0_2;
import database.EventDatabaseSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.Dispatchers;
import registry.FactoryDefinition;
import scope.ComponentContext;

/**
 * The schedule data source ScheduleItemModule binds (kind 4): the schedule's items read from the
 * event database source bound in the receiver, on the IO dispatcher.
 */
public final class DataSourceFactory implements Function2 {
    public final int kind;

    public DataSourceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        ComponentContext context = (ComponentContext) receiver;
        Intrinsics.checkNotNullParameter(context, "$this$bindProvider");
        // A null receiver or parameters, or parameters that are not a FactoryDefinition, throws
        // here before anything is resolved.
        Intrinsics.checkNotNullParameter((FactoryDefinition) parameters, "it");
        EventDatabaseSource source = (EventDatabaseSource) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(EventDatabaseSource.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
        return new ScheduleDataSource(source, Dispatchers.getIO());
    }
}
