package bindings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScope;
import coroutines.Contexts;
import app.content2.ContentLoader;
import app.content3.ContentRepository;
import app.core.config.CoreConfigurationHolder;
import app.event.schedule.MyScheduleCounter;
import app.files.FileStore;
import app.installation.LocalStorageResolver;
import app.maps3.MapsRepository;
import app.performers.PerformerService;
import performers.PerformerViewModel;
import app.schedule.data.ScheduleDataSource;
import app.session.ConcreteSessionManager;
import app.translation.TextTranslator;
import di.AppComponent;
import scope.ComponentContext;
import di.ComponentProvider;
import registry.FactoryDefinition;
import logging.Logger;
import favorites.MutableFavoriteIds;
import counting.CounterProvider;
import counting.ScheduleCounterSource;
import counters.CounterConfig;
import fetching.ContentFetcher;
import widgets2.WidgetCollectionLookup;
import widgets2.WidgetProvider;
import ota.OTAContentRepository;
import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.core.content.initialcontent.RunConfiguration;
import com.allevan.core.content.manager.ContentManager;
import com.allevan.lorroren.filtering.FilteringHandler;
import com.allevan.lorroren.navigation.route.NavigationRouter;
import com.allevan.maps.locationlist.LocationListViewModel;
import java.util.Arrays;
import kotlinx.serialization.json.JsonElement;
import kotlin.Unit;

// The kinds R8 merged into FragmentDelegate whose owners (the modules of
// performers, sessions, counters and onboarding) are not in the build yet; moved
// here, out of the build, until they come in. FragmentDelegate keeps kind 0 (AppModule's
// CacheStore), kind 2 (CoreModule's session manager), kind 3 (LocationListModule's view model), kind 5 (EventPassModule's BarcodeViewModel) and kind 7 (OnboardingModule's page condition).
final class FragmentDelegateUnusedKinds {
    static Object invoke(int kind, Object owner, Object receiver, Object parameters) {
        switch (kind) {
            case 1: {
                Intrinsics.checkNotNullParameter((ComponentContext)receiver, (String)"$this$bindViewModel");
                Intrinsics.checkNotNullParameter((FactoryDefinition)parameters, (String)"it");
                PerformerService performerService = (PerformerService)e0_2.g(((ComponentContext)receiver).resolve(Reflection.getOrCreateKotlinClass(PerformerService.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                ScheduleDataSource scheduleDataSource = (ScheduleDataSource)e0_2.g(((ComponentContext)receiver).resolve(Reflection.getOrCreateKotlinClass(ScheduleDataSource.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                TextTranslator textTranslator = (TextTranslator)e0_2.g(((ComponentContext)receiver).resolve(Reflection.getOrCreateKotlinClass(TextTranslator.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                // The three favourite sets share one type and differ only by qualifier, so the
                // name strings must match the ones they were bound under.
                MutableFavoriteIds mySchedule = (MutableFavoriteIds)e0_2.g(((ComponentContext)receiver).resolve(Reflection.getOrCreateKotlinClass(MutableFavoriteIds.class), "MySchedule", new FactoryDefinition(new Object[0])));
                MutableFavoriteIds myActivities = (MutableFavoriteIds)e0_2.g(((ComponentContext)receiver).resolve(Reflection.getOrCreateKotlinClass(MutableFavoriteIds.class), "MyActivities", new FactoryDefinition(new Object[0])));
                MutableFavoriteIds myPerformers = (MutableFavoriteIds)e0_2.g(((ComponentContext)receiver).resolve(Reflection.getOrCreateKotlinClass(MutableFavoriteIds.class), "MyPerformers", new FactoryDefinition(new Object[0])));
                WidgetProvider widgetProvider = (WidgetProvider)e0_2.g(((ComponentContext)receiver).resolve(Reflection.getOrCreateKotlinClass(WidgetProvider.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                WidgetCollectionLookup widgetCollectionLookup = (WidgetCollectionLookup)e0_2.g(((ComponentContext)receiver).resolve(Reflection.getOrCreateKotlinClass(WidgetCollectionLookup.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                // The constructor takes widgetCollectionLookup before widgetProvider, the reverse
                // of the order they are resolved in above.
                return new PerformerViewModel(performerService, scheduleDataSource, textTranslator, mySchedule, myActivities, myPerformers, widgetCollectionLookup, widgetProvider);
            }
            case 4: {
                Intrinsics.checkNotNullParameter((ComponentContext)receiver, (String)"$this$bindProvider");
                Intrinsics.checkNotNullParameter((FactoryDefinition)parameters, (String)"it");
                return new CounterProvider((CounterConfig)e0_2.g(((ComponentContext)receiver).resolve(Reflection.getOrCreateKotlinClass(CounterConfig.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))), Contexts.holder);
            }
            case 6: {
                Intrinsics.checkNotNullParameter((ComponentContext)receiver, (String)"$this$bindCounter");
                Intrinsics.checkNotNullParameter((FactoryDefinition)parameters, (String)"it");
                // Reads args[0] without a length check, so the caller must pass at least one
                // argument and it must be a JsonElement, or this throws.
                return new MyScheduleCounter((JsonElement)((FactoryDefinition)parameters).args[0], (ScheduleCounterSource)e0_2.g(((ComponentContext)receiver).resolve(Reflection.getOrCreateKotlinClass(ScheduleCounterSource.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))), (MutableFavoriteIds)e0_2.g(((ComponentContext)receiver).resolve(Reflection.getOrCreateKotlinClass(MutableFavoriteIds.class), "MySchedule", new FactoryDefinition(new Object[0]))), (Logger)e0_2.g(((ComponentContext)receiver).resolve(Reflection.getOrCreateKotlinClass(Logger.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))));
            }
            default: {
                Intrinsics.checkNotNullParameter((ComponentContext)receiver, (String)"$this$bindProvider");
                Intrinsics.checkNotNullParameter((FactoryDefinition)parameters, (String)"it");
                // Only the content field of the resolved RunConfiguration is passed on, not the
                // configuration itself.
                return new ContentManager((ContentFetcher)e0_2.g(((ComponentContext)receiver).resolve(Reflection.getOrCreateKotlinClass(ContentFetcher.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))), (FileStore)e0_2.g(((ComponentContext)receiver).resolve(Reflection.getOrCreateKotlinClass(FileStore.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))), ((RunConfiguration)e0_2.g(((ComponentContext)receiver).resolve(Reflection.getOrCreateKotlinClass(RunConfiguration.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])))).content);
            }
        }
    }
}
