/*
 * Supplies the body of a provider-scoped binding. Kind 4 checks the resolving ComponentContext and
 * the FactoryDefinition for null and returns a fresh MetadataConditionFactory, and every other
 * kind returns null. Neither argument is used beyond the null checks, so the factory needs nothing
 * from the container.
 */
package app.di2;

import app.conditions.MetadataConditionFactory;
import app.di.container.BindingKey;
import scope.ComponentContext;
import registry.FactoryDefinition;
import tracking.EventProvider;
import app.events.EventProviderGroup;
import app.registration.KeyMatchPredicate;
import com.google.android.gms.internal.measurement.e0_2;
import java.util.ArrayList;
import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.CoroutineScope;
import app.json.JsonFactory;
import app.logging.LoggerFactory;

// The kind R8 merged into ServiceLambda that nothing constructs (kind 4); moved here, out of the
// build, until it comes in. ServiceLambda keeps kind 0 (AppModule's Json), kind 1 (ServiceModule's
// metrics service), kind 2 (ModuleRegistrar's secrets store), kind 3 (EventModule's reminders
// service) and the default (CommandsModule's command resolver).
final class ServiceLambdaUnusedKinds {
    /**
     * The owner argument is never read; only kind and the two parameters matter.
     */
    static Object invoke(int kind, Object owner, Object p0, Object p1) {
        switch (kind) {
            case 4: {
                ComponentContext resolver = (ComponentContext) p0;
                FactoryDefinition it = (FactoryDefinition) p1;
                Intrinsics.checkNotNullParameter(resolver, "$this$bindProvider");
                Intrinsics.checkNotNullParameter(it, "it");
                // Provider scope: a new factory is made on every lookup.
                return new MetadataConditionFactory();
            }
        }
        // Any kind other than 4 reaches here, so callers get null rather than an exception for an
        // unknown kind.
        return null;
    }
}
