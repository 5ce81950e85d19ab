/*
 * Builds one object per kind from a component context. Kind 4 gives a CounterProvider made from
 * the resolved CounterConfig and Contexts.holder. Every other kind gives a ContentManager made
 * from the resolved ContentFetcher, the resolved FileStore and the content of the resolved
 * RunConfiguration. Each dependency is resolved by the Kotlin class of its type, with Unit and a
 * new empty FactoryDefinition.
 */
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
// sessions, counters and onboarding) are not in the build yet; moved
// here, out of the build, until they come in. FragmentDelegate keeps kind 0 (AppModule's
// CacheStore), kind 1 (PerformersFeatureModule's PerformerViewModel), kind 2 (CoreModule's session manager), kind 3 (LocationListModule's view model), kind 5 (EventPassModule's BarcodeViewModel), kind 6 (EventModule's My Schedule counter) and kind 7 (OnboardingModule's page condition).
final class FragmentDelegateUnusedKinds {
    /**
     * The receiver must be a ComponentContext and the parameters a FactoryDefinition; any other
     * type fails the casts with ClassCastException. The owner argument is not read.
     */
    static Object invoke(int kind, Object owner, Object receiver, Object parameters) {
        switch (kind) {
            case 4: {
                // The checks name the lambda parameters "$this$bindProvider" and "it", so a null
                // receiver or null parameters throws a NullPointerException that names them.
                Intrinsics.checkNotNullParameter((ComponentContext)receiver, (String)"$this$bindProvider");
                Intrinsics.checkNotNullParameter((FactoryDefinition)parameters, (String)"it");
                // Each call resolves a CounterConfig and creates a new CounterProvider, so
                // repeated calls for kind 4 never share an instance.
                return new CounterProvider((CounterConfig)e0_2.g(((ComponentContext)receiver).resolve(Reflection.getOrCreateKotlinClass(CounterConfig.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))), Contexts.holder);
            }
            // Every kind except 4 ends here, including kinds this class was never given; for
            // example, kind 9 also builds a ContentManager.
            default: {
                // These are the same two null checks as kind 4, run before anything is resolved,
                // so a null argument never reaches resolve.
                Intrinsics.checkNotNullParameter((ComponentContext)receiver, (String)"$this$bindProvider");
                Intrinsics.checkNotNullParameter((FactoryDefinition)parameters, (String)"it");
                // Only the content field of the resolved RunConfiguration is passed on, not the
                // configuration itself.
                return new ContentManager((ContentFetcher)e0_2.g(((ComponentContext)receiver).resolve(Reflection.getOrCreateKotlinClass(ContentFetcher.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))), (FileStore)e0_2.g(((ComponentContext)receiver).resolve(Reflection.getOrCreateKotlinClass(FileStore.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))), ((RunConfiguration)e0_2.g(((ComponentContext)receiver).resolve(Reflection.getOrCreateKotlinClass(RunConfiguration.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])))).content);
            }
        }
    }
}
