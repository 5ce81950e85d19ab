package app.ticketing.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import location2.RegionListener;
import coroutines.CoroutineContexts;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl;
import schedule.ScheduleSource;
import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.lorroren.filtering.FilteringHandler;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlin.Unit;
import app.content3.ProjectTagProvider;
import registry.FactoryDefinition;
import scope.ComponentContext;
import di.ComponentProvider;
import reflect.ClassKey;
import kotlinx.coroutines.CoroutineDispatcher;
import android.content.Context;
import app.installation.LocalStorageResolver;
import performerdata.PerformerRepository;
import performers.PerformersViewModel;
import app.translation.TextTranslator;
import app.maps3.MapsRepository;
import widgets2.WidgetProvider;
import favorites.MutableFavoriteIds;
import activity.ContentSource;
import di.AppComponent;
import permissions.PermissionManager;
import app.inbox.NotificationsFetcher;
import com.allevan.lorroren.inbox.NotificationsViewModel;
import app.di.PlaceholderModule;
import content.ContentRepository;
import collections.CollectionsRepository;
import locations.LocationRepository;
import mylocations.MyLocationsViewModel;
import settings.SettingsStore;
import activities.ActivitiesAutomation;
import logging.Logger;

// The lambda kinds R8 merged into ModuleBindings whose owners (LocationModule, the activities
// modules)
// are left out of the build; moved here until those owners come in. ModuleBindings keeps
// kind 0 (TicketingModule's ticket provider factory), kind 1 (PerformersFeatureModule's performer
// service), kind 2 (LocalStorageModule's query condition), kind 4 (InboxAssembly), kind 5
// (LocationDetailModule's view model), kind 6 (AccountDeletionModule's view model), kind 7
// (WidgetCollectionModule's configuration holder), kind 8
// (CoreModule's single-thread scope) and its default.
// Kind 9 (EventModule's activities list view model) is back in ModuleBindings.
final class ModuleBindingsUnusedKinds {
    static Object create(int kind, Object obj, Object obj2) {
        switch (kind) {
            case 3:
                ComponentContext bindSingleton = (ComponentContext) obj;
                FactoryDefinition it4 = (FactoryDefinition) obj2;
                Intrinsics.checkNotNullParameter(bindSingleton, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter(it4, "it");
                Context context = (Context) e0_2.g(bindSingleton.resolve(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                PermissionManager permissionManager = (PermissionManager) e0_2.g(bindSingleton.resolve(Reflection.getOrCreateKotlinClass(PermissionManager.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                ClassKey keyOf = Reflection.getOrCreateKotlinClass(RegionListener.class);
                Unit qualifier = Unit.INSTANCE;
                // Most dependencies use the default qualifier, but the coroutine scope is looked
                // up under "singleThreadScope". That name must match the qualifier under which
                // kind 8's scope is registered.
                return new LocationRepository(context, permissionManager, (RegionListener) e0_2.g(bindSingleton.resolve(keyOf, qualifier, new FactoryDefinition(new Object[0]))), (PlaceholderModule) e0_2.g(bindSingleton.resolve(Reflection.getOrCreateKotlinClass(PlaceholderModule.class), qualifier, new FactoryDefinition(new Object[0]))), (ProjectTagProvider) e0_2.g(bindSingleton.resolve(Reflection.getOrCreateKotlinClass(ProjectTagProvider.class), qualifier, new FactoryDefinition(new Object[0]))), (CollectionsRepository) e0_2.g(bindSingleton.resolve(Reflection.getOrCreateKotlinClass(CollectionsRepository.class), qualifier, new FactoryDefinition(new Object[0]))), (TextTranslator) e0_2.g(bindSingleton.resolve(Reflection.getOrCreateKotlinClass(TextTranslator.class), qualifier, new FactoryDefinition(new Object[0]))), new ComponentProvider<LocalStorageResolver>(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), bindSingleton, qualifier), (CoroutineScope) e0_2.g(bindSingleton.resolve(Reflection.getOrCreateKotlinClass(CoroutineScope.class), "singleThreadScope", new FactoryDefinition(new Object[0]))));
            case 10:
                ComponentContext bindAutomation = (ComponentContext) obj;
                FactoryDefinition it10 = (FactoryDefinition) obj2;
                Intrinsics.checkNotNullParameter(bindAutomation, "$this$bindAutomation");
                Intrinsics.checkNotNullParameter(it10, "it");
                // Both the "MyActivities" and "MySchedule" sets are injected, so those qualifiers
                // must both be registered before this binding is resolved.
                return new ActivitiesAutomation((MutableFavoriteIds) e0_2.g(bindAutomation.resolve(Reflection.getOrCreateKotlinClass(MutableFavoriteIds.class), "MyActivities", new FactoryDefinition(new Object[0]))), (MutableFavoriteIds) e0_2.g(bindAutomation.resolve(Reflection.getOrCreateKotlinClass(MutableFavoriteIds.class), "MySchedule", new FactoryDefinition(new Object[0]))), (ScheduleSource) e0_2.g(bindAutomation.resolve(Reflection.getOrCreateKotlinClass(ScheduleSource.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))), (Logger) e0_2.g(bindAutomation.resolve(Reflection.getOrCreateKotlinClass(Logger.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))));
            // Every kind outside 0 to 10, including negative values, falls through to this
            // binding, so a typo in a kind never fails here.
            default:
                return null;
        }
    }
}
