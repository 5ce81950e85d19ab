/*
 * Builds the objects behind several container bindings from one Function2 class: the kind fixed at
 * construction picks a branch of invoke, which takes the requesting ComponentContext and the
 * caller's FactoryDefinition. Each branch resolves its dependencies from that context by Kotlin
 * class and qualifier, mostly Unit.INSTANCE and in two places a string. Each result goes through
 * e0_2.g, is cast and is passed to a constructor. Only the GeoMapPresenter branch and the default
 * branch read the caller's args; the other branches resolve with fresh empty definitions.
 */
package app.di.bindings;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import scope.ComponentContext;

import registry.FactoryDefinition;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import di.ComponentProvider;
import app.content3.ContentRepository;
import androidx.datastore.core.DataStore;
import app.garririx.DataStoreLocalStorage;
import app.garririx.SettingsDataStore;
import app.installation.MemoryStorage;
import app.installation.PersistentLocalStorage;
import java.time.Clock;
import kotlinx.serialization.json.Json;
import notification.PushRegistrar;
import android.content.Context;
import com.allevan.core.content.initialcontent.RunConfiguration;
import com.google.android.gms.internal.measurement.e0_2;

import app.ui.binding.ArgsViewModelFactory;

import java.util.Arrays;
import app.content3.ProjectTagProvider;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import com.allevan.lorroren.navigation.route.Router;
import com.allevan.pelvalia.registration.commands.DeviceLinkingCommand;
import app.files.FileStore;
import com.google.android.gms.internal.measurement.e0_2;
import java.io.File;
import app.schedule4.ScheduleItemDetailViewModel;
import event.stage.repository.StageRepository;
import favorites.MutableFavoriteIds;
import flows.FlowSource;
import items.ItemRepository;
import widgets2.WidgetCollectionLookup;
import widgets2.WidgetProvider;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import app.region.RegionRouter;
import app.onboarding.maincard.MainActionCardPage;
import com.allevan.lorroren.filtering.FilteringHandler;
import geomap.GeoMapPresenter;
import location.LocationSource;
import mapdata.MapDataRepository;

public final class BindingFactory3 implements Function2 {
    /**
     * Chosen once in the constructor and never changed; the build has kinds 0, 2 (GeoMapModule's
     * map presenter), 3 (ScheduleItemModule's
     * schedule item detail view model), 5 (GarriRixRegistrar's layout-data storage container), 8
     * (PelvaliaRegistrationModule's device linking command), 10 (OnboardingModule's main action card
     * page) and the default; the kinds whose owners are not in the build
     * wait in BindingFactory3UnusedKinds, and any other value falls through to the default branch.
     */
    public final int kind;

    public BindingFactory3(int i) {
        this.kind = i;
    }

