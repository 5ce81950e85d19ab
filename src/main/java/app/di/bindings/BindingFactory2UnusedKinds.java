/*
 * Builds one of three components for a kind number, given the caller's ComponentContext and a
 * FactoryDefinition: a page completion condition (8), a run configuration decoded from a bundled
 * asset (9), or, for every other number, a Bootstrap. Each branch casts and null-checks both
 * arguments, then resolves what it needs with the Unit tag and no parameters; the definition's
 * contents are never read. Kind 8 and the default hand the LocalStorageResolver over as a
 * ComponentProvider, while kind 9 reads and decodes a file on every call.
 */
package app.di.bindings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScope;
import coroutines.DispatcherSet;
import coroutines.ScopeFactory;
import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.core.content.initialcontent.RunConfiguration;
import com.allevan.event.scheduleItem.ScheduleLayoutData;
import com.allevan.event.scheduleItem.viewmodel.ScheduleListViewModel;
import com.allevan.event.scheduleItem.viewmodel.ScheduleReducer;
import com.allevan.event.scheduleItem.viewmodel.ScheduleState;
import com.allevan.lorroren.filtering.FilteringHandler;
import com.allevan.lorroren.navigation.route.RouteNavigator;
import com.allevan.lorroren.onboarding.pages.SinceLastPageCompletionCondition;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import activities.ActivitiesViewModel;
import app.badges2.BadgesApiService;
import badges.BadgesProvider;
import badges.BadgesStore;
import kotlin.Unit;
import bootstrap.Bootstrap;
import di.AppComponent;
import content.ContentAccess;
import activity.ContentSource;
import kotlinx.coroutines.CoroutineDispatcher;
import app.events.EventConfigHolder;
import favorites.MutableFavoriteIds;
import fileio.FileUtils;
import app.files.FileStore;
import lists.Lists;
import logging.Logger;
import registry.FactoryDefinition;
import project.ContentRepository;
import app.content3.ProjectTagProvider;
import reduction.ReducerSource;
import reduction.ScheduleStore;
import app.registration2.DefaultRegistrationConfiguration;
import reminder.ReminderNavigation;
import app.remotestate.RemoteStateDispatcher;
import scheduleconfig.ScheduleConfig;
import app.schedule.data.ScheduleDataSource;
import schedulereducers.ContentScheduleReducer;
import scope.ComponentContext;
import di.ComponentProvider;
import scopes.ScopeContext;
import serialization.StringDecoder;
import settings.SettingsStore;
import app.installation.LocalStorageResolver;
import store.Reducer;
import stores.ScheduleStoreFactory;
import app.modules.PelvaliaApi;
import app.timezone.TimeZoneProvider;
import app.translation.TextTranslator;
import widgets2.WidgetCollectionLookup;
import widgets2.WidgetProvider;

