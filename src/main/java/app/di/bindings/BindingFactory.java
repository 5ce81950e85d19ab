/*
 * Builds the objects behind dependency bindings, choosing by the integer variant fixed at
 * construction. Each invoke call gets a ComponentContext and a FactoryDefinition and null-checks
 * both. It then builds the object directly or first resolves its dependencies from the context by
 * Kotlin class, tag and argument array, passing each result through e0_2.g before the cast. A few
 * dependencies come from the global AppComponent or ProcessLifecycleOwner instead. Any variant
 * without its own case falls through to the deferred command service.
 */
package app.di.bindings;

import kotlin.jvm.internal.Reflection;
import app.di.container.BindingKey;
import registry.FactoryDefinition;
import scope.ComponentContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.ThreadPoolDispatcherKt;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.internal.measurement.e0_2;

import di.AppComponent;
import deferredcommand.CollectionQuery;
import deferredcommand.ConcreteDeferredCommandService;
import deferredcommand.DeferredCommand;
import app.installation.LocalStorageResolver;
import app.accounts.AccountProviderImpl;
import com.allevan.pelvalia.conditions.CustomAnswerCondition;
import com.allevan.pelvalia.survey.SurveyFeature;
import app.translation.TextTranslator;
import di.ComponentProvider;
import app.installation.JsonConfigurer;
import com.allevan.core.localstorage.AbstractLocalStorage;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import logging.Logger;
import settings.AppSettings;
import app.cache.EmptyConfiguration;
import app.conditions.ConditionSetEvaluator;
import onboarding.OnboardingShower;

import java.util.ArrayList;
import com.allevan.lorroren.filtering.FilteringHandler;
import favorites.MutableFavoriteIds;
import activityinfo.ActivityInfoCounter;
import kotlinx.serialization.json.JsonElement;
import locale.LocaleSettings;
import app.performers.PerformerService;
import viewmodel.PerformersListViewModel;
import widgets2.WidgetProvider;
import java.util.Locale;
import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Creates the instances for the dependency bindings; {@code variant} selects which one.
 */
public final class BindingFactory implements Function2 {
    /**
     * Fixed per instance: a factory built with 8 yields an ActivityInfoCounter on every call,
     * while one built with 1, 2, 5, 10 or any other unlisted number yields the deferred command
     * service.
     */
    public final int variant;

    public BindingFactory(int variant) {
        this.variant = variant;
    }

