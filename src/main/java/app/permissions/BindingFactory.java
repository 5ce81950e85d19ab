/*
 * A Kotlin two-argument function that builds dependency-injection bindings, with the int kind
 * chosen at construction deciding which object each call creates. Every call receives a
 * ComponentContext receiver and a FactoryDefinition, checks that both are non-null, resolves
 * collaborators by class and qualifier and returns a new instance. Most branches resolve from the
 * receiver context, but the default branch resolves from the app-wide AppComponent context
 * instead. The list view model branch alone reads positional arguments from the FactoryDefinition
 * and wires a reducer-based store. Several registrations share this one class, each through its
 * own kind value.
 */
package app.permissions;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import registry.FactoryDefinition;
import scope.ComponentContext;
import app.zip.ZipProcessor;
import app.event.bindings.RoomEventDataProcessor;
import di.AppComponent;
import kotlin.jvm.internal.Reflection;
import android.content.Context;
import kotlin.Unit;
import com.allevan.lorroren.navigation.route.RouteNavigator;
import com.google.android.gms.internal.measurement.e0_2;
import di.ComponentProvider;
import app.installation.LocalStorageResolver;
import app.image.ImageClient;
import app.image.ImageDrawableFunction;
import app.image.ImageRatioFunction;
import app.image.ImageService;
import app.image.IsImageAvailableFunction;
import app.image.IsImageKnownFunction;
import app.conditions.ConditionSetEvaluator;
import metrics.ContentRepository;
import favorites.MutableFavoriteIds;
import app.list.source.ListDataSource;
import app.list.store.StoreDependencies;
import logging.Logger;
import store.Reducer;
import app.redux.factory.StoreFactory;
import app.redux.store.CombinedReducer;
import localization.LocalizationService;
import com.allevan.lorroren.filtering.FilteringHandler;
import com.allevan.lorroren.list.data.ListLayoutData;
import com.allevan.lorroren.list.viewmodel.ListReducer;
import com.allevan.lorroren.list.viewmodel.ListState;
import com.allevan.lorroren.list.viewmodel.ListViewModel;
import widgets2.WidgetProvider;
import java.util.List;
import java.util.Map;

public final class BindingFactory implements kotlin.jvm.functions.Function2 {
    /**
     * Fixed for the life of the instance; any value other than 0, 2, 3 or 5 falls through to the
     * default branch.
     */
    public final int kind;

