/*
 * Builds container objects on demand: each invoke gets the resolver and a FactoryDefinition,
 * branches on the kind fixed at construction and returns a newly built object. Kinds 1 and 3 pull
 * their collaborators out of the resolver, while kind 0, kind 2 and the default read nothing from
 * it. The FactoryDefinition argument is only null-checked in every branch. AppModule uses kind 0
 * for its Json binding.
 */
package app.di2;

import scope.ComponentContext;
import registry.FactoryDefinition;
import kotlinx.serialization.json.JsonKt;
import app.logging.LoggerConfig;
import kotlinx.serialization.json.Json;

import app.di.container.BindingKey;
import app.registration.ServiceModule.KeyMatchPredicate;
import com.google.android.gms.internal.measurement.e0_2;
import java.util.ArrayList;
import java.util.Arrays;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import metrics.AggregateMetricsService;
import tracking.EventProvider;
import com.allevan.lorroren.commands.DefaultCommandResolver;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.secrets.SecretsStore;
import app.secrets.SecretsTable;
import java.util.Map;
import app.content3.ProjectTagProvider;
import di.ComponentProvider;
import app.events.EventConfigHolder;
import favorites.MutableFavoriteIds;
import app.installation.LocalStorageResolver;
import app.reminders.ScheduleRemindersService;
import app.schedule.data.ScheduleDataSource;
import androidx.work.impl.WorkManagerImpl;
import notifications2.NotificationPermissionProvider;
import app.timezone.TimeZoneProvider;
import app.translation.TextTranslator;
import android.content.Context;
import kotlin.Unit;

/**
 * Factory lambdas picked by kind: 0 builds the JSON decoder, 1 the event provider group, 2 the
 * secrets store, 3 the reminders service, 4 the metadata condition factory; any other value builds
 * the default command resolver. The build has kinds 0, 1, 2 and 3 (the event provider group is the
 * metrics service, AggregateMetricsService) and the default; kind 4 is in ServiceLambdaUnusedKinds.
 */
public final class ServiceLambda implements Function2 {
    /**
     * Chooses the branch in invoke; any value without its own case, such as 4 or a negative
     * number, takes the default branch and yields a DefaultCommandResolver.
     */
    public final int kind;

