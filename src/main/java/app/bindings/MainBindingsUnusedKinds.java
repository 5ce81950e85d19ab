/*
 * Builds one of three objects for a dependency container, chosen by an integer variant: a remote
 * repository backed by the API configuration, an onboarding flow, or a content selector. Each
 * branch checks that its two arguments are not null, resolves the untagged dependencies it needs
 * from the given context, and constructs a new result on each call. Only variant 6 reads the
 * caller-supplied parameters; variants 5 and 7 ignore them. Any other variant throws.
 */
package app.bindings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.installation.LocalStorageResolver;
import app.solsaria.NorriTia;

import api.ApiConfig;

import badges.UserBadgesHolder;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.core.content.initialcontent.RunConfiguration;
import com.allevan.core.content.manager.ContentSelector;
import com.allevan.event.scheduleItem.conditions.IsInMyScheduleCondition;
import com.allevan.lorroren.counter.CounterResolver;
import com.allevan.lorroren.navigation.route.RouteResolver;
import com.allevan.lorroren.onboarding.OnboardingContext;
import com.allevan.ticketing.providers.calrerel.conditions.CalrerelLoggedInCondition;

import kotlin.Unit;

import counter.CounterSource;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl;

import favorites.MutableFavoriteIds;

import functions.BindingFactory;

import holders.CounterHolder;

import app.inbox.InboxNotificationsApi;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import logging.Logger;

import navigation.NavigationContext;

import network.ServiceFactory;

import onboarding.OnboardingFlow;

import registry.FactoryDefinition;

import reflection.ClassKey;

import remote.RemoteRepository;

import scope.ComponentContext;
import di.ComponentProvider;

import selection.SelectionViewModel;

import settings.AppSettings;

/**
 * The kinds of MainBindings whose owners are not in the build: the project selection view model, the remote repository (EventModule), and the onboarding flow;
 * left out until they come in.
 */
final class MainBindingsUnusedKinds {
    /**
     * Only variants 5, 6 and 7 are accepted. Variant 4, for example, falls out of the switch and
     * reaches the exception at the end.
     */
    static Object invoke(int variant, ComponentContext context, FactoryDefinition params) {
        switch (variant) {
            case 5: {
                Intrinsics.checkNotNullParameter(context, "$this$bindProvider");
                Intrinsics.checkNotNullParameter(params, "it");
                // Each lookup asks for one type with Unit as the tag and a new empty
                // FactoryDefinition, so the dependency's own factory gets no arguments.
                ApiConfig apiConfig = (ApiConfig) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(ApiConfig.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                // The dispatcher comes directly from Dispatchers.getIO() rather than from the
                // context, so no binding can replace it.
                return new RemoteRepository(apiConfig, Dispatchers.getIO());
            }
            case 6: {
                Intrinsics.checkNotNullParameter(context, "$this$bindProvider");
                Intrinsics.checkNotNullParameter(params, "params");
                // The route resolver, navigation context and settings are resolved before the
                // parameters are read, so a missing binding fails before the parameter access is
                // reached.
                RouteResolver routeResolver = (RouteResolver) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(RouteResolver.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                NavigationContext navigationContext = (NavigationContext) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(NavigationContext.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                AppSettings settings = (AppSettings) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(AppSettings.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                // Unlike the other cases, this one needs a caller-supplied argument: the
                // onboarding context must be the first value in the parameters, or the array
                // access or cast fails.
                OnboardingContext onboardingContext = (OnboardingContext) params.values[0];
                // Storage is passed as a lazy provider while the other dependencies are resolved
                // eagerly at construction.
                ClassKey storageKey = Reflection.getOrCreateKotlinClass(LocalStorageResolver.class);
                // The provider is built from the type key, this context and Unit as the tag, which
                // is the same tag the eager lookups use.
                ComponentProvider<LocalStorageResolver> storage = new ComponentProvider<>(storageKey, context, Unit.INSTANCE);
                // The logger is resolved last, after the storage provider has been created.
                Logger logger = (Logger) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(Logger.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                return new OnboardingFlow(routeResolver, navigationContext, settings, storage, onboardingContext, logger);
            }
            case 7: {
                Intrinsics.checkNotNullParameter(context, "$this$bindProvider");
                Intrinsics.checkNotNullParameter(params, "it");
                // Only the integer value from the run configuration is kept, so later changes to
                // that configuration object do not reach the selector.
                int value = ((RunConfiguration) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(RunConfiguration.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])))).config.value;
                // The selector gets a plain int copied at construction time, not the
                // RunConfiguration itself.
                return new ContentSelector(value);
            }
        }
        // Reached only when no case matches. The message carries the rejected value, for example
        // "Unknown variant: 4".
        throw new IllegalArgumentException("Unknown variant: " + variant);
    }
}