// The factory kinds R8 merged into BindingFactory2 whose case does not compile yet and whose
// constructors are not in the
// build, or that nothing constructs (kinds 8, 9 and the default Bootstrap); moved here, out
// of the build, until those owners come in. BindingFactory2 keeps kind 0 (the session manager) and
// kind 7 (the registration configuration) as its default, kind 3 (BadgesModule's badges repository),
// kind 1 (TicketsScanModule's tickets screen), kind 4 (the event pass feature), kind 5 (GarriRixRegistrar's layout data store)
// and kind 6 (the activity detail's view model) and kind 2 (the schedule list's view model).
final class BindingFactory2UnusedKinds {
    /**
     * Only 8 and 9 are matched; any other value, for example 0, 7 or -1, builds a Bootstrap, so an
     * unknown kind is never rejected.
     */
    static Object create(int kind, Object receiver, Object parameters) {
        switch (kind) {
            case 8: {
                // A receiver or definition of another type throws ClassCastException at these
                // casts, before the null checks.
                ComponentContext bindCondition = (ComponentContext) receiver;
                FactoryDefinition it = (FactoryDefinition) parameters;
                // The strings only label the exception thrown for a null argument; they take no
                // part in the lookups.
                Intrinsics.checkNotNullParameter(bindCondition, "$this$bindCondition");
                Intrinsics.checkNotNullParameter(it, "it");
                Unit unit = Unit.INSTANCE;
                // A ComponentProvider is passed instead of a resolved instance, so the
                // LocalStorageResolver is looked up through the provider when the condition uses
                // it rather than when it is built.
                ComponentProvider<LocalStorageResolver> localStorageResolverProvider = new ComponentProvider<>(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), bindCondition, unit);
                // A new condition is made on each call, holding only the provider.
                return new SinceLastPageCompletionCondition(localStorageResolverProvider);
            }
            // Because kind 9 ignores the receiver for its lookups, the same file is read whichever
            // component asks.
            case 9: {
                ComponentContext bindProvider = (ComponentContext) receiver;
                FactoryDefinition it = (FactoryDefinition) parameters;
                Intrinsics.checkNotNullParameter(bindProvider, "$this$bindProvider");
                Intrinsics.checkNotNullParameter(it, "it");
                // The companion supplies the serializer used to decode the copied run
                // configuration file; getClass is called only on it, so a missing companion fails
                // here rather than later in decode.
                RunConfiguration.Companion companion = RunConfiguration.Companion;
                companion.getClass();
                Unit unit = Unit.INSTANCE;
                // Unlike the other cases, kind 9 resolves FileStore and StringDecoder from
                // AppComponent.get() rather than from the receiver, so bindings
                // scoped to the receiver are not consulted here.
                File runConfigFile = ((FileStore) e0_2.g(AppComponent.get().resolve(Reflection.getOrCreateKotlinClass(FileStore.class), unit, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))))).copyAssetToCache("content/runConfig.json");
                // The text is decoded with the companion's serializer; nothing keeps the result,
                // so every call repeats the file step, read and decode.
                return (RunConfiguration) ((StringDecoder) e0_2.g(AppComponent.get().resolve(Reflection.getOrCreateKotlinClass(StringDecoder.class), unit, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))))).decode(companion.serializer(), FileUtils.read(runConfigFile));
            }
            default: {
                ComponentContext bindSingleton = (ComponentContext) receiver;
                FactoryDefinition it = (FactoryDefinition) parameters;
                Intrinsics.checkNotNullParameter(bindSingleton, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter(it, "it");
                // This one Unit value serves as the tag of every lookup in this branch, the
                // provider's included.
                Unit unit = Unit.INSTANCE;
                // As in kind 8, the resolver is handed over as a provider, so Bootstrap can be
                // built before a LocalStorageResolver is resolved.
                ComponentProvider localStorageResolverProvider = new ComponentProvider<>(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), bindSingleton, unit);
                // Unlike kind 9, these are resolved from the receiver, so bindings scoped to the
                // calling component take part.
                SettingsStore settingsStore = (SettingsStore) e0_2.g(bindSingleton.resolve(Reflection.getOrCreateKotlinClass(SettingsStore.class), unit, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                RemoteStateDispatcher remoteStateDispatcher = (RemoteStateDispatcher) e0_2.g(bindSingleton.resolve(Reflection.getOrCreateKotlinClass(RemoteStateDispatcher.class), unit, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                PelvaliaApi pelvaliaApi = (PelvaliaApi) e0_2.g(bindSingleton.resolve(Reflection.getOrCreateKotlinClass(PelvaliaApi.class), unit, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                DefaultRegistrationConfiguration defaultRegistrationConfiguration = (DefaultRegistrationConfiguration) e0_2.g(bindSingleton.resolve(Reflection.getOrCreateKotlinClass(DefaultRegistrationConfiguration.class), unit, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                // ProjectTagProvider is resolved before the scope is made, so a failure up to here
                // leaves no scope created.
                ProjectTagProvider projectTagProvider = (ProjectTagProvider) e0_2.g(bindSingleton.resolve(Reflection.getOrCreateKotlinClass(ProjectTagProvider.class), unit, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                // Bootstrap gets a fresh scope on the io dispatcher each time this factory runs.
                ScopeContext scopeContext = ScopeFactory.create(DispatcherSet.io);
                ContentRepository contentRepository = (ContentRepository) e0_2.g(bindSingleton.resolve(Reflection.getOrCreateKotlinClass(ContentRepository.class), unit, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                Logger logger = (Logger) e0_2.g(bindSingleton.resolve(Reflection.getOrCreateKotlinClass(Logger.class), unit, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                // Every call builds a new Bootstrap with its own scope; none of the resolved
                // services is kept here.
                return new Bootstrap(localStorageResolverProvider, settingsStore, remoteStateDispatcher, pelvaliaApi, defaultRegistrationConfiguration, projectTagProvider, scopeContext, contentRepository, logger);
            }
        }
    }
}
