/*
 * Builds dependency-injection bindings from one create method that switches on the variant integer
 * fixed at construction. Each case checks that the receiver and parameters are non-null, resolves
 * what it needs from a component context by Kotlin class (and sometimes by a string name), then
 * constructs a single object. Most cases resolve from the receiver, but case 5 and the locale in
 * case 3 come from AppComponent.context(). Parameter args are used only by case 6, which reads the
 * first one, and case 3, which passes a copy of all of them to the FilteringHandler lookup.
 */
package bindings;

import functions.BindingFactory;

import kotlin.jvm.internal.Intrinsics;

import scope.ComponentContext;
import registry.FactoryDefinition;
import app.eventpass.BarcodeViewModel;
import app.installation.LocalStorageResolver;
import com.google.android.gms.internal.measurement.e0_2;
import di.AppComponent;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import app.content2.ContentLoader;
import app.content3.ContentRepository;
import app.core.config.CoreConfigurationHolder;
import app.session.ConcreteSessionManager;
import com.allevan.lorroren.navigation.route.NavigationRouter;
import di.ComponentProvider;
import kotlinx.coroutines.CoroutineScope;
import logging.Logger;
import ota.OTAContentRepository;
import com.allevan.lorroren.onboarding.pages.OnboardingPageCompletionCondition;
import java.util.Arrays;
import com.allevan.maps.locationlist.LocationListViewModel;
import app.performers.PerformerService;
import performers.PerformerViewModel;
import app.schedule.data.ScheduleDataSource;
import widgets2.WidgetCollectionLookup;
import favorites.MutableFavoriteIds;
import app.event.schedule.MyScheduleCounter;
import schedule.ScheduleRepository;
import kotlinx.serialization.json.JsonElement;
import widgets2.WidgetProvider;
import com.allevan.lorroren.filtering.FilteringHandler;
import app.translation.TextTranslator;
import app.maps3.MapsRepository;

/**
 * One shared factory class whose behaviour is picked by variant; each case builds one kind of
 * binding. The build has variant 0 (the cache store), 1 (PerformersFeatureModule's PerformerViewModel), 2 (CoreModule's session manager), 3 (LocationListModule's
 * view model), 5 (the event pass's BarcodeViewModel), 6 (EventModule's My Schedule counter) and 7 (OnboardingModule's page completion condition); the others are in FragmentDelegateUnusedKinds.
 */
public final class FragmentDelegate implements BindingFactory {
    /**
     * Chosen once in the constructor and read on every create call; any value without its own
     * case, such as 0 or 4, falls through to default and yields a LocationSource.
     */
    public final int variant;

    /**
     * The constructor does no range check, so any int is accepted and an unknown one simply
     * selects the default branch.
     */
    public FragmentDelegate(int variant) {
        this.variant = variant;
    }

