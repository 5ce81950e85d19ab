/*
 * Builds objects for a dependency-injection registry through one BindingFactory whose create
 * method switches on an int kind fixed at construction. Each branch casts the receiver to
 * ComponentContext and the parameters to FactoryDefinition, null-checks both, pulls its
 * dependencies from the context with resolve, and constructs the result. A lookup is keyed by a
 * Kotlin class plus a qualifier: Unit.INSTANCE for an unnamed binding, or a string name where
 * several bindings share a type. Every branch except kind 2 ignores the contents of its
 * FactoryDefinition. Kind 2 reads positional arguments and forwards two of them to a nested
 * lookup. Any kind outside 0 to 6 lands in the default branch.
 */
package app.di.bindings;

import functions.BindingFactory;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;

import com.google.android.gms.internal.measurement.e0_2;

import java.util.Arrays;

import kotlin.Unit;
import app.conditions.ConditionSetEvaluator;
import app.cache.EmptyConfiguration;
import features.FeatureResolver;
import registry.FactoryDefinition;
import app.content3.ProjectTagProvider;
import com.allevan.pelvalia.eventpass.initializer.EventPassInitializer;
import app.registration2.DefaultRegistrationConfiguration;
import scope.ComponentContext;
import app.badges2.BadgeStore;
import app.badges2.BadgesApiService;
import badges.BadgesProvider;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import layout.LayoutDataStore;
import app.installation.LocalStorageResolver;
import com.allevan.ticketing.ticketsscan.TicketsScanFeature;
import tickets.TicketProviderFactory;
import activities.ActivitiesViewModel;
import activity.ContentSource;
import app.schedule.data.ScheduleDataSource;
import app.translation.TextTranslator;
import favorites.MutableFavoriteIds;
import widgets2.WidgetCollectionLookup;
import widgets2.WidgetProvider;
import app.events.EventConfigHolder;
import app.list.store.StoreDependencies;
import app.redux.factory.StoreFactory;
import app.redux.store.CombinedReducer;
import app.timezone.TimeZoneProvider;
import com.allevan.event.scheduleItem.ScheduleLayoutData;
import com.allevan.event.scheduleItem.viewmodel.ScheduleListViewModel;
import com.allevan.event.scheduleItem.viewmodel.ScheduleReducer;
import com.allevan.event.scheduleItem.viewmodel.ScheduleState;
import com.allevan.lorroren.filtering.FilteringHandler;
import com.allevan.lorroren.navigation.route.RouteNavigator;
import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScopeKt;
import metrics.ContentRepository;
import reminder.ReminderNavigation;
import store.Reducer;
import store.Store;

/**
 * One factory class serving many bindings; the int kind picks which object create builds, so each
 * registration must pass the kind matching its case below; kind 7 is the default here, the other
 * kinds wait in BindingFactory2UnusedKinds (kind 4, the event pass feature, and kind 5, the layout
 * data store, and kind 1, the tickets screen, and kind 6, the activity detail's view model, and
 * kind 2, the schedule list's view model, are back).
 */
public final class BindingFactory2 implements BindingFactory {
    /**
     * Selects the branch of create and is set once, so one instance always builds the same kind of
     * object; each branch casts the receiver and the parameters to the types it expects.
     */
    public final int kind;

    /**
     * Accepts any int without checking; a value with no case of its own, such as 7 or -1, runs the
     * default branch rather than failing.
     */
    public BindingFactory2(int kind) {
        this.kind = kind;
    }

