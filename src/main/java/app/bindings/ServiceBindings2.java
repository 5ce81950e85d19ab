/*
 * Builds one object per call for a dependency container: the variant fixed in the constructor
 * picks a branch. That branch returns a badges initializer, a tickets condition, a configuration
 * holder or the IP location service. Three branches build their object with no dependencies from
 * the ComponentContext receiver, and only the default branch resolves several. No branch reads
 * parameters beyond its null check.
 */
package app.bindings;

import recipe.InterestsConfigurationHolder;
import app.events.EventConfigHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.content3.ContentRepository;
import app.installation.LocalStorageResolver;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.core.services.iplocation.ConcreteIPLocationService;

import kotlin.Unit;

import app.httpclient.APIProvider;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;


import functions.BindingFactory;

import iplocation.IPLocationConfigurationHolder;


import registry.FactoryDefinition;



import scope.ComponentContext;

import kotlinx.coroutines.CoroutineScope;
import com.allevan.pelvalia.badges.initializer.BadgesInitializer;
import com.allevan.ticketing.providers.calrerel.conditions.CalrerelTicketsCondition;
import kotlin.reflect.KClass;
import di.ComponentProvider;

/**
 * One factory class serves several bindings; the variant fixed at construction picks the object
 * invoke returns. The build has kind 0 (the Calrerel tickets condition), kind 1 (the interests configuration holder), kind 2 (the badges feature), kind 4 (the IP location service) and kind 5 (the event configuration holder), the others are in
 * ServiceBindings2UnusedKinds.
 */
public final class ServiceBindings2 implements BindingFactory {
    /**
     * Final per instance; 4 and every other value no case matches reach the default branch and
     * build the IP location service.
     */
    public final int variant;

    public ServiceBindings2(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        int variant = this.variant;
        ComponentContext context = (ComponentContext) receiver;
        FactoryDefinition params = (FactoryDefinition) parameters;
        switch (variant) {
            // This case has no braces because it declares no locals; each call returns a fresh
            // BadgesInitializer.
            case 2:
                Intrinsics.checkNotNullParameter(context, "$this$bindFeature");
                Intrinsics.checkNotNullParameter(params, "it");
                return new BadgesInitializer();
            case 0: {
                Intrinsics.checkNotNullParameter(context, "$this$bindCondition");
                Intrinsics.checkNotNullParameter(params, "it");
                KClass storageKey = Reflection.getOrCreateKotlinClass(LocalStorageResolver.class);
                // The condition gets a provider built from the class key, the context and Unit
                // rather than a resolved LocalStorageResolver.
                ComponentProvider<LocalStorageResolver> storage = new ComponentProvider<>(storageKey, context, Unit.INSTANCE);
                return new CalrerelTicketsCondition(storage);
            }
            case 1:
                Intrinsics.checkNotNullParameter(context, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter(params, "it");
                // Built with no arguments; whether only one instance exists depends on how the
                // container uses this factory, since each call here makes a new one.
                return new InterestsConfigurationHolder();
            case 5:
                Intrinsics.checkNotNullParameter(context, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter(params, "it");
                // Same shape as variant 1: no dependencies, and a new holder on every call.
                return new EventConfigHolder();
            default: {
                Intrinsics.checkNotNullParameter(context, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter(params, "it");
                Object companion = ConcreteIPLocationService.Companion;
                // The four dependencies are resolved in constructor order, each by class with Unit
                // as the qualifier.
                ContentRepository contentRepository = (ContentRepository) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(ContentRepository.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                APIProvider config = (APIProvider) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(APIProvider.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                LocalStorageResolver storage = (LocalStorageResolver) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                IPLocationConfigurationHolder base = (IPLocationConfigurationHolder) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(IPLocationConfigurationHolder.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                // A new scope on the IO dispatcher is made per service built, not resolved from
                // the context.
                CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
                return new ConcreteIPLocationService(contentRepository, config, storage, base, scope);
            }
        }
    }
}
