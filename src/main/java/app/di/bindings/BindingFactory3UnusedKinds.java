/*
 * Builds one of four components for a kind number from the caller's ComponentContext and
 * FactoryDefinition: a ticket view model (1), a content view model (7), a device linking source
 * (9), or, for any other number, the content section of the run configuration. Only kind 1 reads
 * the definition, taking a ProviderInfo from its first argument; the other branches check it for
 * null and ignore it. Kind 1 resolves its ticket factory from the root component, and the rest
 * resolve from the receiver, all with the Unit tag and no parameters.
 */
package app.di.bindings;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.Unit;

import scope.ComponentContext;
import di.ComponentProvider;

import registry.FactoryDefinition;


import ticketproviders.TicketProvider;
import ticketproviders.TicketProviderFactory;

import tickets.TicketViewModel;

import appconfig.AppComponent;

import maps.MapRepository;

import mapsettings.MapSettingsProvider;

import items.ItemRepository;

import flows.FlowSource;

import stages.StageRepository;

import favorites.MutableFavoriteIds;

import widgets2.WidgetCollectionLookup;
import widgets2.WidgetProvider;

import app.schedule4.ScheduleItemDetailViewModel;

import app.content3.ContentRepository;
import app.content3.ProjectTagProvider;

import app.files.FileStore;




import time.Clock;



import app.ui.binding.ArgsViewModelFactory;

import contentui.ContentViewModel;

import activity.ContentSource;

import contentloader.ContentLoader;

import devicelinking.DeviceLinkingSource;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import scheduling.DefaultScheduler;

import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.internal.MainDispatcherLoader;

import android.content.Context;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.core.content.initialcontent.RunConfiguration;
import com.allevan.lorroren.filtering.FilteringHandler;
import com.allevan.ticketing.providers.ProviderInfo;

import java.io.File;
import java.util.Arrays;

/**
 * The kinds of BindingFactory3 whose owners are not in the build (the ticket view model, the
 * content view model, the device linking
 * source and the run configuration's content), left out until they come in.
 */
final class BindingFactory3UnusedKinds {
    /**
     * Any kind other than 1, 7 and 9, for example 0 or 4, falls to the default branch and returns
     * the run configuration's content instead of failing.
     */
    static Object invoke(int kind, Object obj, Object obj2) {
        switch (kind) {
            case 1:
                // These cases have no braces and share one scope, so each declares its locals
                // under names of its own.
                ComponentContext componentContext = (ComponentContext) obj;
                FactoryDefinition factoryDefinition = (FactoryDefinition) obj2;
                Intrinsics.checkNotNullParameter(componentContext, "$this$bindViewModel");
                Intrinsics.checkNotNullParameter(factoryDefinition, "params");
                // The ticket factory is resolved from the root graph, not from the calling
                // component, so it is the same factory whatever scope asks for it.
                ComponentContext rootContext = di.AppComponent.get();
                // An empty array, so the factory itself is requested with no parameters, unlike
                // the view model request.
                Object[] objArr = new Object[0];
                // The first argument passed with the view model request must be a ProviderInfo; a
                // missing argument throws an index error and a wrong type throws a cast error.
                TicketProvider ticketProvider = ((TicketProviderFactory) e0_2.g(rootContext.resolve(Reflection.getOrCreateKotlinClass(TicketProviderFactory.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(objArr, 0))))).create((ProviderInfo) factoryDefinition.args[0]);
                // Dispatchers.Default is fixed here for the view model; a new view model is made
                // on each call.
                return new TicketViewModel(ticketProvider, Dispatchers.getDefault());
            case 7:
                ComponentContext componentContext7 = (ComponentContext) obj;
                Intrinsics.checkNotNullParameter(componentContext7, "$this$bindProvider");
                // The definition is only null-checked in this branch.
                Intrinsics.checkNotNullParameter((FactoryDefinition) obj2, "it");
                ContentViewModel.Companion companion = ContentViewModel.Companion;
                Object[] objArr17 = new Object[0];
                ContentSource contentSource = (ContentSource) e0_2.g(componentContext7.resolve(Reflection.getOrCreateKotlinClass(ContentSource.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(objArr17, 0))));
                // The companion is only null-checked; nothing else is taken from it.
                Intrinsics.checkNotNullParameter(companion, "<this>");
                // The loader is built with no second argument, so only the resolved content source
                // feeds it.
                return new ContentViewModel(new ContentLoader(contentSource, null));
            case 9:
                ComponentContext componentContext9 = (ComponentContext) obj;
                Intrinsics.checkNotNullParameter(componentContext9, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter((FactoryDefinition) obj2, "it");
                Object[] objArr19 = new Object[0];
                // Context and Clock come from the receiver, unlike kind 1's lookup in the root
                // component.
                Context context2 = (Context) e0_2.g(componentContext9.resolve(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(objArr19, 0))));
                Object[] objArr20 = new Object[0];
                Clock clock2 = (Clock) e0_2.g(componentContext9.resolve(Reflection.getOrCreateKotlinClass(Clock.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(objArr20, 0))));
                DefaultScheduler defaultScheduler = Dispatchers.Default;
                // The scope runs on the main dispatcher; the default scheduler read just above is
                // not passed on.
                ContextScope mainScope = CoroutineScopeKt.CoroutineScope(MainDispatcherLoader.dispatcher);
                // Each call makes its own scope, so two sources built by this branch never share
                // one.
                return new DeviceLinkingSource(context2, clock2, mainScope);
            default:
                ComponentContext componentContext10 = (ComponentContext) obj;
                Intrinsics.checkNotNullParameter(componentContext10, "$this$bindProvider");
                Intrinsics.checkNotNullParameter((FactoryDefinition) obj2, "it");
                Object[] objArr21 = new Object[0];
                // Exposes only the content part of the run configuration, not the whole
                // configuration.
                return ((RunConfiguration) e0_2.g(componentContext10.resolve(Reflection.getOrCreateKotlinClass(RunConfiguration.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(objArr21, 0))))).content;
        }
    }
}