    /**
     * The receiver and parameters are cast before anything else, so an object of the wrong type
     * throws ClassCastException before any dependency is resolved. The Kotlin null checks then
     * throw if either argument is null.
     */
    @Override // functions.BindingFactory
    public final Object create(Object receiver, Object parameters) {
        switch (this.kind) {
            case 0: {
                ComponentContext bindSingleton = (ComponentContext) receiver;
                FactoryDefinition it = (FactoryDefinition) parameters;
                Intrinsics.checkNotNullParameter(bindSingleton, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter(it, "it");
                Unit unit = Unit.INSTANCE;
                // Each lookup here passes an empty FactoryDefinition, so the resolved binding gets
                // no runtime arguments. The resolve result is passed through e0_2.g and then cast,
                // so a binding of another type fails with ClassCastException.
                FeatureResolver featureResolver = (FeatureResolver) e0_2.g(bindSingleton.resolve(Reflection.getOrCreateKotlinClass(FeatureResolver.class), unit, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                EmptyConfiguration emptyConfiguration = (EmptyConfiguration) e0_2.g(bindSingleton.resolve(Reflection.getOrCreateKotlinClass(EmptyConfiguration.class), unit, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                SessionStateHolder sessionStateHolder = (SessionStateHolder) e0_2.g(bindSingleton.resolve(Reflection.getOrCreateKotlinClass(SessionStateHolder.class), unit, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                RootViewConfigurationHolder rootViewHolder = (RootViewConfigurationHolder) e0_2.g(bindSingleton.resolve(Reflection.getOrCreateKotlinClass(RootViewConfigurationHolder.class), unit, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                ProjectTagProvider projectTagProvider = (ProjectTagProvider) e0_2.g(bindSingleton.resolve(Reflection.getOrCreateKotlinClass(ProjectTagProvider.class), unit, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                ConditionSetEvaluator conditionSetEvaluator = (ConditionSetEvaluator) e0_2.g(bindSingleton.resolve(Reflection.getOrCreateKotlinClass(ConditionSetEvaluator.class), unit, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                // The qualifier "singleThreadScope" selects one named CoroutineScope binding; kind
                // 5 asks for the same named binding for its layout data store.
                CoroutineScope singleThreadScope = (CoroutineScope) e0_2.g(bindSingleton.resolve(Reflection.getOrCreateKotlinClass(CoroutineScope.class), "singleThreadScope", new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                // The constructor takes seven arguments, and the two holder types sit side by
                // side, so their order must match the RootLayoutManager parameter list.
                return new RootLayoutManager(featureResolver, emptyConfiguration, sessionStateHolder, rootViewHolder, projectTagProvider, conditionSetEvaluator, singleThreadScope);
            }
            case 2: {
                ComponentContext bindViewModel = (ComponentContext) receiver;
                FactoryDefinition params = (FactoryDefinition) parameters;
                Intrinsics.checkNotNullParameter(bindViewModel, "$this$bindViewModel");
                Intrinsics.checkNotNullParameter(params, "params");
                // Caller-supplied arguments are read by position: index 0 is the mode, 1 the map,
                // 2 the layout data and 3 the initial state. Fewer than four entries throws
                // ArrayIndexOutOfBoundsException, a value of the wrong type throws
                // ClassCastException, and entries past index 3 are ignored.
                Object[] args = params.args;
                FilteringHandler.Mode mode = (FilteringHandler.Mode) args[0];
                Map map = (Map) args[1];
                ScheduleLayoutData scheduleLayoutData = (ScheduleLayoutData) args[2];
                ScheduleState scheduleState = (ScheduleState) args[3];
                // The qualifier "MySchedule" picks the schedule favorites rather than the
                // "MyActivities" set that kind 6 also resolves.
                MutableFavoriteIds mutableFavoriteIds = (MutableFavoriteIds) e0_2.g(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(MutableFavoriteIds.class), "MySchedule", new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                Unit unit = Unit.INSTANCE;
                TextTranslator textTranslator = (TextTranslator) e0_2.g(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(TextTranslator.class), unit, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                // The filtering handler is created with the mode and map passed to this view model
                FilteringHandler filteringHandler = (FilteringHandler) e0_2.g(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(FilteringHandler.class), unit, new FactoryDefinition(Arrays.copyOf(new Object[]{mode, map}, 2))));
                TimeZoneProvider timeZoneProvider = (TimeZoneProvider) e0_2.g(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(TimeZoneProvider.class), unit, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                // Only two fields of StoreDependencies are used, effects and middleware, and both
                // are handed to the store factory below.
                StoreDependencies scheduleConfig = (StoreDependencies) e0_2.g(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(StoreDependencies.class), unit, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                ScheduleDataSource scheduleDataSource = (ScheduleDataSource) e0_2.g(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(ScheduleDataSource.class), unit, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                WidgetProvider widgetProvider = (WidgetProvider) e0_2.g(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(WidgetProvider.class), unit, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                EventConfigHolder eventConfigHolder = (EventConfigHolder) e0_2.g(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(EventConfigHolder.class), unit, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                RouteNavigator routeNavigator = (RouteNavigator) e0_2.g(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(RouteNavigator.class), unit, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                ReminderNavigation reminderNavigation = (ReminderNavigation) e0_2.g(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(ReminderNavigation.class), unit, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                // The reducer takes ten dependencies in a fixed order; scheduleLayoutData comes
                // straight from the caller's arguments and is also passed to the second reducer
                // and the view model.
                ScheduleReducer scheduleReducer = new ScheduleReducer(scheduleDataSource, mutableFavoriteIds, textTranslator, filteringHandler, eventConfigHolder, timeZoneProvider, widgetProvider, scheduleLayoutData, routeNavigator, reminderNavigation);
                ContentRepository contentAccess = (ContentRepository) e0_2.g(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(ContentRepository.class), unit, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                // Two reducer classes share the name ScheduleReducer, so the second is written
                // with its full package to tell them apart. The list holds the first one ahead of
                // the second, and CombinedReducer receives them in that order.
                List reducers = CollectionsKt.listOf(new Reducer[]{scheduleReducer, new app.schedule4.ScheduleReducer(contentAccess, filteringHandler, timeZoneProvider, scheduleLayoutData)});
                // The store starts from the caller-supplied scheduleState rather than a resolved
                // one, so each view model can begin from a different state.
                Store scheduleStore = StoreFactory.createStore(scheduleState, new CombinedReducer(reducers), scheduleConfig.effects, scheduleConfig.middleware);
                // A new scope on the main dispatcher is created on every call, so each view model
                // built here gets its own scope instead of a resolved shared one.
                CoroutineScope scopeContext = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
                // The view model receives the same favorites, translator, filtering handler, time
                // zone provider and layout data that went into the reducers, together with the
                // store and the scope built just above.
                return new ScheduleListViewModel(mutableFavoriteIds, textTranslator, filteringHandler, timeZoneProvider, scheduleLayoutData, scheduleStore, scopeContext);
            }
            case 1: {
                ComponentContext bindFeature = (ComponentContext) receiver;
                FactoryDefinition it = (FactoryDefinition) parameters;
                Intrinsics.checkNotNullParameter(bindFeature, "$this$bindFeature");
                Intrinsics.checkNotNullParameter(it, "it");
                Unit unit = Unit.INSTANCE;
                // The ticket provider factory, resolved without a name, is the only dependency of
                // the tickets scan feature.
                TicketProviderFactory ticketProviderFactory = (TicketProviderFactory) e0_2.g(bindFeature.resolve(Reflection.getOrCreateKotlinClass(TicketProviderFactory.class), unit, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                return new TicketsScanFeature(ticketProviderFactory);
            }
            case 6: {
                ComponentContext bindViewModel = (ComponentContext) receiver;
                FactoryDefinition it = (FactoryDefinition) parameters;
                Intrinsics.checkNotNullParameter(bindViewModel, "$this$bindViewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                Unit unit = Unit.INSTANCE;
                ContentSource contentSource = (ContentSource) e0_2.g(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(ContentSource.class), unit, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                ScheduleDataSource scheduleDataSource = (ScheduleDataSource) e0_2.g(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(ScheduleDataSource.class), unit, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                TextTranslator textTranslator = (TextTranslator) e0_2.g(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(TextTranslator.class), unit, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                // Both favorites sets have the same type and differ only by qualifier,
                // "MySchedule" here and "MyActivities" below. If they were swapped in the
                // constructor call, the code would still compile but would mix schedule and
                // activity favorites.
                MutableFavoriteIds scheduleFavorites = (MutableFavoriteIds) e0_2.g(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(MutableFavoriteIds.class), "MySchedule", new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                MutableFavoriteIds activityFavorites = (MutableFavoriteIds) e0_2.g(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(MutableFavoriteIds.class), "MyActivities", new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                WidgetProvider widgetProvider = (WidgetProvider) e0_2.g(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(WidgetProvider.class), unit, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                WidgetCollectionLookup widgetCollectionLookup = (WidgetCollectionLookup) e0_2.g(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(WidgetCollectionLookup.class), unit, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                // The widget lookup is resolved after the widget provider but passed before it, so
                // the argument order follows the ActivitiesViewModel constructor, not the order of
                // resolution.
                return new ActivitiesViewModel(contentSource, scheduleDataSource, textTranslator, scheduleFavorites, activityFavorites, widgetCollectionLookup, widgetProvider);
            }
            case 5: {
                ComponentContext bindProvider = (ComponentContext) receiver;
                FactoryDefinition it = (FactoryDefinition) parameters;
                Intrinsics.checkNotNullParameter(bindProvider, "$this$bindProvider");
                Intrinsics.checkNotNullParameter(it, "it");
                // The qualifier "LayoutDataLocalStorage" picks the local storage used for layout
                // data, out of any other LocalStorageResolver bindings.
                LocalStorageResolver localStorageResolver = (LocalStorageResolver) e0_2.g(bindProvider.resolve(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), "LayoutDataLocalStorage", new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                CoroutineScope singleThreadScope = (CoroutineScope) e0_2.g(bindProvider.resolve(Reflection.getOrCreateKotlinClass(CoroutineScope.class), "singleThreadScope", new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                // The layout data store is built from the named storage and the named
                // "singleThreadScope" scope.
                return new LayoutDataStore(localStorageResolver, singleThreadScope);
            }
            case 4: {
                ComponentContext bindFeature = (ComponentContext) receiver;
                FactoryDefinition it = (FactoryDefinition) parameters;
                Intrinsics.checkNotNullParameter(bindFeature, "$this$bindFeature");
                Intrinsics.checkNotNullParameter(it, "it");
                // The initializer has no dependencies; the receiver and parameters are still cast
                // and null-checked even though neither is used.
                return new EventPassInitializer();
            }
            case 3: {
                ComponentContext bindProvider = (ComponentContext) receiver;
                FactoryDefinition it = (FactoryDefinition) parameters;
                Intrinsics.checkNotNullParameter(bindProvider, "$this$bindProvider");
                Intrinsics.checkNotNullParameter(it, "it");
                Unit unit = Unit.INSTANCE;
                BadgesApiService badgesApiService = (BadgesApiService) e0_2.g(bindProvider.resolve(Reflection.getOrCreateKotlinClass(BadgesApiService.class), unit, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                BadgeStore badgesStore = (BadgeStore) e0_2.g(bindProvider.resolve(Reflection.getOrCreateKotlinClass(BadgeStore.class), unit, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                // The main dispatcher is taken straight from Dispatchers rather than resolved, so
                // this binding cannot be given another dispatcher through the context.
                CoroutineDispatcher coroutineDispatcher = Dispatchers.getMain();
                // The qualifier "badges" selects which String binding is used, and that string
                // becomes the provider's last constructor argument.
                String badges = (String) e0_2.g(bindProvider.resolve(Reflection.getOrCreateKotlinClass(String.class), "badges", new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                return new BadgesProvider(badgesApiService, badgesStore, coroutineDispatcher, badges);
            }
            // Covers every kind without its own case, including 7. The receiver is cast and
            // checked, and then a DefaultRegistrationConfiguration is created with no
            // dependencies.
            default: {
                ComponentContext bindSingleton = (ComponentContext) receiver;
                FactoryDefinition it = (FactoryDefinition) parameters;
                Intrinsics.checkNotNullParameter(bindSingleton, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter(it, "it");
                return new DefaultRegistrationConfiguration();
            }
        }
    }
}
