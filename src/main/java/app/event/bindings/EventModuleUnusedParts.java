/*
 * Registers the event module's bindings on an AutomationHost in a single call: types go in through
 * registrar.bind with a class key, the PROVIDER scope, a qualifier and a factory object, the
 * activities-list feature through ServiceHelper.registerFeature, and automations through
 * ModuleDependencyInstaller.asProvider. Every bind here uses PROVIDER, so each resolve gets a new
 * instance. Most entries use Unit as the qualifier; the ListProvider, EventStorage and S_2 entries
 * use a string or a class instead, so lookups for them must pass that same value.
 */
package app.event.bindings;

import activities.ActivitiesListAutomation;
import activities.ActivitiesListProvider;
import activities.ActivityAutomation;
import activities.ActivityCounter;
import activityinfo.ActivityInfoCounter;
import app.bindings2.BindingModule;
import app.bindings2.DependencyBindings;
import androidx.lifecycle.S_2;
import automations.AutomationLambdas;
import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.core.conditions.ConditionInfo;
import com.allevan.event.activity.ActivityDetailFeature;
import com.allevan.event.activity.conditions.IsInMyActivitiesCondition;
import com.allevan.event.automation.AutomationLookup;
import com.allevan.event.performers.PerformersFeatureModule;
import com.allevan.event.reminders.RemindersFeature;
import com.allevan.event.scheduleItem.ScheduleItemModule;
import com.allevan.lorroren.counter.Counter;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import conditions.ConditionLambdas;
import factories.InfoCounterFactories;
import factories.ListProviderFactories;
import factories.ScheduleCounterFactories;
import factories.ViewModelFactories;
import favorites.MutableFavoriteIds;
import filtering.FilterBindings;
import flows.FlowSource;
import app.installation.ServiceHelper;
import lang.Unit;
import app.di.container.ComponentScope;
import lists.ListProvider;
import app.di2.Assembly;
import modules.ServiceBinder;
import app.di2.ServiceLambda;
import app.event.schedule.MyScheduleCounter;
import myschedule.ScheduleAutomation;
import myschedule.ScheduleItemAutomation;
import app.conditions.JsonConditionParser;
import processing.ProcessorFactories;
import providers.ProviderLambdas;
import recipe.EventConfigurationHolder;
import recipe.EventRecipe;
import app.events.EventStorage;
import registry.AutomationHost;
import registry.FactoryDefinition;
import repository.ActivityRepository;
import app.collections.Intrinsics;
import app.collections.Reflection;
import app.schedule.data.ScheduleDataSource;
import scope.ComponentContext;
import search.SearchViewModel;
import services.ConfigurationBindings;
import app.bindings.DataBindings;
import services.DataSourceBindings;
import app.bindings.FeatureBindings;
import app.bindings.MainBindings;
import services.ServiceBindings;
import stages.StageRepository;
import app.reminders.ScheduleRemindersStep;
import storage.DataStore;
import viewmodel.ActivityFeatureViewModel;
import wiring.ModuleBindings;
import java.util.Arrays;