    /**
     * Every case casts receiver to ComponentContext and parameters to FactoryDefinition, so an
     * object of another type fails with ClassCastException. A null value passes the cast and is
     * then rejected by checkNotNullParameter, with the string argument as the reported name.
     */
    @Override
    public final Object create(Object receiver, Object parameters) {
        switch (this.variant) {
            // Apart from the null check, the receiver is ignored here: the dependency comes from
            // the app-wide AppComponent.context() rather than the caller's context.
            case 5: {
                Intrinsics.checkNotNullParameter((ComponentContext)receiver, (String)"$this$bindViewModel");
                Intrinsics.checkNotNullParameter((FactoryDefinition)parameters, (String)"it");
                // An empty FactoryDefinition forwards no arguments, and Unit.INSTANCE fills the
                // slot where other lookups pass a string name.
                return new BarcodeViewModel((LocalStorageResolver)e0_2.g(AppComponent.context().resolve(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))));
            }
            case 1: {
                Intrinsics.checkNotNullParameter((ComponentContext)receiver, (String)"$this$bindViewModel");
                Intrinsics.checkNotNullParameter((FactoryDefinition)parameters, (String)"it");
                // All eight dependencies are resolved eagerly, in this order, before the view
                // model is constructed.
                PerformerService performerService = (PerformerService)e0_2.g(((ComponentContext)receiver).resolve(Reflection.getOrCreateKotlinClass(PerformerService.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                ScheduleDataSource scheduleDataSource = (ScheduleDataSource)e0_2.g(((ComponentContext)receiver).resolve(Reflection.getOrCreateKotlinClass(ScheduleDataSource.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                TextTranslator textTranslator = (TextTranslator)e0_2.g(((ComponentContext)receiver).resolve(Reflection.getOrCreateKotlinClass(TextTranslator.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                // These three lookups ask for the same class and differ only in their string name,
                // so a swapped name would silently give the view model the wrong list.
                MutableFavoriteIds mySchedule = (MutableFavoriteIds)e0_2.g(((ComponentContext)receiver).resolve(Reflection.getOrCreateKotlinClass(MutableFavoriteIds.class), "MySchedule", new FactoryDefinition(new Object[0])));
                MutableFavoriteIds myActivities = (MutableFavoriteIds)e0_2.g(((ComponentContext)receiver).resolve(Reflection.getOrCreateKotlinClass(MutableFavoriteIds.class), "MyActivities", new FactoryDefinition(new Object[0])));
                MutableFavoriteIds myPerformers = (MutableFavoriteIds)e0_2.g(((ComponentContext)receiver).resolve(Reflection.getOrCreateKotlinClass(MutableFavoriteIds.class), "MyPerformers", new FactoryDefinition(new Object[0])));
                WidgetProvider widgetProvider = (WidgetProvider)e0_2.g(((ComponentContext)receiver).resolve(Reflection.getOrCreateKotlinClass(WidgetProvider.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                WidgetCollectionLookup widgetCollectionLookup = (WidgetCollectionLookup)e0_2.g(((ComponentContext)receiver).resolve(Reflection.getOrCreateKotlinClass(WidgetCollectionLookup.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                // widgetCollectionLookup is passed before widgetProvider even though it was
                // resolved after it, so the constructor's argument order differs from the order of
                // the lookups.
                return new PerformerViewModel(performerService, scheduleDataSource, textTranslator, mySchedule, myActivities, myPerformers, widgetCollectionLookup, widgetProvider);
            }
            // A session manager is built here; the message names bindSingleton rather than
            // bindViewModel.
            case 2: {
                Intrinsics.checkNotNullParameter((ComponentContext)receiver, (String)"$this$bindSingleton");
                Intrinsics.checkNotNullParameter((FactoryDefinition)parameters, (String)"it");
                // OTAContentRepository is handed over as a ComponentProvider, so it is looked up from
                // the receiver only when the session manager first asks for it, not while this
                // singleton is built.
                return new ConcreteSessionManager((CoreConfigurationHolder)e0_2.g(((ComponentContext)receiver).resolve(Reflection.getOrCreateKotlinClass(CoreConfigurationHolder.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))), (ContentLoader)e0_2.g(((ComponentContext)receiver).resolve(Reflection.getOrCreateKotlinClass(ContentLoader.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))), (ContentRepository)e0_2.g(((ComponentContext)receiver).resolve(Reflection.getOrCreateKotlinClass(ContentRepository.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))), new ComponentProvider<OTAContentRepository>(Reflection.getOrCreateKotlinClass(OTAContentRepository.class), (ComponentContext)receiver, Unit.INSTANCE), (NavigationRouter)e0_2.g(((ComponentContext)receiver).resolve(Reflection.getOrCreateKotlinClass(NavigationRouter.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))), (CoroutineScope)e0_2.g(((ComponentContext)receiver).resolve(Reflection.getOrCreateKotlinClass(CoroutineScope.class), "singleThreadScope", new FactoryDefinition(new Object[0]))), (Logger)e0_2.g(((ComponentContext)receiver).resolve(Reflection.getOrCreateKotlinClass(Logger.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))));
            }
            case 7: {
                // Apart from the ComponentProvider, this case resolves nothing, and it never reads
                // its parameters.
                Intrinsics.checkNotNullParameter((ComponentContext)receiver, (String)"$this$bindCondition");
                Intrinsics.checkNotNullParameter((FactoryDefinition)parameters, (String)"it");
                // LocalStorageResolver is wrapped in a ComponentProvider, so building the condition
                // does not resolve it right away.
                return new OnboardingPageCompletionCondition(new ComponentProvider<LocalStorageResolver>(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), (ComponentContext)receiver, Unit.INSTANCE));
            }
            case 6: {
                Intrinsics.checkNotNullParameter((ComponentContext)receiver, (String)"$this$bindCounter");
                Intrinsics.checkNotNullParameter((FactoryDefinition)parameters, (String)"it");
                // args[0] is read without any length check. An empty args array throws
                // ArrayIndexOutOfBoundsException, and a first argument that is not a JsonElement
                // throws ClassCastException. The "MySchedule" name matches the one used in case 1.
                return new MyScheduleCounter((JsonElement)((FactoryDefinition)parameters).args[0], (ScheduleRepository)e0_2.g(((ComponentContext)receiver).resolve(Reflection.getOrCreateKotlinClass(ScheduleRepository.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))), (MutableFavoriteIds)e0_2.g(((ComponentContext)receiver).resolve(Reflection.getOrCreateKotlinClass(MutableFavoriteIds.class), "MySchedule", new FactoryDefinition(new Object[0]))), (Logger)e0_2.g(((ComponentContext)receiver).resolve(Reflection.getOrCreateKotlinClass(Logger.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))));
            }
            case 3: {
                Intrinsics.checkNotNullParameter((ComponentContext)receiver, (String)"$this$bindViewModel");
                // Only this case reports the parameter as "params" and forwards its contents.
                Intrinsics.checkNotNullParameter((FactoryDefinition)parameters, (String)"params");
                // FilteringHandler receives a fresh copy of the caller's args. Two args, for
                // example, become a new array of length 2 holding the same elements, so changing
                // that array does not alter the caller's. The other lookups get empty definitions,
                // and the locale is read from AppComponent.context() rather than from the
                // receiver.
                return new LocationListViewModel((MapsRepository)e0_2.g(((ComponentContext)receiver).resolve(Reflection.getOrCreateKotlinClass(MapsRepository.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))), (TextTranslator)e0_2.g(((ComponentContext)receiver).resolve(Reflection.getOrCreateKotlinClass(TextTranslator.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))), (FilteringHandler)e0_2.g(((ComponentContext)receiver).resolve(Reflection.getOrCreateKotlinClass(FilteringHandler.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(((FactoryDefinition)parameters).args, ((FactoryDefinition)parameters).args.length)))), (WidgetProvider)e0_2.g(((ComponentContext)receiver).resolve(Reflection.getOrCreateKotlinClass(WidgetProvider.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))), (MutableFavoriteIds)e0_2.g(((ComponentContext)receiver).resolve(Reflection.getOrCreateKotlinClass(MutableFavoriteIds.class), "MyLocations", new FactoryDefinition(new Object[0]))), AppComponent.context().locale());
            }
            default: {
                // Every variant not matched above lands here, and the parameters are checked even
                // though LocationSource is built without them.
                Intrinsics.checkNotNullParameter((ComponentContext)receiver, (String)"$this$bindProvider");
                Intrinsics.checkNotNullParameter((FactoryDefinition)parameters, (String)"it");
                return new LocationSource();
            }
        }
    }
}
