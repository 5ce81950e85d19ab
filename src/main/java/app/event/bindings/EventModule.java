/*
 * Registers the event feature's bindings with an AutomationHost and then starts the reminders
 * step. register installs the schedule-item and performers modules. It then binds conditions,
 * counters, repositories, view models, features and search providers, each under a type, a
 * ComponentScope and a qualifier that may be Unit, a string, a view-model class or a typed key.
 * resolveDependencies relies on the ScheduleRemindersStep binding that register adds, so it must
 * run after register.
 */
package app.event.bindings;

import kotlin.Unit;
import com.google.android.gms.internal.measurement.e0_2;
import java.util.Arrays;
import registry.FactoryDefinition;
import app.di.container.ComponentScope;
import app.di2.Assembly;
import com.allevan.event.performers.PerformersFeatureModule;
import com.allevan.event.performers.conditions.IsInMyPerformersCondition;
import com.allevan.core.conditions.ConditionInfo;
import app.conditions.JsonConditionParser;
import providers.ProviderLambdas;
import com.allevan.event.scheduleItem.ScheduleItemModule;
import app.permissions.BindingFactory;
import app.events.EventConfigHolder;
import recipe.EventRecipe;
import registry.AutomationHost;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import scope.ComponentContext;
import app.bindings.ServiceBindings2;
import app.bindings.DataBindings;
import app.bindings.FeatureBindings;
import event.stage.repository.StageRepository;
import database.EventDatabaseSource;
import activity.ContentSource;
import androidx.lifecycle.ViewModel;
import app.installation.ServiceHelper;
import app.ticketing.di.ModuleBindings;
import com.allevan.event.activity.ActivitiesListFeature;
import com.allevan.event.activity.ActivityDetailFeature;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import viewmodel.ActivityViewModel;
import activities.ActivitiesViewModel;
import activities.MyActivitiesCounter;
import app.event.schedule.MyScheduleCounter;
import activityinfo.ActivityInfoCounter;
import bindings.FragmentDelegate;
import app.bindings2.BindingModule;
import com.allevan.lorroren.counter.Counter;
import com.allevan.event.activity.conditions.IsInMyActivitiesCondition;
import favorites.MutableFavoriteIds;
import com.allevan.event.automation.AutomationLookup;
import com.allevan.event.reminders.RemindersFeature;
import app.di2.ServiceLambda;
import app.reminders.ScheduleRemindersStep;
import viewmodel.RemindersViewModel;
import reminder.ReminderNavigation;
import app.bindings.ServiceBindings;
import com.allevan.event.searchProvider.ActivitiesSearchProvider;
import com.allevan.event.searchProvider.PerformersSearchProvider;
import com.allevan.lorroren.search.logic.SearchProviderKey;
import app.search.parameterized.SearchProvider;