    public BindingFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver, Object definition) {
        // Kinds 0 (ModuleDefinition's permission manager), 2 (ImageComponentRegistrar's image
        // client), 3 (di2.AppModule's zip operations), 5 (ListViewModelModule's list view model) and
        // 6 (EventModule's event data processor) are constructed in the build; the others are in
        // BindingFactoryUnusedKinds.
        switch (kind) {
            case 2: {
                ComponentContext bindProvider = (ComponentContext) receiver;
                FactoryDefinition it = (FactoryDefinition) definition;
                // Each branch validates its two arguments first, so a null receiver or definition
                // fails here with an exception naming the parameter, before anything is resolved.
                Intrinsics.checkNotNullParameter(bindProvider, "$this$bindProvider");
                Intrinsics.checkNotNullParameter(it, "it");
                ImageClient.ImageClientCompanion companion = ImageClient.Companion;
                // A single ImageService is resolved with the Unit qualifier and no parameters,
                // then shared by all four function objects below.
                ImageService imageService = (ImageService) e0_2.g(bindProvider.resolve(Reflection.getOrCreateKotlinClass(ImageService.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                // The companion is only passed to this check and takes no other part in building
                // the client.
                Intrinsics.checkNotNullParameter(companion, "<this>");
                return new ImageClient(new ImageDrawableFunction(imageService), new IsImageKnownFunction(imageService), new IsImageAvailableFunction(imageService), new ImageRatioFunction(imageService));
            }
            case 0: {
                ComponentContext bindSingleton = (ComponentContext) receiver;
                FactoryDefinition it = (FactoryDefinition) definition;
                Intrinsics.checkNotNullParameter(bindSingleton, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter(it, "it");
                // Context and RouteNavigator are resolved at once, but LocalStorageResolver is
                // passed on as a ComponentProvider built from its class, this context and the Unit
                // qualifier instead of being resolved here.
                Context context = (Context) e0_2.g(bindSingleton.resolve(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                RouteNavigator navigator = (RouteNavigator) e0_2.g(bindSingleton.resolve(Reflection.getOrCreateKotlinClass(RouteNavigator.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                // The manager gets a coroutine scope of its own on the IO dispatcher; since
                // ModuleDefinition binds this kind as a singleton, that scope is created once per
                // app.
                return new PermissionManager(context, navigator, new ComponentProvider(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), bindSingleton, Unit.INSTANCE), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));
            }
            case 3: {
                ComponentContext bindProvider = (ComponentContext) receiver;
                FactoryDefinition it = (FactoryDefinition) definition;
                Intrinsics.checkNotNullParameter(bindProvider, "$this$bindProvider");
                Intrinsics.checkNotNullParameter(it, "it");
                // A provider binding runs this branch on every request, so each ZipProcessor gets
                // a new IO-backed scope of its own.
                return new ZipProcessor(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));
            }
            case 5: {
                ComponentContext bindViewModel = (ComponentContext) receiver;
                FactoryDefinition params = (FactoryDefinition) definition;
                Intrinsics.checkNotNullParameter(bindViewModel, "$this$bindViewModel");
                Intrinsics.checkNotNullParameter(params, "params");
                // Arguments are positional: 0 is the filtering mode, 1 the argument map, 2 the
                // layout data and 3 the initial list state; fewer than four, or a different order,
                // fails with an index or cast exception.
                Object[] values = params.args;
                FilteringHandler.Mode filteringMode = (FilteringHandler.Mode) values[0];
                Map<? extends Object, ? extends Object> args = (Map) values[1];
                ListLayoutData layoutData = (ListLayoutData) values[2];
                ListState listState = (ListState) values[3];

                LocalizationService themeManager = (LocalizationService) e0_2.g(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(LocalizationService.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                // The filtering mode and argument map are forwarded as parameters, so the
                // FilteringHandler binding receives them in that order.
                FilteringHandler filteringHandler = (FilteringHandler) e0_2.g(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(FilteringHandler.class), Unit.INSTANCE, new FactoryDefinition(new Object[]{filteringMode, args})));
                // The layout's favoritesTag is the qualifier, so layouts with different tags can
                // resolve different favorite-id sets; the data source below is picked the same way
                // through dataSourceTag.
                MutableFavoriteIds mutableFavoriteIds = (MutableFavoriteIds) e0_2.g(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(MutableFavoriteIds.class), layoutData.favoritesTag, new FactoryDefinition(new Object[0])));
                StoreDependencies storeDependencies = (StoreDependencies) e0_2.g(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(StoreDependencies.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                ListDataSource dataSource = (ListDataSource) e0_2.g(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(ListDataSource.class), layoutData.dataSourceTag, new FactoryDefinition(new Object[0])));
                WidgetProvider widgetProvider = (WidgetProvider) e0_2.g(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(WidgetProvider.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                ConditionSetEvaluator conditionSetEvaluator = (ConditionSetEvaluator) e0_2.g(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(ConditionSetEvaluator.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                Logger logger = (Logger) e0_2.g(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(Logger.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                RouteNavigator navigator = (RouteNavigator) e0_2.g(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(RouteNavigator.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                // One IO dispatcher serves both the default items provider and the view model's
                // coroutine scope.
                kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getIO();

                // Two reducers share the simple name ListReducer: the first, from the view-model
                // package, gets most of the collaborators; the second, from app.list.viewmodel,
                // gets only a ContentRepository and the layout data.
                List reducers = kotlin.collections.CollectionsKt.listOf(new Reducer[]{new ListReducer(dataSource, mutableFavoriteIds, themeManager, layoutData, widgetProvider, conditionSetEvaluator, logger, navigator, new itemproviders.DefaultItemsProvider(dispatcher)), new app.list.viewmodel.ListReducer((ContentRepository) e0_2.g(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(ContentRepository.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))), layoutData)});
                // The store starts from the caller's listState, applies the combined reducers and
                // takes effects and middleware from StoreDependencies.
                return new ListViewModel(mutableFavoriteIds, filteringHandler, themeManager, layoutData, StoreFactory.createStore(listState, new CombinedReducer(reducers), storeDependencies.effects, storeDependencies.middleware), CoroutineScopeKt.CoroutineScope(dispatcher));
            }
            // Reached by kind 6 and by any other kind not matched above; it checks the receiver
            // but resolves every collaborator through AppComponent.getContext().
            default: {
                ComponentContext bindProvider = (ComponentContext) receiver;
                FactoryDefinition it = (FactoryDefinition) definition;
                Intrinsics.checkNotNullParameter(bindProvider, "$this$bindProvider");
                Intrinsics.checkNotNullParameter(it, "it");
                kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) e0_2.g(AppComponent.getContext().resolve(Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                Context context = (Context) e0_2.g(AppComponent.getContext().resolve(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                ComponentContext component = AppComponent.getContext();

                // The scope comes from the binding tagged "singleThreadScope", not the Unit
                // qualifier that the other lookups use.
                return new RoomEventDataProcessor(json, context, (CoroutineScope) e0_2.g(component.resolve(Reflection.getOrCreateKotlinClass(CoroutineScope.class), "singleThreadScope", new FactoryDefinition(new Object[0]))));
            }
        }
    }
}