    /**
     * Each branch casts obj to ComponentContext and obj2 to FactoryDefinition, so other types
     * throw ClassCastException, and a null for either fails the Kotlin parameter checks before any
     * resolving starts. Kind 4 is also handled here and yields a String path rather than an
     * object.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((ComponentContext) obj, "$this$bindProvider");
                Intrinsics.checkNotNullParameter((FactoryDefinition) obj2, "it");
                // Ignores both arguments beyond the null checks and reads the static
                // SessionHolder.state on every call, so each caller sees whatever the field holds
                // at that moment; RootViewModule binds this kind for StateFlow.
                return SessionHolder.state;
            case 2:
                ComponentContext componentContext2 = (ComponentContext) obj;
                FactoryDefinition factoryDefinition2 = (FactoryDefinition) obj2;
                Intrinsics.checkNotNullParameter(componentContext2, "$this$bindViewModel");
                Intrinsics.checkNotNullParameter(factoryDefinition2, "params");
                Object[] objArr2 = new Object[0];
                // The router, location source and map repository are resolved under the Unit
                // qualifier with new empty argument arrays, independent of the caller's params.
                RegionRouter regionRouter = (RegionRouter) e0_2.g(componentContext2.resolve(Reflection.getOrCreateKotlinClass(RegionRouter.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(objArr2, 0))));
                Object[] objArr3 = new Object[0];
                LocationSource locationSource = (LocationSource) e0_2.g(componentContext2.resolve(Reflection.getOrCreateKotlinClass(LocationSource.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(objArr3, 0))));
                Object[] objArr4 = new Object[0];
                MapDataRepository mapDataRepository = (MapDataRepository) e0_2.g(componentContext2.resolve(Reflection.getOrCreateKotlinClass(MapDataRepository.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(objArr4, 0))));
                // The caller's args go only to the FilteringHandler lookup: for params with args
                // [a, b], the handler's definition gets its own two-element copy [a, b], while the
                // other three lookups get none.
                Object[] args = factoryDefinition2.args;
                Object[] copyOf = Arrays.copyOf(args, args.length);
                return new GeoMapPresenter(regionRouter, locationSource, mapDataRepository, (FilteringHandler) e0_2.g(componentContext2.resolve(Reflection.getOrCreateKotlinClass(FilteringHandler.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(copyOf, copyOf.length)))));
            case 3:
                ComponentContext componentContext3 = (ComponentContext) obj;
                FactoryDefinition factoryDefinition3 = (FactoryDefinition) obj2;
                Intrinsics.checkNotNullParameter(componentContext3, "$this$bindViewModel");
                Intrinsics.checkNotNullParameter(factoryDefinition3, "it");
                Object[] objArr5 = new Object[0];
                ItemRepository itemRepository = (ItemRepository) e0_2.g(componentContext3.resolve(Reflection.getOrCreateKotlinClass(ItemRepository.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(objArr5, 0))));
                Object[] objArr6 = new Object[0];
                FlowSource flowSource = (FlowSource) e0_2.g(componentContext3.resolve(Reflection.getOrCreateKotlinClass(FlowSource.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(objArr6, 0))));
                Object[] objArr7 = new Object[0];
                StageRepository stageRepository = (StageRepository) e0_2.g(componentContext3.resolve(Reflection.getOrCreateKotlinClass(StageRepository.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(objArr7, 0))));
                Object[] objArr8 = new Object[0];
                // Uses the string qualifier "MySchedule" instead of Unit, so this picks the
                // favourite-id set bound under that name; every other lookup in this branch uses
                // the unqualified binding.
                MutableFavoriteIds mutableFavoriteIds = (MutableFavoriteIds) e0_2.g(componentContext3.resolve(Reflection.getOrCreateKotlinClass(MutableFavoriteIds.class), "MySchedule", new FactoryDefinition(Arrays.copyOf(objArr8, 0))));
                Object[] objArr9 = new Object[0];
                WidgetCollectionLookup widgetCollectionLookup = (WidgetCollectionLookup) e0_2.g(componentContext3.resolve(Reflection.getOrCreateKotlinClass(WidgetCollectionLookup.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(objArr9, 0))));
                Object[] objArr10 = new Object[0];
                // The params passed in are checked but never read; every dependency comes from the
                // context.
                return new ScheduleItemDetailViewModel(itemRepository, flowSource, stageRepository, mutableFavoriteIds, widgetCollectionLookup, (WidgetProvider) e0_2.g(componentContext3.resolve(Reflection.getOrCreateKotlinClass(WidgetProvider.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(objArr10, 0)))));
            case 4:
                ComponentContext componentContext4 = (ComponentContext) obj;
                FactoryDefinition factoryDefinition4 = (FactoryDefinition) obj2;
                Intrinsics.checkNotNullParameter(componentContext4, "$this$bindProvider");
                Intrinsics.checkNotNullParameter(factoryDefinition4, "it");
                Object[] objArr11 = new Object[0];
                // The project tag must be resolved before the file store is asked, because it
                // names the subdirectory that getFilesSubdir returns.
                String tag = ((ProjectTagProvider) e0_2.g(componentContext4.resolve(Reflection.getOrCreateKotlinClass(ProjectTagProvider.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(objArr11, 0))))).getTag();
                Object[] objArr12 = new Object[0];
                File filesSubdir = ((FileStore) e0_2.g(componentContext4.resolve(Reflection.getOrCreateKotlinClass(FileStore.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(objArr12, 0))))).getFilesSubdir(tag);
                // Returns a path string, not a File; for example a subdirectory "files/p1" gives
                // "files/p1/pelvalia/badges".
                return new File(filesSubdir, "pelvalia/badges").getPath();
            case 5:
                ComponentContext componentContext5 = (ComponentContext) obj;
                FactoryDefinition factoryDefinition5 = (FactoryDefinition) obj2;
                Intrinsics.checkNotNullParameter(componentContext5, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter(factoryDefinition5, "it");
                Object[] objArr13 = new Object[0];
                // The resolve result's instance field is read directly, not passed through e0_2.g
                // like the other lookups, so it can be tested for null below.
                Context context = (Context) componentContext5.resolve(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(objArr13, 0))).instance;
                // Without a bound Context the storage falls back to memory only
                if (context != null) {
                    // The DataStore comes from SettingsDataStore's delegate, read with the Context
                    // as receiver and the first property entry, the way a Kotlin delegated
                    // property is read.
                    DataStoreLocalStorage androidPreferencesStorage = new DataStoreLocalStorage((DataStore) SettingsDataStore.dataStore.getValue(context, SettingsDataStore.properties[0]));
                    Object[] objArr14 = new Object[0];
                    RunConfiguration runConfiguration = (RunConfiguration) e0_2.g(componentContext5.resolve(Reflection.getOrCreateKotlinClass(RunConfiguration.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(objArr14, 0))));
                    // ContentRepository and PushRegistrar are handed over as ComponentProvider
                    // objects carrying the class, this context and the Unit qualifier, not as
                    // resolved instances.
                    ComponentProvider<ContentRepository> lazyProvider = new ComponentProvider<>(Reflection.getOrCreateKotlinClass(ContentRepository.class), componentContext5, Unit.INSTANCE);
                    ComponentProvider<PushRegistrar> lazyProvider2 = new ComponentProvider<>(Reflection.getOrCreateKotlinClass(PushRegistrar.class), componentContext5, Unit.INSTANCE);
                    Object[] objArr15 = new Object[0];
                    Clock clock = (Clock) e0_2.g(componentContext5.resolve(Reflection.getOrCreateKotlinClass(Clock.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(objArr15, 0))));
                    Object[] objArr16 = new Object[0];
                    // The Json instance is the one bound under the "localStorage" qualifier, not
                    // the unqualified one.
                    Json decoder = (Json) e0_2.g(componentContext5.resolve(Reflection.getOrCreateKotlinClass(Json.class), "localStorage", new FactoryDefinition(Arrays.copyOf(objArr16, 0))));
                    // Only the content part of the run configuration reaches the storage.
                    RunConfiguration.Content content = runConfiguration.content;
                    return new PersistentLocalStorage(androidPreferencesStorage, context, content, lazyProvider, lazyProvider2, clock, decoder);
                }
                // The memory fallback needs nothing from the container; no further lookups run on
                // this path.
                return new MemoryStorage();
            case 8:
                ComponentContext componentContext8 = (ComponentContext) obj;
                Intrinsics.checkNotNullParameter(componentContext8, "$this$bindCommand");
                Intrinsics.checkNotNullParameter((FactoryDefinition) obj2, "it");
                Object[] objArr18 = new Object[0];
                // A new IO-dispatcher coroutine scope is created on every call, so each command
                // gets its own scope rather than sharing one.
                return new DeviceLinkingCommand((Router) e0_2.g(componentContext8.resolve(Reflection.getOrCreateKotlinClass(Router.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(objArr18, 0)))), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));
            case 10:
                Intrinsics.checkNotNullParameter((ComponentContext) obj, "$this$bindProvider");
                Intrinsics.checkNotNullParameter((FactoryDefinition) obj2, "it");
                // Takes no dependencies; each call returns a new page.
                return new MainActionCardPage();
            default:
                ComponentContext componentContext6 = (ComponentContext) obj;
                FactoryDefinition factoryDefinition6 = (FactoryDefinition) obj2;
                Intrinsics.checkNotNullParameter(componentContext6, "$this$bindProvider");
                Intrinsics.checkNotNullParameter(factoryDefinition6, "params");
                // Arrays.copyOf gives the factory its own array, so later changes to params.args
                // do not reach it; args [x, y] yield a factory over a new two-element array.
                Object[] args2 = factoryDefinition6.args;
                return new ArgsViewModelFactory(Arrays.copyOf(args2, args2.length));
        }
    }
}