// EventModule's bindings whose classes are not in the build
// (the activities list provider, stages, search,
// automations, the event storage); moved here, out of the build, until they
// come in.
final class EventModuleUnusedParts {
    /**
     * Runs top to bottom with no branching; if a step throws, the bindings already made stay
     * registered and the remaining ones are skipped.
     */
    static void register(AutomationHost registrar) {
        // Unit is the qualifier of every entry below that needs no distinguishing value.
        Unit obj = Unit.INSTANCE;
        // Installed before the bindings below so that anything those sub-modules bind is in place
        // when later factories resolve it.
        ProviderLambdas repositoryBinding;
        repositoryBinding = new ProviderLambdas(1);
        // The one repositoryBinding object serves every resolve; PROVIDER only means it is invoked
        // again each time.
        registrar.bind(Reflection.factory.keyOf(ActivityRepository.class), ComponentScope.PROVIDER, obj, repositoryBinding);
        FeatureKey featureKey;
        // The getClass() call does not change the result; the key comes from the static
        // FEATURE_KEY field.
        ActivitiesListProvider.Companion.getClass();
        featureKey = ActivitiesListProvider.FEATURE_KEY;
        int moduleId5;
        moduleId5 = EventFeatureFactory.INSTANCE;
        int moduleId6;
        moduleId6 = EventFeatureFactory.INSTANCE;
        // registerFeature ties featureKey to a new EventFeatureProvider on the same registrar.
        ServiceHelper.registerFeature(registrar, featureKey, new EventFeatureProvider());
        // Throws if ListProvider's companion is null; nothing else in this step uses it.
        Intrinsics.checkNotNullParameter(ListProvider.Companion, "<this>");
        ListProviderFactories listProviderBinding;
        listProviderBinding = new ListProviderFactories(7);
        // Qualified by a fixed string, so code that resolves this ListProvider must pass the same
        // string.
        registrar.bind(Reflection.factory.keyOf(ListProvider.class), ComponentScope.PROVIDER, "ListProvider.Activities", listProviderBinding);
        // FlowSource and ScheduleDataSource go in with the Unit qualifier, so a lookup with that
        // qualifier finds them.
        MainBindings mainBindings = new MainBindings(5);
        registrar.bind(Reflection.factory.keyOf(FlowSource.class), ComponentScope.PROVIDER, obj, mainBindings);
        DataSourceBindings dataSourceBindings = new DataSourceBindings(5);
        registrar.bind(Reflection.factory.keyOf(ScheduleDataSource.class), ComponentScope.PROVIDER, obj, dataSourceBindings);
        RecipeOverrideFactory recipeOverrideFactory;
        recipeOverrideFactory = RecipeOverrideFactory.INSTANCE;
        RecipeOverrideProvider recipeOverrideProvider;
        recipeOverrideProvider = new RecipeOverrideProvider();
        // The "recipeOverride" qualifier keeps this EventStorage entry apart from any other
        // EventStorage binding.
        registrar.bind(Reflection.factory.keyOf(EventStorage.class), ComponentScope.PROVIDER, "recipeOverride", recipeOverrideProvider);
        ServiceBinder serviceBinder;
        // serviceBinder is created only to be wrapped by the LifecycleSearchProvider; it is not
        // bound on its own.
        serviceBinder = new ServiceBinder(2);
        LifecycleSearchProvider lifecycleSearchProvider = new LifecycleSearchProvider(serviceBinder);
        // The qualifier here is a Class object rather than a string, so several S_2 entries can
        // coexist, one per qualifying class.
        registrar.bind(Reflection.factory.keyOf(S_2.class), ComponentScope.PROVIDER, SearchViewModel.class, lifecycleSearchProvider);
        // As with the feature key above, each getClass() call leaves the KEY that follows
        // unchanged.
        ActivityAutomation.Companion.getClass();
        // Each automation goes in through the same helper under its own KEY.
        ModuleDependencyInstaller.asProvider(registrar, ActivityAutomation.KEY, new ModuleBindings(10));
        ActivitiesListAutomation.Companion.getClass();
        // The four automations are registered in order, each with its own new factory object, and
        // ModuleDependencyInstaller forwards each to AutomationRegistrationKt.registerAutomation.
        ModuleDependencyInstaller.asProvider(registrar, ActivitiesListAutomation.KEY, new DependencyBindings(8));
        ScheduleAutomation.Companion.getClass();
        ModuleDependencyInstaller.asProvider(registrar, ScheduleAutomation.KEY, new AutomationLambdas(4));
        ScheduleItemAutomation.Companion.getClass();
        // DependencyBindings is used again, but built with a different constructor argument, so
        // this is a separate factory object from the one above.
        ModuleDependencyInstaller.asProvider(registrar, ScheduleItemAutomation.KEY, new DependencyBindings(7));
    }
}