    public ServiceLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            // Builds ScheduleRemindersService from ten constructor arguments, all taken from the
            // resolver except the WorkManagerImpl derived from the Context.
            case 3: {
                // Casts rather than checks: the container must pass a ComponentContext first and a
                // FactoryDefinition second, or a ClassCastException is thrown.
                ComponentContext resolver = (ComponentContext) p0;
                FactoryDefinition it = (FactoryDefinition) p1;
                Intrinsics.checkNotNullParameter(resolver, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter(it, "it");
                Unit named = Unit.INSTANCE;
                Object[] contextArgs = new Object[0];
                // The Context is looked up with Unit.INSTANCE as its qualifier, the key AppModule
                // binds it under, and the WorkManagerImpl instance is then taken from it.
                Object context = e0_2.g(resolver.get(Reflection.getOrCreateKotlinClass(Context.class), named, new FactoryDefinition(Arrays.copyOf(contextArgs, 0))));
                WorkManagerImpl serviceContextInstance = WorkManagerImpl.getInstance((Context) context);
                Intrinsics.checkNotNullExpressionValue(serviceContextInstance, "getInstance(...)");
                Object[] scopeArgs = new Object[0];
                KClass klass = Reflection.getOrCreateKotlinClass(CoroutineScope.class);
                FactoryDefinition factoryDefinition = new FactoryDefinition(Arrays.copyOf(scopeArgs, 0));
                // The coroutine scope is found by the string tag "singleThreadScope", not by Unit,
                // so a CoroutineScope binding under that exact tag is needed.
                CoroutineScope scope = (CoroutineScope) e0_2.g(resolver.get(klass, "singleThreadScope", factoryDefinition));
                Object[] tagArgs = new Object[0];
                ProjectTagProvider tagProvider = (ProjectTagProvider) e0_2.g(resolver.get(Reflection.getOrCreateKotlinClass(ProjectTagProvider.class), named, new FactoryDefinition(Arrays.copyOf(tagArgs, 0))));
                Object[] timeZoneArgs = new Object[0];
                // LocalStorageResolver is wrapped in a ComponentProvider, so it is resolved only when
                // first used. Favorites come from the binding tagged "MySchedule".
                ScheduleRemindersService service = new ScheduleRemindersService(serviceContextInstance, scope, tagProvider, (TimeZoneProvider) e0_2.g(resolver.resolve(Reflection.getOrCreateKotlinClass(TimeZoneProvider.class), named, new FactoryDefinition(Arrays.copyOf(timeZoneArgs, 0)))), (TextTranslator) e0_2.g(resolver.resolve(Reflection.getOrCreateKotlinClass(TextTranslator.class), named, new FactoryDefinition(Arrays.copyOf(new Object[0], 0)))), (EventConfigHolder) e0_2.g(resolver.resolve(Reflection.getOrCreateKotlinClass(EventConfigHolder.class), named, new FactoryDefinition(Arrays.copyOf(new Object[0], 0)))), (ScheduleDataSource) e0_2.g(resolver.resolve(Reflection.getOrCreateKotlinClass(ScheduleDataSource.class), named, new FactoryDefinition(Arrays.copyOf(new Object[0], 0)))), new ComponentProvider(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), resolver, named), (NotificationPermissionProvider) e0_2.g(resolver.resolve(Reflection.getOrCreateKotlinClass(NotificationPermissionProvider.class), named, new FactoryDefinition(Arrays.copyOf(new Object[0], 0)))), (MutableFavoriteIds) e0_2.g(resolver.resolve(Reflection.getOrCreateKotlinClass(MutableFavoriteIds.class), "MySchedule", new FactoryDefinition(Arrays.copyOf(new Object[0], 0)))));
                // Every call builds a new service; whether it is shared depends only on the scope
                // the binding was registered with.
                return service;
            }
            case 2: {
                ComponentContext resolver = (ComponentContext) p0;
                FactoryDefinition it = (FactoryDefinition) p1;
                Intrinsics.checkNotNullParameter(resolver, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter(it, "it");
                Map<String, String> secrets = SecretsTable.secrets;
                // The same static SecretsTable map reference is passed to every store built here;
                // nothing is read from the resolver.
                return new SecretsStore(secrets);
            }
            case 1: {
                ComponentContext resolver = (ComponentContext) p0;
                FactoryDefinition it = (FactoryDefinition) p1;
                Intrinsics.checkNotNullParameter(resolver, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter(it, "it");
                Object[] noArgs = new Object[0];
                KClass providerClass = Reflection.getOrCreateKotlinClass(EventProvider.class);
                // Collects every binding whose key KeyMatchPredicate accepts for EventProvider, so
                // providers are found by type rather than listed by hand.
                Iterable bindingsIterable = resolver.findBindings(new KeyMatchPredicate(providerClass));
                ArrayList providers = new ArrayList<>();
                for (BindingKey binding : (Iterable<BindingKey>) bindingsIterable) {
                    KClass klass = binding.klass;
                    FactoryDefinition argsDefinition = new FactoryDefinition(Arrays.copyOf(noArgs, 0));
                    // Each match is resolved under its own class and tag, and the list keeps the
                    // order findBindings yields; with no matches the service is still built over
                    // an empty list.
                    providers.add((EventProvider) e0_2.g(resolver.get(klass, binding.tag, argsDefinition)));
                }
                // A fresh scope on the Default dispatcher is created on every call and handed to
                // the service; nothing here keeps or cancels it.
                CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
                return new AggregateMetricsService(providers, scope);
            }
            case 0: {
                ComponentContext resolver = (ComponentContext) p0;
                FactoryDefinition it = (FactoryDefinition) p1;
                Intrinsics.checkNotNullParameter(resolver, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter(it, "it");
                // Only dereferences Json.Default, so a null would throw here; it has no other
                // effect.
                Json.Default.getClass();
                // Gives the decoder its own configuration (LoggerConfig kind 0 sets up the Json
                // builder), so it does not depend on any other binding in the container.
                return JsonKt.Json(Json.Default, new LoggerConfig(0));
            }
            // Ignores the resolver after the null checks and returns a new DefaultCommandResolver
            // on each call.
            default: {
                ComponentContext resolver = (ComponentContext) p0;
                FactoryDefinition it = (FactoryDefinition) p1;
                Intrinsics.checkNotNullParameter(resolver, "$this$bindProvider");
                Intrinsics.checkNotNullParameter(it, "it");
                return new DefaultCommandResolver();
            }
        }
    }
}