    /**
     * The receiver is the binding context used to resolve dependencies, and params carries the
     * call's arguments. The variants nothing constructs yet wait in BindingFactoryUnusedKinds.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object receiver, Object params) {
        int variant = this.variant;
        // A receiver that is not a ComponentContext, or params that is not a FactoryDefinition,
        // fails here with ClassCastException, before any null check runs.
        ComponentContext context = (ComponentContext) receiver;
        FactoryDefinition it = (FactoryDefinition) params;
        switch (variant) {
            case 0:
                // The string is only the label used in the exception message when the value is
                // null; it differs from case to case but the check is the same.
                Intrinsics.checkNotNullParameter(context, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter(it, "it");
                return new SessionStateHolder();
            case 3:
                Intrinsics.checkNotNullParameter(context, "$this$bindViewModel");
                Intrinsics.checkNotNullParameter(it, "params");
                // Resolved with the Unit tag and an empty argument copy; only FilteringHandler
                // below gets the caller's arguments.
                PerformerService performer = (PerformerService) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(PerformerService.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                Object[] args = it.args;
                // Arrays.copyOf gives the resolver its own array, so replacing elements in it
                // leaves it.args untouched.
                FilteringHandler filteringHandler = (FilteringHandler) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(FilteringHandler.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(args, args.length))));
                WidgetProvider widgetProvider = (WidgetProvider) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(WidgetProvider.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                TextTranslator textTranslator = (TextTranslator) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(TextTranslator.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                // Looked up under the tag "MyPerformers" rather than Unit, so a MutableFavoriteIds
                // bound under another tag is not picked; case 8 uses the same tag.
                MutableFavoriteIds mutableFavoriteIds = (MutableFavoriteIds) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(MutableFavoriteIds.class), "MyPerformers", new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                // The locale comes from the global AppComponent rather than the context, so the
                // view model gets whatever locale is current when this runs.
                LocaleSettings appComponent = AppComponent.get();
                Locale locale = appComponent.getLocale();
                return new PerformersListViewModel(performer, filteringHandler, widgetProvider, textTranslator, mutableFavoriteIds, locale);
            case 4:
                Intrinsics.checkNotNullParameter(context, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter(it, "it");
                // Reading the Companion static field makes sure AbstractLocalStorage is
                // initialized before the Json instance is built; the returned class is discarded.
                AbstractLocalStorage.Companion.getClass();
                return JsonKt.Json(Json.Default, new JsonConfigurer());
            case 6:
                Intrinsics.checkNotNullParameter(context, "$this$bindAccountProvider");
                Intrinsics.checkNotNullParameter(it, "it");
                Unit unit = Unit.INSTANCE;
                // Passes a ComponentProvider holding the class, the context and the Unit tag
                // instead of a resolved LocalStorageResolver; case 7 builds it the same way.
                return new AccountProviderImpl(new ComponentProvider<LocalStorageResolver>(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), context, unit));
            case 7:
                Intrinsics.checkNotNullParameter(context, "$this$bindCondition");
                Intrinsics.checkNotNullParameter(it, "it");
                Unit conditionUnit = Unit.INSTANCE;
                return new CustomAnswerCondition(new ComponentProvider<LocalStorageResolver>(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), context, conditionUnit));
            case 8:
                Intrinsics.checkNotNullParameter(context, "$this$bindCounter");
                Intrinsics.checkNotNullParameter(it, "it");
                // Precondition: args holds at least one element and the first is a JsonElement; an
                // empty array throws ArrayIndexOutOfBoundsException and any other type throws
                // ClassCastException.
                JsonElement json = (JsonElement) it.args[0];
                MutableFavoriteIds favoriteIds = (MutableFavoriteIds) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(MutableFavoriteIds.class), "MyPerformers", new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                // Unlike the default case, the Logger here is resolved from the context rather
                // than taken from AppComponent.
                return new ActivityInfoCounter(json, favoriteIds, (Logger) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(Logger.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0)))));
            case 9:
                Intrinsics.checkNotNullParameter(context, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter(it, "it");
                return new OnboardingShower((EmptyConfiguration) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(EmptyConfiguration.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0)))), (ConditionSetEvaluator) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(ConditionSetEvaluator.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0)))));
            case 11:
                Intrinsics.checkNotNullParameter(context, "$this$bindFeature");
                Intrinsics.checkNotNullParameter(it, "it");
                SurveyFeature surveyFeature = new SurveyFeature((TextTranslator) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(TextTranslator.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0)))), (LocalStorageResolver) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0)))));
                return surveyFeature;
            default:
                Intrinsics.checkNotNullParameter(context, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter(it, "it");
                ArrayList commands = new ArrayList<>();
                // Every key that the CollectionQuery matches for DeferredCommand is resolved with
                // its own class and tag, so tagged command bindings are included and list order
                // follows filterKeys; with no matches the service gets an empty list.
                for (BindingKey commandKey : (Iterable<BindingKey>) context.filterKeys(new CollectionQuery(Reflection.getOrCreateKotlinClass(DeferredCommand.class)))) {
                    commands.add((DeferredCommand) e0_2.g(context.resolve(commandKey.klass, commandKey.tag, new FactoryDefinition(Arrays.copyOf(new Object[0], 0)))));
                }
                LocalStorageResolver localStorageResolver = (LocalStorageResolver) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                // Taken from the global AppComponent, not from the context.
                Logger logger = AppComponent.get().getLogger();
                AppSettings appSettings = (AppSettings) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(AppSettings.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                LifecycleOwner lifecycleOwner = ProcessLifecycleOwner.get();
                // A new scope on the IO dispatcher is built each time this branch runs.
                CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
                // Also made per call: newSingleThreadContext starts its own thread named
                // DeferredCommandService, so two invocations yield two threads.
                ExecutorCoroutineDispatcher executor = ThreadPoolDispatcherKt.newSingleThreadContext("DeferredCommandService");
                return new ConcreteDeferredCommandService(commands, localStorageResolver, logger, appSettings, lifecycleOwner, scope, executor);
        }
    }
}
