/*
 * Its create method builds a ContentSourceImpl: it treats the first argument as the
 * ComponentContext, resolves an EventDatabaseSource from it with Unit as the qualifier and an
 * empty FactoryDefinition, passes the result through e0_2.g, and pairs it with
 * Dispatchers.getIO(). The second argument is ignored.
 */
package app.event.bindings;

import activity.ContentSourceImpl;
import com.google.android.gms.internal.measurement.e0_2;
import database.EventDatabaseSource;
import functions.BindingFactory;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.Dispatchers;
import registry.FactoryDefinition;
import scope.ComponentContext;

/**
 * Builds the content source of the activities over the event database; its queries run on the
 * background (IO) dispatcher.
 */
public final class ContentSourceProvider implements BindingFactory {
    @Override
    public final Object create(Object $this$singleton, Object it) {
        ComponentContext scope = (ComponentContext) $this$singleton;
        // A null context throws here, before anything is resolved.
        Intrinsics.checkNotNullParameter(scope, "<this>");
        EventDatabaseSource source = (EventDatabaseSource) e0_2.g(scope.resolve(Reflection.getOrCreateKotlinClass(EventDatabaseSource.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
        return new ContentSourceImpl(source, Dispatchers.getIO());
    }
}
