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
// build, or that nothing constructs (kinds 2, 8, 9 and the default Bootstrap); moved here, out
// of the build, until those owners come in. BindingFactory2 keeps kind 0 (the session manager) and
// kind 7 (the registration configuration) as its default, kind 3 (BadgesModule's badges repository),
// kind 1 (TicketsScanModule's tickets screen), kind 4 (the event pass feature), kind 5 (GarriRixRegistrar's layout data store)
// and kind 6 (the activity detail's view model).
final class BindingFactory2UnusedKinds {
    static Object create(int kind, Object receiver, Object parameters) {
        switch (kind) {
            case 2: {
                ComponentContext bindViewModel = (ComponentContext) receiver;
                FactoryDefinition params = (FactoryDefinition) parameters;
                Intrinsics.checkNotNullParameter(bindViewModel, "$this$bindViewModel");
                Intrinsics.checkNotNullParameter(params, "params");
                // Kind 2 reads four positional arguments, so the caller must pass at least mode,
                // map, layout data and state in this order; fewer throws
                // ArrayIndexOutOfBoundsException and a different order fails the casts.
                Object[] args = params.args;
                FilteringHandler.Mode mode = (FilteringHandler.Mode) args[0];
                Map map = (Map) args[1];
                ScheduleLayoutData scheduleLayoutData = (ScheduleLayoutData) args[2];
                ScheduleState scheduleState = (ScheduleState) args[3];
                // The "MySchedule" qualifier selects a distinct MutableFavoriteIds binding; an
                // unqualified lookup would use a different key.
                MutableFavoriteIds mutableFavoriteIds = (MutableFavoriteIds) e0_2.g(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(MutableFavoriteIds.class), "MySchedule", new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                Unit unit = Unit.INSTANCE;
                TextTranslator textTranslator = (TextTranslator) e0_2.g(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(TextTranslator.class), unit, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                // The filtering handler is created with the mode and map passed to this view model
                FilteringHandler filteringHandler = (FilteringHandler) e0_2.g(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(FilteringHandler.class), unit, new FactoryDefinition(Arrays.copyOf(new Object[]{mode, map}, 2))));
                TimeZoneProvider timeZoneProvider = (TimeZoneProvider) e0_2.g(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(TimeZoneProvider.class), unit, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                ScheduleConfig scheduleConfig = (ScheduleConfig) e0_2.g(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(ScheduleConfig.class), unit, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                ScheduleDataSource scheduleDataSource = (ScheduleDataSource) e0_2.g(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(ScheduleDataSource.class), unit, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                WidgetProvider widgetProvider = (WidgetProvider) e0_2.g(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(WidgetProvider.class), unit, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                EventConfigHolder eventConfigHolder = (EventConfigHolder) e0_2.g(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(EventConfigHolder.class), unit, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                RouteNavigator routeNavigator = (RouteNavigator) e0_2.g(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(RouteNavigator.class), unit, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                ReminderNavigation reminderNavigation = (ReminderNavigation) e0_2.g(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(ReminderNavigation.class), unit, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                ScheduleReducer scheduleReducer = new ScheduleReducer(scheduleDataSource, mutableFavoriteIds, textTranslator, filteringHandler, eventConfigHolder, timeZoneProvider, widgetProvider, scheduleLayoutData, routeNavigator, reminderNavigation);
                ContentAccess contentAccess = (ContentAccess) e0_2.g(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(ContentAccess.class), unit, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                // Reducers are listed with the schedule reducer first and the content reducer
                // second; the list order is what ReducerSource receives.
                List reducers = Lists.listOf(new Reducer[]{scheduleReducer, new ContentScheduleReducer(contentAccess, filteringHandler, timeZoneProvider, scheduleLayoutData)});
                // Filter and sort sources come from the resolved ScheduleConfig, while the
                // starting state is the one passed in as the fourth argument.
                ScheduleStore scheduleStore = ScheduleStoreFactory.create(scheduleState, new ReducerSource<>(reducers), scheduleConfig.filterSource, scheduleConfig.sortSource);
                // The view model's scope runs on the main dispatcher, unlike Bootstrap, whose
                // scope uses the io dispatcher.
                ScopeContext scopeContext = ScopeFactory.create(DispatcherSet.main);
                return new ScheduleListViewModel(mutableFavoriteIds, textTranslator, filteringHandler, timeZoneProvider, scheduleLayoutData, scheduleStore, scopeContext);
            }
            case 8: {
                ComponentContext bindCondition = (ComponentContext) receiver;
                FactoryDefinition it = (FactoryDefinition) parameters;
                Intrinsics.checkNotNullParameter(bindCondition, "$this$bindCondition");
                Intrinsics.checkNotNullParameter(it, "it");
                Unit unit = Unit.INSTANCE;
                // A ComponentProvider is passed instead of a resolved instance, so the
                // LocalStorageResolver is looked up through the provider when the condition uses
                // it rather than when it is built.
                ComponentProvider<LocalStorageResolver> localStorageResolverProvider = new ComponentProvider<>(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), bindCondition, unit);
                return new SinceLastPageCompletionCondition(localStorageResolverProvider);
            }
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
                return (RunConfiguration) ((StringDecoder) e0_2.g(AppComponent.get().resolve(Reflection.getOrCreateKotlinClass(StringDecoder.class), unit, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))))).decode(companion.serializer(), FileUtils.read(runConfigFile));
            }
            default: {
                ComponentContext bindSingleton = (ComponentContext) receiver;
                FactoryDefinition it = (FactoryDefinition) parameters;
                Intrinsics.checkNotNullParameter(bindSingleton, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter(it, "it");
                Unit unit = Unit.INSTANCE;
                // As in kind 8, the resolver is handed over as a provider, so Bootstrap can be
                // built before a LocalStorageResolver is resolved.
                ComponentProvider localStorageResolverProvider = new ComponentProvider<>(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), bindSingleton, unit);
                SettingsStore settingsStore = (SettingsStore) e0_2.g(bindSingleton.resolve(Reflection.getOrCreateKotlinClass(SettingsStore.class), unit, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                RemoteStateDispatcher remoteStateDispatcher = (RemoteStateDispatcher) e0_2.g(bindSingleton.resolve(Reflection.getOrCreateKotlinClass(RemoteStateDispatcher.class), unit, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                PelvaliaApi pelvaliaApi = (PelvaliaApi) e0_2.g(bindSingleton.resolve(Reflection.getOrCreateKotlinClass(PelvaliaApi.class), unit, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                DefaultRegistrationConfiguration defaultRegistrationConfiguration = (DefaultRegistrationConfiguration) e0_2.g(bindSingleton.resolve(Reflection.getOrCreateKotlinClass(DefaultRegistrationConfiguration.class), unit, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                ProjectTagProvider projectTagProvider = (ProjectTagProvider) e0_2.g(bindSingleton.resolve(Reflection.getOrCreateKotlinClass(ProjectTagProvider.class), unit, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                // Bootstrap gets a fresh scope on the io dispatcher each time this factory runs.
                ScopeContext scopeContext = ScopeFactory.create(DispatcherSet.io);
                ContentRepository contentRepository = (ContentRepository) e0_2.g(bindSingleton.resolve(Reflection.getOrCreateKotlinClass(ContentRepository.class), unit, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                Logger logger = (Logger) e0_2.g(bindSingleton.resolve(Reflection.getOrCreateKotlinClass(Logger.class), unit, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                return new Bootstrap(localStorageResolverProvider, settingsStore, remoteStateDispatcher, pelvaliaApi, defaultRegistrationConfiguration, projectTagProvider, scopeContext, contentRepository, logger);
            }
        }
    }
}
