package app.permissions;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import android.content.Context;
import app.api.ApiService;
import app.conditions.ConditionSetEvaluator;
import app.content.ContentRepository;
import di.AppComponent;
import registry.FactoryDefinition;
import scope.ComponentContext;
import app.favorites.MutableFavoriteIds;
import app.list.source.ListDataSource;
import app.list.store.StoreDependencies;
import logging.Logger;
import app.redux.Reducer;
import app.redux.factory.StoreFactory;
import app.redux.store.CombinedReducer;
import app.theme.ThemeManager;
import com.allevan.lorroren.filtering.FilteringHandler;
import com.allevan.lorroren.list.initializer.ListLayoutData;
import com.allevan.lorroren.list.viewmodel.ListReducer;
import com.allevan.lorroren.list.viewmodel.ListState;
import com.allevan.lorroren.list.viewmodel.ListViewModel;
import com.allevan.lorroren.navigation.route.RouteNavigator;
import com.google.android.gms.internal.measurement.e0_2;
import links.DefaultLinksState;
import kotlin.Unit;
import widgets2.WidgetProvider;
import java.util.List;
import java.util.Map;
import di.ComponentProvider;
import app.installation.LocalStorageResolver;

/**
 * The kinds of BindingFactory that nothing constructs (an API service, the links state, the list
 * view model, the event data processor), left out of the build.
 */
final class BindingFactoryUnusedKinds {
    Object invoke(int kind, Object receiver, Object definition) {
        switch (kind) {
            case 1: {
                ComponentContext bindSingleton = (ComponentContext) receiver;
                FactoryDefinition it = (FactoryDefinition) definition;
                Intrinsics.checkNotNullParameter(bindSingleton, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter(it, "it");
                Object service = ((Ue.D_2) e0_2.g(bindSingleton.resolve(Reflection.getOrCreateKotlinClass(Ue.D_2.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])))).b(ApiService.class);
                // The created service is checked for null before the cast, so a failed create
                // fails here rather than later.
                Intrinsics.checkNotNullExpressionValue(service, "create(...)");
                return (ApiService) service;
            }
            case 4: {
                ComponentContext bindSingleton = (ComponentContext) receiver;
                FactoryDefinition it = (FactoryDefinition) definition;
                Intrinsics.checkNotNullParameter(bindSingleton, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter(it, "it");
                return new DefaultLinksState();
            }
            default: {
                ComponentContext bindViewModel = (ComponentContext) receiver;
                FactoryDefinition params = (FactoryDefinition) definition;
                Intrinsics.checkNotNullParameter(bindViewModel, "$this$bindViewModel");
                Intrinsics.checkNotNullParameter(params, "params");
                // The caller must pass exactly four arguments in this order: filtering mode,
                // argument map, layout data and initial list state. A shorter array throws, and a
                // wrong type fails at the cast.
                Object[] values = params.args;
                FilteringHandler.Mode filteringMode = (FilteringHandler.Mode) values[0];
                Map<? extends Object, ? extends Object> args = (Map) values[1];
                ListLayoutData layoutData = (ListLayoutData) values[2];
                ListState listState = (ListState) values[3];

                ThemeManager themeManager = (ThemeManager) e0_2.g(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(ThemeManager.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                // The filtering mode and argument map are forwarded as parameters, so the
                // FilteringHandler is built for this list and is not shared.
                FilteringHandler filteringHandler = (FilteringHandler) e0_2.g(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(FilteringHandler.class), Unit.INSTANCE, new FactoryDefinition(new Object[]{filteringMode, args})));
                // Favorites and the data source are resolved by tags taken from the layout data,
                // so different lists can bind different implementations.
                MutableFavoriteIds mutableFavoriteIds = (MutableFavoriteIds) e0_2.g(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(MutableFavoriteIds.class), layoutData.favoritesTag, new FactoryDefinition(new Object[0])));
                StoreDependencies storeDependencies = (StoreDependencies) e0_2.g(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(StoreDependencies.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                ListDataSource dataSource = (ListDataSource) e0_2.g(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(ListDataSource.class), layoutData.dataSourceTag, new FactoryDefinition(new Object[0])));
                WidgetProvider widgetProvider = (WidgetProvider) e0_2.g(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(WidgetProvider.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                ConditionSetEvaluator conditionSetEvaluator = (ConditionSetEvaluator) e0_2.g(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(ConditionSetEvaluator.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                Logger logger = (Logger) e0_2.g(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(Logger.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                RouteNavigator navigator = (RouteNavigator) e0_2.g(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(RouteNavigator.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                kotlinx.coroutines.scheduling.DefaultIoScheduler dispatcher = Dispatchers.getIO();

                // Both reducers go into one combined reducer. The interface-kit reducer comes
                // first, then the app's own reducer.
                List reducers = pc.m_2.T(new Reducer[]{new ListReducer(dataSource, mutableFavoriteIds, themeManager.theme, layoutData, widgetProvider, conditionSetEvaluator, logger, navigator, dispatcher), new app.list.viewmodel.ListReducer((ContentRepository) e0_2.g(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(ContentRepository.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))), layoutData)});
                // The store starts from the passed list state. The view model's scope uses the
                // same dispatcher the reducer was given.
                return new ListViewModel(mutableFavoriteIds, filteringHandler, themeManager, layoutData, StoreFactory.createStore(listState, new CombinedReducer(reducers), storeDependencies.effects, storeDependencies.middleware), CoroutineScopeKt.CoroutineScope(dispatcher));
            }
        }
    }
}
