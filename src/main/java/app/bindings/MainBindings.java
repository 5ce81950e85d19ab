/*
 * Builds one object per call for a dependency container: the variant fixed in the constructor
 * picks a branch. That branch resolves its dependencies from the ComponentContext receiver and
 * returns a new condition, store, view model, resolver or the inbox API. invoke has no try/catch,
 * so a failed cast or resolve propagates as thrown.
 */
package app.bindings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.google.android.gms.internal.measurement.e0_2;

import kotlin.Unit;

import functions.BindingFactory;

import app.inbox.InboxNotificationsApi;

import retrofit2.Retrofit;

import registry.FactoryDefinition;

import scope.ComponentContext;
import app.installation.LocalStorageResolver;
import app.badges2.DiskBadgeStore;
import com.allevan.ticketing.providers.calrerel.conditions.CalrerelLoggedInCondition;
import kotlin.reflect.KClass;
import di.ComponentProvider;
import com.allevan.event.scheduleItem.conditions.IsInMyScheduleCondition;
import favorites.MutableFavoriteIds;
import com.allevan.lorroren.counter.CounterResolver;
import di.AppComponent;
import logging.Logger;

import app.solsaria.NorriTia;
import selection.SelectionViewModel;
import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MainBindings implements BindingFactory {
    /**
     * The build has kind 0 (the Calrerel logged-in condition), kind 1 (ScheduleItemModule's My
     * Schedule condition), kind 8 (the counter resolver, LorroRenModule's), kind 3 (the project
     * switching screen's view model, OnboardingModule's) and kind 4 (the inbox
     * API), its default; the kinds whose owners are not in the build wait in MainBindingsUnusedKinds.
     */
    public final int variant;

    public MainBindings(int variant) {
        this.variant = variant;
    }

    /**
     * Any variant other than 0, 1, 2, 3 and 8 reaches the default branch and yields the inbox API;
     * parameters is null-checked in each branch but never read.
     */
    @Override
    public final Object invoke(Object receiver, Object parameters) {
        int variant = this.variant;
        ComponentContext context = (ComponentContext) receiver;
        FactoryDefinition params = (FactoryDefinition) parameters;
        switch (variant) {
            case 3: {
                Intrinsics.checkNotNullParameter(context, "$this$bindViewModel");
                Intrinsics.checkNotNullParameter(params, "it");
                NorriTia norriTia = (NorriTia) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(NorriTia.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                // Each call makes its own single-thread executor wrapped as a coroutine
                // dispatcher, so view models built here never share that thread.
                ExecutorService service = Executors.newSingleThreadExecutor();
                Intrinsics.checkNotNullExpressionValue(service, "newSingleThreadExecutor(...)");
                return new SelectionViewModel(norriTia, new ExecutorCoroutineDispatcherImpl(service));
            }
            case 1: {
                Intrinsics.checkNotNullParameter(context, "$this$bindCondition");
                Intrinsics.checkNotNullParameter(params, "it");
                // Favourite ids are resolved under the "MySchedule" qualifier rather than Unit, so
                // the condition gets the binding registered with that name.
                MutableFavoriteIds favoriteIds = (MutableFavoriteIds) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(MutableFavoriteIds.class), "MySchedule", new FactoryDefinition(new Object[0])));
                return new IsInMyScheduleCondition(favoriteIds);
            }
            case 2: {
                Intrinsics.checkNotNullParameter(context, "$this$bindProvider");
                Intrinsics.checkNotNullParameter(params, "it");
                LocalStorageResolver storage = (LocalStorageResolver) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                // The store name is not a literal here; it is resolved from the context as a
                // String bound under the "badges" qualifier.
                String name = (String) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(String.class), "badges", new FactoryDefinition(new Object[0])));
                return new DiskBadgeStore(storage, name);
            }
            case 0: {
                Intrinsics.checkNotNullParameter(context, "$this$bindCondition");
                Intrinsics.checkNotNullParameter(params, "it");
                KClass storageKey = Reflection.getOrCreateKotlinClass(LocalStorageResolver.class);
                // Storage is passed as a provider built from the class key, the context and Unit,
                // not as a resolved LocalStorageResolver.
                ComponentProvider<LocalStorageResolver> storage = new ComponentProvider<>(storageKey, context, Unit.INSTANCE);
                return new CalrerelLoggedInCondition(storage);
            }
            case 8: {
                Intrinsics.checkNotNullParameter(context, "$this$bindProvider");
                Intrinsics.checkNotNullParameter(params, "it");
                // The component handed to CounterResolver comes from AppComponent.get(), not from
                // the receiver, while the logger is resolved from the receiver.
                ComponentContext counter = AppComponent.get();
                Logger logger = (Logger) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(Logger.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                return new CounterResolver(counter, logger);
            }
            default: {
                Intrinsics.checkNotNullParameter(context, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter(params, "it");
                // Retrofit.create returns an implementation of the InboxNotificationsApi
                // interface; the null check on its platform-typed result runs before the cast.
                Object api = ((Retrofit) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(Retrofit.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])))).create(InboxNotificationsApi.class);
                Intrinsics.checkNotNullExpressionValue(api, "create(...)");
                return (InboxNotificationsApi) api;
            }
        }
    }
}
