package app.di2;

import app.conditions.MetadataConditionFactory;
import app.content3.ProjectTagProvider;
import app.di.container.BindingKey;
import scope.ComponentContext;
import registry.FactoryDefinition;
import di.ComponentProvider;
import app.events.EventConfigHolder;
import tracking.EventProvider;
import app.events.EventProviderGroup;
import app.favorites.MutableFavoriteIds;
import app.installation.LocalStorageResolver;
import app.registration.KeyMatchPredicate;
import app.reminders.ScheduleRemindersService;
import app.schedule.data.ScheduleDataSource;
import app.service.ServiceContext;
import app.store.EventStore;
import app.timezone.TimeZoneProvider;
import app.translation.TextTranslator;
import android.content.Context;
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

// The kinds R8 merged into ServiceLambda whose owners (EventModule) are not in the build yet, or that
// nothing constructs (kind 4); moved here, out of the build, until they come in. ServiceLambda keeps
// kind 0 (AppModule's Json), kind 1 (ServiceModule's metrics service), kind 2 (ModuleRegistrar's
// secrets store) and the default (CommandsModule's command resolver).
final class ServiceLambdaUnusedKinds {
    static Object invoke(int kind, Object owner, Object p0, Object p1) {
        switch (kind) {
            case 3: {
                ComponentContext resolver = (ComponentContext) p0;
                FactoryDefinition it = (FactoryDefinition) p1;
                Intrinsics.checkNotNullParameter(resolver, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter(it, "it");
                Unit named = Unit.INSTANCE;
                Object[] contextArgs = new Object[0];
                // Uses the untagged Context binding, so this fails unless AppModule registered a
                // non-null context.
                Object context = e0_2.g(resolver.get(Reflection.getOrCreateKotlinClass(Context.class), named, new FactoryDefinition(Arrays.copyOf(contextArgs, 0))));
                ServiceContext serviceContextInstance = ServiceContext.getInstance((Context) context);
                Intrinsics.checkNotNullExpressionValue(serviceContextInstance, "getInstance(...)");
                Object[] scopeArgs = new Object[0];
                KClass klass = Reflection.getOrCreateKotlinClass(CoroutineScope.class);
                FactoryDefinition factoryDefinition = new FactoryDefinition(Arrays.copyOf(scopeArgs, 0));
                // Asks for the scope tagged "singleThreadScope"; an untagged CoroutineScope would
                // not satisfy this lookup.
                CoroutineScope scope = (CoroutineScope) e0_2.g(resolver.get(klass, "singleThreadScope", factoryDefinition));
                Object[] tagArgs = new Object[0];
                ProjectTagProvider tagProvider = (ProjectTagProvider) e0_2.g(resolver.get(Reflection.getOrCreateKotlinClass(ProjectTagProvider.class), named, new FactoryDefinition(Arrays.copyOf(tagArgs, 0))));
                Object[] timeZoneArgs = new Object[0];
                // LocalStorageResolver is wrapped in a ComponentProvider, so it is resolved only when
                // first used. Favorites come from the binding tagged "MySchedule".
                ScheduleRemindersService service = new ScheduleRemindersService(serviceContextInstance, scope, tagProvider, (TimeZoneProvider) e0_2.g(resolver.resolve(Reflection.getOrCreateKotlinClass(TimeZoneProvider.class), named, new FactoryDefinition(Arrays.copyOf(timeZoneArgs, 0)))), (TextTranslator) e0_2.g(resolver.resolve(Reflection.getOrCreateKotlinClass(TextTranslator.class), named, new FactoryDefinition(Arrays.copyOf(new Object[0], 0)))), (EventConfigHolder) e0_2.g(resolver.resolve(Reflection.getOrCreateKotlinClass(EventConfigHolder.class), named, new FactoryDefinition(Arrays.copyOf(new Object[0], 0)))), (ScheduleDataSource) e0_2.g(resolver.resolve(Reflection.getOrCreateKotlinClass(ScheduleDataSource.class), named, new FactoryDefinition(Arrays.copyOf(new Object[0], 0)))), new ComponentProvider(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), resolver, named), (EventStore) e0_2.g(resolver.resolve(Reflection.getOrCreateKotlinClass(EventStore.class), named, new FactoryDefinition(Arrays.copyOf(new Object[0], 0)))), (MutableFavoriteIds) e0_2.g(resolver.resolve(Reflection.getOrCreateKotlinClass(MutableFavoriteIds.class), "MySchedule", new FactoryDefinition(Arrays.copyOf(new Object[0], 0)))));
                return service;
            }
            case 4: {
                ComponentContext resolver = (ComponentContext) p0;
                FactoryDefinition it = (FactoryDefinition) p1;
                Intrinsics.checkNotNullParameter(resolver, "$this$bindProvider");
                Intrinsics.checkNotNullParameter(it, "it");
                // Provider scope: a new factory is made on every lookup.
                return new MetadataConditionFactory();
            }
        }
    }
}
