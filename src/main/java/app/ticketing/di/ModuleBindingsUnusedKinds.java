/*
 * Builds the object for one binding kind from two untyped arguments, a component context and a
 * factory definition. Only kind 10 builds anything: an ActivitiesAutomation whose four
 * dependencies all come from the context's resolve. The two favourite-id sets are resolved by
 * their string qualifiers, and the schedule source and logger with Unit.INSTANCE in the
 * qualifier's place. Each resolve result passes through e0_2.g before it is cast to the
 * constructor's parameter type.
 */
package app.ticketing.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import coroutines.CoroutineContexts;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl;
import schedule.ScheduleSource;
import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.lorroren.filtering.FilteringHandler;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlin.Unit;
import registry.FactoryDefinition;
import scope.ComponentContext;
import di.ComponentProvider;
import reflect.ClassKey;
import kotlinx.coroutines.CoroutineDispatcher;
import app.installation.LocalStorageResolver;
import performerdata.PerformerRepository;
import performers.PerformersViewModel;
import app.translation.TextTranslator;
import app.maps3.MapsRepository;
import widgets2.WidgetProvider;
import favorites.MutableFavoriteIds;
import activity.ContentSource;
import di.AppComponent;
import app.inbox.NotificationsFetcher;
import com.allevan.lorroren.inbox.NotificationsViewModel;
import content.ContentRepository;
import mylocations.MyLocationsViewModel;
import settings.SettingsStore;
import activities.ActivitiesAutomation;
import logging.Logger;

// The lambda kinds R8 merged into ModuleBindings whose owners (the activities modules)
// are left out of the build; moved here until those owners come in. ModuleBindings keeps
// kind 0 (TicketingModule's ticket provider factory), kind 1 (PerformersFeatureModule's performer
// service), kind 2 (LocalStorageModule's query condition), kind 4 (InboxAssembly), kind 5
// (LocationDetailModule's view model), kind 6 (AccountDeletionModule's view model), kind 7
// (WidgetCollectionModule's configuration holder), kind 8
// (CoreModule's single-thread scope) and its default.
// Kind 9 (EventModule's activities list view model) and kind 3 (LocationModule's location
// service) are back in ModuleBindings.
final class ModuleBindingsUnusedKinds {
    /**
     * Each case casts obj and obj2 itself, so an argument of the wrong type fails with a
     * ClassCastException at the cast; a null passes the cast and is caught by the checks that
     * follow.
     */
    static Object create(int kind, Object obj, Object obj2) {
        // For example, create(10, context, definition) returns a new ActivitiesAutomation on every
        // call, while create(5, context, definition) returns null.
        switch (kind) {
            case 10:
                ComponentContext bindAutomation = (ComponentContext) obj;
                FactoryDefinition it10 = (FactoryDefinition) obj2;
                Intrinsics.checkNotNullParameter(bindAutomation, "$this$bindAutomation");
                // The four resolves run in argument order, MyActivities, MySchedule,
                // ScheduleSource, then Logger, each with its own FactoryDefinition built from an
                // empty array.
                Intrinsics.checkNotNullParameter(it10, "it");
                // Both the "MyActivities" and "MySchedule" sets are injected, so those qualifiers
                // must both be registered before this binding is resolved.
                return new ActivitiesAutomation((MutableFavoriteIds) e0_2.g(bindAutomation.resolve(Reflection.getOrCreateKotlinClass(MutableFavoriteIds.class), "MyActivities", new FactoryDefinition(new Object[0]))), (MutableFavoriteIds) e0_2.g(bindAutomation.resolve(Reflection.getOrCreateKotlinClass(MutableFavoriteIds.class), "MySchedule", new FactoryDefinition(new Object[0]))), (ScheduleSource) e0_2.g(bindAutomation.resolve(Reflection.getOrCreateKotlinClass(ScheduleSource.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))), (Logger) e0_2.g(bindAutomation.resolve(Reflection.getOrCreateKotlinClass(Logger.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))));
            // Every kind outside 0 to 10, including negative values, falls through to this
            // binding, so a typo in a kind never fails here.
            default:
                // Kinds 0 to 9 land here as well, so for them create returns null.
                return null;
        }
    }
}
