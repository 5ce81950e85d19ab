/*
 * Builds one of two container bindings, chosen by kind: an interests view model or a schedule data
 * source. invoke casts its untyped arguments to a context and a factory definition, checks them,
 * resolves untagged dependencies from the context and returns a new object; the owner argument is
 * never read. The view-model branch assembles a store from a reducer and an effect that share
 * dependencies. It then seeds the store with the caller's state and wraps it together with a
 * screen controller. Every kind other than 3 builds the schedule data source.
 */
package app.bindings;

import collections.Lists;
import scope.ComponentContext;
import content.ContentRepository;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;
import favorites.MutableFavoriteIds;
import app.interests3.InterestsState;
import interestsdata.InterestsRepository;
import mapping.InterestsMapper;
import calrerel.member.CalrerelMemberRepository;
import registry.FactoryDefinition;
import app.remotestate.RemoteStateDispatcher;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import scheduledata.ScheduleDataSource;
import scheduleremote.ScheduleRemote;
import screens.ScreenController;
import kotlinx.serialization.json.Json;
import statestore.ListSource;
import app.installation.LocalStorageResolver;
import store.StoreComponent;
import stores.StoreFactory;
import app.translation.TextTranslator;
import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.lorroren.interests.InterestsLayoutData;
import com.allevan.lorroren.interests.viewmodel.InterestsEffect;
import com.allevan.lorroren.interests.viewmodel.InterestsStateReducer;
import com.allevan.lorroren.interests.viewmodel.InterestsViewModel;
import com.allevan.maps.common.IsInMyLocationsCondition;
import com.allevan.ticketing.providers.calrerel.CalrerelProvider;
import java.util.Arrays;
import java.util.List;
import http.HttpClient;
import resources.ResourceProvider;

// The kinds R8 merged into ModuleBindings whose owners
// (InterestsModule, MicrositeModule) are not in the build yet; moved here, out of the build, until
// they come in. ModuleBindings keeps kind 0 (CalrerelModule's ticket provider), kind 1 (MapsModule's condition) and kind 2 (AppModule's OkHttpClient).
final class ModuleBindingsUnusedKinds {
    /**
     * In every branch obj must be a ComponentContext and obj2 a FactoryDefinition, or the casts
     * throw ClassCastException. The owner argument is ignored.
     */
    static Object invoke(int kind, Object owner, Object obj, Object obj2) {
        switch (kind) {
            case 3:
                ComponentContext container4 = (ComponentContext) obj;
                FactoryDefinition params = (FactoryDefinition) obj2;
                Intrinsics.checkNotNullParameter(container4, "$this$bindViewModel");
                Intrinsics.checkNotNullParameter(params, "params");
                // A view-model binding needs two call-time arguments: the initial state at index 0
                // and the layout data at index 1. If fewer are passed, the array access throws; if
                // the types are wrong, the casts fail.
                InterestsState it4 = (InterestsState) params.args[0];
                InterestsLayoutData extra = (InterestsLayoutData) params.args[1];
                // Each lookup copies a fresh empty array, so every FactoryDefinition has its own
                // zero-length argument list and asks for the untagged binding with Unit as the
                // tag.
                Object[] elements5 = new Object[0];
                // The repository is resolved first. It supplies the state observer and store
                // context used at the end, and it is not passed to the reducer or the effect.
                InterestsRepository interestsRepository = (InterestsRepository) e0_2.g(container4.resolve(Reflection.getOrCreateKotlinClass(InterestsRepository.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(elements5, 0))));
                Object[] elements6 = new Object[0];
                InterestsMapper interestsMapper = (InterestsMapper) e0_2.g(container4.resolve(Reflection.getOrCreateKotlinClass(InterestsMapper.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(elements6, 0))));
                Object[] elements7 = new Object[0];
                LocalStorageResolver localStorageResolver = (LocalStorageResolver) e0_2.g(container4.resolve(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(elements7, 0))));
                Object[] elements8 = new Object[0];
                TextTranslator textTranslator = (TextTranslator) e0_2.g(container4.resolve(Reflection.getOrCreateKotlinClass(TextTranslator.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(elements8, 0))));
                Object[] elements9 = new Object[0];
                // The screen controller goes only to the view model, not into the store.
                ScreenController screenController = (ScreenController) e0_2.g(container4.resolve(Reflection.getOrCreateKotlinClass(ScreenController.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(elements9, 0))));
                Object[] elements10 = new Object[0];
                // The remote state dispatcher is handed only to the reducer; the effect never
                // receives it.
                RemoteStateDispatcher remoteStateDispatcher = (RemoteStateDispatcher) e0_2.g(container4.resolve(Reflection.getOrCreateKotlinClass(RemoteStateDispatcher.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(elements10, 0))));
                Object[] elements11 = new Object[0];
                // The reducer and the effect share the same translator, mapper and local storage
                // instances resolved just above, so both see the same dependencies.
                InterestsStateReducer interestsStateReducer = new InterestsStateReducer(textTranslator, localStorageResolver, interestsMapper, remoteStateDispatcher, (Json) e0_2.g(container4.resolve(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(elements11, 0)))));
                Object[] elements12 = new Object[0];
                // The content repository is used only by the effect, together with the caller's
                // layout data.
                ContentRepository contentRepository = (ContentRepository) e0_2.g(container4.resolve(Reflection.getOrCreateKotlinClass(ContentRepository.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(elements12, 0))));
                // The reducer is listed before the effect, and the store receives its components
                // in this order.
                List listOf = Lists.of(new StoreComponent[]{interestsStateReducer, new InterestsEffect(contentRepository, textTranslator, interestsMapper, localStorageResolver, extra)});
                // The store is given this ListSource wrapper around the two-element list, not the
                // list itself.
                ListSource listSource = new ListSource(listOf);
                // The store starts from the caller-supplied state and uses the repository's state
                // observer and store context, so view models built from the same repository share
                // them.
                return new InterestsViewModel(screenController, StoreFactory.create(it4, listSource, interestsRepository.stateObserver, interestsRepository.storeContext));
            // Every kind other than 3 reaches this branch; for example, kind 0 and kind 7 both
            // build a schedule data source.
            default:
                ComponentContext container6 = (ComponentContext) obj;
                FactoryDefinition it6 = (FactoryDefinition) obj2;
                // Unlike kind 3, this branch reads nothing from the parameters and only checks
                // that they are not null.
                Intrinsics.checkNotNullParameter(container6, "$this$bindProvider");
                Intrinsics.checkNotNullParameter(it6, "it");
                Object[] elements15 = new Object[0];
                ScheduleRemote scheduleRemote = (ScheduleRemote) e0_2.g(container6.resolve(Reflection.getOrCreateKotlinClass(ScheduleRemote.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(elements15, 0))));
                // Schedule loading is handed the IO dispatcher, so its work runs off the main
                // thread.
                return new ScheduleDataSource(scheduleRemote, Dispatchers.getIO());
        }
    }
}