public final class EventModule implements Assembly {
    /**
     * Looks up ScheduleRemindersStep with Unit as qualifier, the same qualifier it is bound with
     * in register, and a FactoryDefinition built from an empty array, then calls onFinished on it.
     * A result of another type fails the cast with ClassCastException.
     */
    @Override
    public final void resolveDependencies(ComponentContext resolver) {
        Intrinsics.checkNotNullParameter(resolver, "resolver");
        ((ScheduleRemindersStep) e0_2.g(resolver.resolve(Reflection.getOrCreateKotlinClass(ScheduleRemindersStep.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))))).onFinished();
    }

    @Override
    public final void register(AutomationHost registrar) {
        // Bindings whose classes are not in the build yet wait in EventModuleUnusedParts.
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        registrar.install(new ScheduleItemModule());
        registrar.install(new PerformersFeatureModule());
        // The condition "Event.IsInMyPerformers": true for a performer in "MyPerformers".
        IsInMyPerformersCondition.Companion.getClass();
        ConditionInfo.Key condition2;
        condition2 = IsInMyPerformersCondition.KEY;
        ProviderLambdas performersConditionBinding;
        // ProviderLambdas kind 2 builds the performers condition parser;
        // MyPerformersConditionProvider adds only the null checks and the cast to
        // JsonConditionParser.
        performersConditionBinding = new ProviderLambdas(2);
        MyPerformersConditionProvider myPerformersConditionProvider;
        myPerformersConditionProvider = new MyPerformersConditionProvider(performersConditionBinding);
        // Bound under JsonConditionParser with IsInMyPerformersCondition.KEY as qualifier, so the
        // activities condition below shares the type and differs only by its key.
        registrar.bind(Reflection.getOrCreateKotlinClass(JsonConditionParser.class), ComponentScope.PROVIDER, condition2, myPerformersConditionProvider);
        // Unit is the qualifier for each binding below that has no string, class or key to tell it
        // apart.
        Unit obj = Unit.INSTANCE;
        DataBindings dataBindings = new DataBindings(5);
        FeatureBindings featureBindings = new FeatureBindings(6);
        // FeatureBindings kind 6 is the factory for StageRepository and DataBindings kind 5 the
        // factory for EventDatabaseSource, which is the SINGLETON of the pair.
        registrar.bind(Reflection.getOrCreateKotlinClass(StageRepository.class), ComponentScope.PROVIDER, obj, featureBindings);
        registrar.bind(Reflection.getOrCreateKotlinClass(EventDatabaseSource.class), ComponentScope.SINGLETON, obj, dataBindings);
        BindingFactory processorBinding;
        processorBinding = new BindingFactory(6);
        // EventDataProcessor must stay bound, because RecipeProvider resolves it to build the
        // EventRecipe.
        registrar.bind(Reflection.getOrCreateKotlinClass(EventDataProcessor.class), ComponentScope.PROVIDER, obj, processorBinding);
        RecipeFactory recipeFactory;
        // Reading INSTANCE here runs RecipeFactory's static initializer before the RecipeProvider
        // that calls it is registered.
        recipeFactory = RecipeFactory.INSTANCE;
        RecipeProvider provider;
        provider = new RecipeProvider();
        // The recipe is qualified by the string "recipe". RecipeProvider resolves both the
        // EventDataProcessor above and the EventConfigHolder bound near the end of this method.
        registrar.bind(Reflection.getOrCreateKotlinClass(EventRecipe.class), ComponentScope.PROVIDER, "recipe", provider);
        // ViewModel is bound three times in this method, told apart by the view-model class used
        // as qualifier. ActivityViewModel goes to ModuleBindings kind 9 through LifecycleProvider,
        // ActivitiesViewModel to BindingFactory2 kind 6 through LifecycleFeatureProvider, and
        // RemindersViewModel to a BindingFactory from Ob.
        ModuleBindings viewModelBindings = new ModuleBindings(9);
        LifecycleProvider lifecycleProvider = new LifecycleProvider(viewModelBindings);
        registrar.bind(Reflection.getOrCreateKotlinClass(ViewModel.class), ComponentScope.PROVIDER, ActivityViewModel.class, lifecycleProvider);
        app.di.bindings.BindingFactory2 featureViewModelBinding;
        featureViewModelBinding = new app.di.bindings.BindingFactory2(6);
        LifecycleFeatureProvider lifecycleFeatureProvider = new LifecycleFeatureProvider(featureViewModelBinding);
        registrar.bind(Reflection.getOrCreateKotlinClass(ViewModel.class), ComponentScope.PROVIDER, ActivitiesViewModel.class, lifecycleFeatureProvider);
        FeatureKey featureKey;
        ActivitiesListFeature.Companion.getClass();
        featureKey = ActivitiesListFeature.FEATURE_KEY;
        int moduleId3;
        moduleId3 = ActivityInfoFactory.INSTANCE;
        int moduleId4;
        moduleId4 = ActivityInfoFactory.INSTANCE;
        // The ActivitiesListFeature key maps to ActivityInfoProvider, which builds a new
        // ActivitiesListFeature on each create.
        ServiceHelper.registerFeature(registrar, featureKey, new ActivityInfoProvider());
        ActivityDetailFeature.Companion.getClass();
        // featureKey is reused for every registerFeature call, so it is reassigned just before
        // each one; the detail feature goes to ActivityFeatureProvider.
        featureKey = ActivityDetailFeature.FEATURE_KEY;
        int moduleId;
        moduleId = ActivityFeatureFactory.INSTANCE;
        int moduleId2;
        moduleId2 = ActivityFeatureFactory.INSTANCE;
        ServiceHelper.registerFeature(registrar, featureKey, new ActivityFeatureProvider());
        // The activities of the event database, read by the activities list and detail.
        registrar.bind(Reflection.getOrCreateKotlinClass(ContentSource.class), ComponentScope.SINGLETON, obj, new ContentSourceProvider());
        app.filtering.ServiceBindings favoritesBinding;
        favoritesBinding = new app.filtering.ServiceBindings(4);
        // The favorite-id set is a SINGLETON qualified by the string "MyActivities", built by
        // app.filtering.ServiceBindings kind 4.
        registrar.bind(Reflection.getOrCreateKotlinClass(MutableFavoriteIds.class), ComponentScope.SINGLETON, "MyActivities", favoritesBinding);
        // The condition "Event.IsInMyActivities": true for an activity in "MyActivities".
        IsInMyActivitiesCondition.Companion.getClass();
        ConditionInfo.Key condition;
        condition = IsInMyActivitiesCondition.KEY;
        app.assets.ModuleBindings conditionBinding;
        // app.assets.ModuleBindings kind 1 builds the activities condition parser. It shares the
        // JsonConditionParser type with the performers condition and differs only by
        // IsInMyActivitiesCondition.KEY.
        conditionBinding = new app.assets.ModuleBindings(1);
        MyActivitiesConditionProvider myActivitiesConditionProvider;
        myActivitiesConditionProvider = new MyActivitiesConditionProvider(conditionBinding);
        registrar.bind(Reflection.getOrCreateKotlinClass(JsonConditionParser.class), ComponentScope.PROVIDER, condition, myActivitiesConditionProvider);
        // The counter "Event.Counter.MyActivities": how many of "MyActivities" match a filter.
        MyActivitiesCounter.Companion.getClass();
        Counter.Key counter;
        counter = MyActivitiesCounter.KEY;
        BindingModule counterBinding;
        // The three counters are bound under Counter and told apart by key. Each factory is
        // wrapped in a provider that casts its result to Counter, so a wrong factory kind fails
        // only when the counter is built.
        counterBinding = new BindingModule(6);
        ActivityCounterProvider activityCounterProvider;
        activityCounterProvider = new ActivityCounterProvider(counterBinding);
        registrar.bind(Reflection.getOrCreateKotlinClass(Counter.class), ComponentScope.PROVIDER, counter, activityCounterProvider);
        // The counter "Event.Counter.MyPerformers": how many of "MyPerformers" match a filter.
        ActivityInfoCounter.Companion.getClass();
        Counter.Key counter2;
        counter2 = ActivityInfoCounter.KEY;
        app.di.bindings.BindingFactory infoCounterBinding;
        // app.di.bindings.BindingFactory kind 8 builds this counter; ActivityInfoCounterProvider
        // holds it as a Function2.
        infoCounterBinding = new app.di.bindings.BindingFactory(8);
        ActivityInfoCounterProvider activityInfoCounterProvider;
        activityInfoCounterProvider = new ActivityInfoCounterProvider(infoCounterBinding);
        registrar.bind(Reflection.getOrCreateKotlinClass(Counter.class), ComponentScope.PROVIDER, counter2, activityInfoCounterProvider);
        // The counter "Event.Counter.MySchedule": how many of "MySchedule" match a filter.
        MyScheduleCounter.Companion.getClass();
        Counter.Key counter3;
        counter3 = MyScheduleCounter.KEY;
        FragmentDelegate scheduleCounterBinding;
        // FragmentDelegate kind 6 builds the schedule counter through EventCounterProvider.
        scheduleCounterBinding = new FragmentDelegate(6);
        EventCounterProvider eventCounterProvider;
        eventCounterProvider = new EventCounterProvider(scheduleCounterBinding);
        registrar.bind(Reflection.getOrCreateKotlinClass(Counter.class), ComponentScope.PROVIDER, counter3, eventCounterProvider);
        app.di.BindingFactory automationBinding;
        // AutomationLookup is a SINGLETON built by app.di.BindingFactory kind 5.
        automationBinding = new app.di.BindingFactory(5);
        registrar.bind(Reflection.getOrCreateKotlinClass(AutomationLookup.class), ComponentScope.SINGLETON, obj, automationBinding);
        RemindersFeature.Companion.getClass();
        // Reminders use RemindersFeature.DEFAULT_KEY rather than a FEATURE_KEY field, and
        // RemindersFeatureProvider builds a new RemindersFeature on each create.
        featureKey = RemindersFeature.DEFAULT_KEY;
        int moduleId7;
        moduleId7 = RemindersFeatureFactory.INSTANCE;
        int moduleId8;
        moduleId8 = RemindersFeatureFactory.INSTANCE;
        ServiceHelper.registerFeature(registrar, featureKey, new RemindersFeatureProvider());
        ServiceLambda serviceLambda = new ServiceLambda(3);
        // This SINGLETON ScheduleRemindersStep is the object resolveDependencies later fetches and
        // calls onFinished on.
        registrar.bind(Reflection.getOrCreateKotlinClass(ScheduleRemindersStep.class), ComponentScope.SINGLETON, obj, serviceLambda);
        // The reminders selector's view model, built by Ob's BindingFactory kind 2.
        registrar.bind(Reflection.getOrCreateKotlinClass(ViewModel.class), ComponentScope.PROVIDER, RemindersViewModel.class, new Ob.BindingFactory(2));
        // The reminder prompt after the first add to My Schedule: ServiceBindings kind 7 builds the
        // ReminderNavigator.
        ServiceBindings serviceBindings = new ServiceBindings(7);
        registrar.bind(Reflection.getOrCreateKotlinClass(ReminderNavigation.class), ComponentScope.PROVIDER, obj, serviceBindings);
        ServiceBindings2 configurationBindings = new ServiceBindings2(5);
        // ServiceBindings2 kind 5 builds the EventConfigHolder singleton that RecipeProvider
        // resolves for the recipe.
        registrar.bind(Reflection.getOrCreateKotlinClass(EventConfigHolder.class), ComponentScope.SINGLETON, obj, configurationBindings);
        ActivitiesSearchProvider.Companion.getClass();
        SearchProviderKey searchProviderKey;
        searchProviderKey = ActivitiesSearchProvider.KEY;
        ActivitiesSearchProviderFactory activitiesSearchProviderFactory;
        // Reading INSTANCE initializes ActivitiesSearchProviderFactory ahead of any lookup;
        // ActivitiesSearchProviderProvider reads the same shared instance on each create.
        activitiesSearchProviderFactory = ActivitiesSearchProviderFactory.INSTANCE;
        ActivitiesSearchProviderProvider activitiesSearchProviderProvider;
        activitiesSearchProviderProvider = new ActivitiesSearchProviderProvider();
        // Both search providers are bound under SearchProvider and told apart by their
        // SearchProviderKey.
        registrar.bind(Reflection.getOrCreateKotlinClass(SearchProvider.class), ComponentScope.PROVIDER, searchProviderKey, activitiesSearchProviderProvider);
        PerformersSearchProvider.Companion.getClass();
        SearchProviderKey searchProviderKey2;
        searchProviderKey2 = PerformersSearchProvider.KEY;
        PerformersSearchProviderFactory performersSearchProviderFactory;
        // The performers search provider follows the same pattern, with a PerformerService in
        // place of the ContentSource.
        performersSearchProviderFactory = PerformersSearchProviderFactory.INSTANCE;
        PerformersSearchProviderProvider performersSearchProviderProvider;
        performersSearchProviderProvider = new PerformersSearchProviderProvider();
        registrar.bind(Reflection.getOrCreateKotlinClass(SearchProvider.class), ComponentScope.PROVIDER, searchProviderKey2, performersSearchProviderProvider);
    }
}
