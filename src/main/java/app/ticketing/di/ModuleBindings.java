/*
 * Builds the objects behind dependency bindings: each ModuleBindings keeps a kind number fixed at
 * construction, and create builds the object for that kind from a ComponentContext and a
 * FactoryDefinition. Each branch rejects null arguments, resolves the constructor's dependencies
 * from that same context by class key and qualifier, and returns a repository, view model,
 * coroutine scope, resolver or holder. Some view models get the IO dispatcher for background work.
 * TicketingModule uses kind 0 for its ticket provider binding.
 */
package app.ticketing.di;

import com.allevan.lorroren.widgets.WidgetCollectionConfigurationHolder;
import functions.BindingFactory;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.core.content.manager.ConcreteContentHistory;

import kotlin.Unit;

import registry.FactoryDefinition;
import scope.ComponentContext;

import app.files.FileStore;

import com.allevan.ticketing.providers.TicketProviderResolver;

import com.allevan.core.localstorage.LocalStorageQueryCondition;
import app.installation.LocalStorageResolver;
import di.ComponentProvider;
import accountdeletion.AccountDeletionViewModel;
import metrics.ContentRepository;
import pelvalia.accountdeletion.DeleteAccountExecutor;
import app.inbox.NotificationsFetcher;
import com.allevan.lorroren.inbox.NotificationsViewModel;
import coroutines.CoroutineContexts;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import database.EventDatabaseSource;
import performers.PerformersViewModel;
import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import favorites.MutableFavoriteIds;
import widgets2.WidgetProvider;
import app.maps3.MapsRepository;
import app.translation.TextTranslator;
import viewmodel.LocationDetailViewModel;
import viewmodel.ActivityViewModel;
import activity.ContentSource;
import com.allevan.lorroren.filtering.FilteringHandler;
import di.AppComponent;
import java.util.Arrays;
import location2.RegionListener;
import app.content3.ProjectTagProvider;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;
import permissions.PermissionManager;
import app.di.PlaceholderModule;
import collections.CollectionsRepository;
import locations.LocationRepository;
import kotlin.reflect.KClass;

public final class ModuleBindings implements BindingFactory {
    // Selects which binding create() builds.
    public final int kind;

    /**
     * No range check is made here, so any int is accepted; a kind outside 0 to 9 selects the
     * default branch in create.
     */
    public ModuleBindings(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object create(Object obj, Object obj2) {
        // The cases appear out of numeric order, which has no effect because each one returns. For
        // example, kind 8 jumps straight to the executor-backed scope.
        switch (this.kind) {
            case 0:
                ComponentContext bindProvider = (ComponentContext) obj;
                FactoryDefinition it = (FactoryDefinition) obj2;
                // Both arguments are checked even where the FactoryDefinition is never read, so a
                // null request fails here and not later inside a constructor.
                Intrinsics.checkNotNullParameter(bindProvider, "$this$bindProvider");
                Intrinsics.checkNotNullParameter(it, "it");
                return new TicketProviderResolver();
            case 1:
                ComponentContext bindProvider2 = (ComponentContext) obj;
                FactoryDefinition it2 = (FactoryDefinition) obj2;
                Intrinsics.checkNotNullParameter(bindProvider2, "$this$bindProvider");
                Intrinsics.checkNotNullParameter(it2, "it");
                // Every lookup passes a fresh empty FactoryDefinition, so a dependency never sees
                // the arguments of the outer request. Unit.INSTANCE fills the qualifier slot where
                // named lookups pass a string.
                EventDatabaseSource performerRepository = (EventDatabaseSource) e0_2.g(bindProvider2.resolve(Reflection.getOrCreateKotlinClass(EventDatabaseSource.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                // Passing Dispatchers.IO here means the view model's work runs on the shared IO
                // pool and not on the caller's thread.
                CoroutineDispatcher coroutineDispatcher = Dispatchers.getIO();
                return new PerformersViewModel(performerRepository, coroutineDispatcher);
            case 2:
                ComponentContext bindCondition = (ComponentContext) obj;
                FactoryDefinition it3 = (FactoryDefinition) obj2;
                Intrinsics.checkNotNullParameter(bindCondition, "$this$bindCondition");
                Intrinsics.checkNotNullParameter(it3, "it");
                // The ComponentProvider defers resolving LocalStorageResolver until it is first needed,
                // so building this condition does not require the resolver to be ready yet.
                return new LocalStorageQueryCondition(new ComponentProvider<LocalStorageResolver>(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), bindCondition, Unit.INSTANCE));
            case 3:
                ComponentContext bindSingleton = (ComponentContext) obj;
                FactoryDefinition it4 = (FactoryDefinition) obj2;
                Intrinsics.checkNotNullParameter(bindSingleton, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter(it4, "it");
                // Java evaluates constructor arguments left to right, so for kind 3 the
                // dependencies are resolved in this order: Context, PermissionManager,
                // RegionListener and then the others.
                Context context = (Context) e0_2.g(bindSingleton.resolve(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                PermissionManager permissionManager = (PermissionManager) e0_2.g(bindSingleton.resolve(Reflection.getOrCreateKotlinClass(PermissionManager.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                // keyOf and qualifier are pulled into locals so the long constructor call below
                // can reuse the Unit qualifier for most of its lookups.
                KClass keyOf = Reflection.getOrCreateKotlinClass(RegionListener.class);
                Unit qualifier = Unit.INSTANCE;
                // LocalStorageResolver is wrapped in a ComponentProvider, as in kind 2, and is not
                // resolved here. The CoroutineScope is the only dependency looked up by the name
                // singleThreadScope, so a binding must exist under that name.
                return new LocationRepository(context, permissionManager, (RegionListener) e0_2.g(bindSingleton.resolve(keyOf, qualifier, new FactoryDefinition(new Object[0]))), (PlaceholderModule) e0_2.g(bindSingleton.resolve(Reflection.getOrCreateKotlinClass(PlaceholderModule.class), qualifier, new FactoryDefinition(new Object[0]))), (ProjectTagProvider) e0_2.g(bindSingleton.resolve(Reflection.getOrCreateKotlinClass(ProjectTagProvider.class), qualifier, new FactoryDefinition(new Object[0]))), (CollectionsRepository) e0_2.g(bindSingleton.resolve(Reflection.getOrCreateKotlinClass(CollectionsRepository.class), qualifier, new FactoryDefinition(new Object[0]))), (TextTranslator) e0_2.g(bindSingleton.resolve(Reflection.getOrCreateKotlinClass(TextTranslator.class), qualifier, new FactoryDefinition(new Object[0]))), new ComponentProvider<LocalStorageResolver>(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), bindSingleton, qualifier), (CoroutineScope) e0_2.g(bindSingleton.resolve(Reflection.getOrCreateKotlinClass(CoroutineScope.class), "singleThreadScope", new FactoryDefinition(new Object[0]))));
            case 4:
                ComponentContext viewModel2 = (ComponentContext) obj;
                FactoryDefinition it5 = (FactoryDefinition) obj2;
                Intrinsics.checkNotNullParameter(viewModel2, "$this$bindViewModel");
                Intrinsics.checkNotNullParameter(it5, "it");
                // Unlike kind 3, this branch resolves LocalStorageResolver at once, so it must
                // already be resolvable when the view model is built.
                NotificationsFetcher notificationsFetcher = (NotificationsFetcher) e0_2.g(viewModel2.resolve(Reflection.getOrCreateKotlinClass(NotificationsFetcher.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                LocalStorageResolver localStorageResolver = (LocalStorageResolver) e0_2.g(viewModel2.resolve(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                // The view model gets a scope wrapped around the IO dispatcher, not the bare
                // dispatcher used by kinds 1 and 6.
                return new NotificationsViewModel(notificationsFetcher, localStorageResolver, CoroutineContexts.scopeOf(dispatcher));
            case 8:
                ComponentContext bindSingleton3 = (ComponentContext) obj;
                FactoryDefinition it9 = (FactoryDefinition) obj2;
                Intrinsics.checkNotNullParameter(bindSingleton3, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter(it9, "it");
                // Each call with kind 8 starts a new executor with one thread, so every coroutine
                // launched on the returned scope runs on that thread, one at a time in order.
                ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
                Intrinsics.checkNotNullExpressionValue(newSingleThreadExecutor, "newSingleThreadExecutor(...)");
                // The executor is wrapped as a coroutine dispatcher and then turned into a scope,
                // so callers get a CoroutineScope and not the executor itself.
                return CoroutineContexts.scopeOf(new ExecutorCoroutineDispatcherImpl(newSingleThreadExecutor));
            case 6:
                ComponentContext viewModel4 = (ComponentContext) obj;
                FactoryDefinition it7 = (FactoryDefinition) obj2;
                Intrinsics.checkNotNullParameter(viewModel4, "$this$bindViewModel");
                Intrinsics.checkNotNullParameter(it7, "it");
                // Both dependencies are resolved before the dispatcher is read, in the same order
                // as the constructor's parameters.
                DeleteAccountExecutor fragmentDelegate = (DeleteAccountExecutor) e0_2.g(viewModel4.resolve(Reflection.getOrCreateKotlinClass(DeleteAccountExecutor.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                ContentRepository contentRepository = (ContentRepository) e0_2.g(viewModel4.resolve(Reflection.getOrCreateKotlinClass(ContentRepository.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                CoroutineDispatcher coroutineDispatcher2 = Dispatchers.getIO();
                return new AccountDeletionViewModel(fragmentDelegate, contentRepository, coroutineDispatcher2);
            case 5:
                ComponentContext viewModel3 = (ComponentContext) obj;
                FactoryDefinition it6 = (FactoryDefinition) obj2;
                Intrinsics.checkNotNullParameter(viewModel3, "$this$bindViewModel");
                Intrinsics.checkNotNullParameter(it6, "it");
                // The favourites set is looked up under the name MyLocations, so this view model
                // shares it only with other lookups that use that name, and not with the
                // MyActivities set of kind 9.
                return new LocationDetailViewModel((TextTranslator) e0_2.g(viewModel3.resolve(Reflection.getOrCreateKotlinClass(TextTranslator.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))), (MapsRepository) e0_2.g(viewModel3.resolve(Reflection.getOrCreateKotlinClass(MapsRepository.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))), (WidgetProvider) e0_2.g(viewModel3.resolve(Reflection.getOrCreateKotlinClass(WidgetProvider.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))), (MutableFavoriteIds) e0_2.g(viewModel3.resolve(Reflection.getOrCreateKotlinClass(MutableFavoriteIds.class), "MyLocations", new FactoryDefinition(new Object[0]))));
            case 9:
                ComponentContext bindViewModel = (ComponentContext) obj;
                FactoryDefinition params = (FactoryDefinition) obj2;
                Intrinsics.checkNotNullParameter(bindViewModel, "$this$bindViewModel");
                Intrinsics.checkNotNullParameter(params, "params");
                // ContentSource is resolved first, before the filtering handler that receives the
                // caller's arguments.
                ContentSource contentSource = (ContentSource) e0_2.g(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(ContentSource.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                // The caller's parameters are passed on to the filtering handler.
                Object[] copyOf = Arrays.copyOf(params.args, params.args.length);
                // The args are copied again, so the handler's FactoryDefinition holds its own
                // array and changes to it do not reach params.args; with params holding two args,
                // the handler receives a new two-element array with the same values. The locale is
                // read from AppComponent at build time, not resolved through this context.
                return new ActivityViewModel(contentSource, (FilteringHandler) e0_2.g(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(FilteringHandler.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(copyOf, copyOf.length)))), (WidgetProvider) e0_2.g(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(WidgetProvider.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))), (TextTranslator) e0_2.g(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(TextTranslator.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))), (MutableFavoriteIds) e0_2.g(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(MutableFavoriteIds.class), "MyActivities", new FactoryDefinition(new Object[0]))), AppComponent.instance().locale());
            case 7:
                ComponentContext bindSingleton2 = (ComponentContext) obj;
                FactoryDefinition it8 = (FactoryDefinition) obj2;
                Intrinsics.checkNotNullParameter(bindSingleton2, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter(it8, "it");
                // The holder needs no dependencies; the context is checked but not used.
                return new WidgetCollectionConfigurationHolder();
            // The kinds whose owners are left out of the build wait in ModuleBindingsUnusedKinds;
            // every kind but 0 to 9 falls through to this binding.
            default:
                ComponentContext bindProvider3 = (ComponentContext) obj;
                FactoryDefinition it11 = (FactoryDefinition) obj2;
                Intrinsics.checkNotNullParameter(bindProvider3, "$this$bindProvider");
                Intrinsics.checkNotNullParameter(it11, "it");
                // Any unmatched kind returns a content history backed by the resolved FileStore;
                // for example, new ModuleBindings(42) builds one.
                return new ConcreteContentHistory((FileStore) e0_2.g(bindProvider3.resolve(Reflection.getOrCreateKotlinClass(FileStore.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))));
        }
    }
}
