/*
 * Builds app objects for the container in the same way as DataBindings. The classId fixed at
 * construction picks a case in create, which null-checks the ComponentContext and
 * FactoryDefinition, resolves the needed dependencies from that container through e0_2.g and
 * returns a new object. Ids 0, 1 and 4 have their own cases, and every other id falls to the
 * default, which returns a new OkHttpClient. No case reads the FactoryDefinition's arguments.
 */
package app.bindings;

import scope.ComponentContext;

import kotlin.Unit;

import functions.BindingFactory;

import okhttp3.OkHttpClient;

import registry.FactoryDefinition;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.google.android.gms.internal.measurement.e0_2;

import java.util.Arrays;

import app.installation.LocalStorageResolver;

import app.translation.TextTranslator;

import com.allevan.pelvalia.microsite.MicrositeFeature;
import calrerel.member.CalrerelMemberRepository;
import com.allevan.ticketing.providers.calrerel.CalrerelProvider;
import com.allevan.maps.common.IsInMyLocationsCondition;
import favorites.MutableFavoriteIds;

/**
 * Builds one of six bindings from the same create entry point; classId picks which one. The build
 * has kind 0 (the Calrerel ticket provider), kind 1 (MapsModule's is-in-my-locations condition), kind 2 (the OkHttpClient) and kind 4
 * (MicrositeModule's feature), the others are in
 * ModuleBindingsUnusedKinds.
 */
public final class ModuleBindings implements BindingFactory {
    // selects which binding this instance builds
    public final int classId;

    /**
     * Any int is accepted, and every id other than 0, 1 and 4 builds an OkHttpClient.
     */
    public ModuleBindings(int i) {
        this.classId = i;
    }

    @Override // functions.BindingFactory
    public final Object create(Object obj, Object obj2) {
        // Each case returns, so the order of the cases has no effect; id 2 and any unlisted id
        // reach the default.
        switch (this.classId) {
            case 4:
                ComponentContext container5 = (ComponentContext) obj;
                FactoryDefinition it5 = (FactoryDefinition) obj2;
                Intrinsics.checkNotNullParameter(container5, "$this$bindFeature");
                Intrinsics.checkNotNullParameter(it5, "it");
                Object[] elements13 = new Object[0];
                // LocalStorageResolver is looked up before TextTranslator, although the
                // constructor takes the translator first; both are unnamed lookups in the passed
                // container with no arguments.
                LocalStorageResolver localStorageResolver2 = (LocalStorageResolver) e0_2.g(container5.resolve(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(elements13, 0))));
                Object[] elements14 = new Object[0];
                return new MicrositeFeature((TextTranslator) e0_2.g(container5.resolve(Reflection.getOrCreateKotlinClass(TextTranslator.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(elements14, 0)))), localStorageResolver2);
            case 0:
                ComponentContext container = (ComponentContext) obj;
                FactoryDefinition it = (FactoryDefinition) obj2;
                Intrinsics.checkNotNullParameter(container, "$this$bindProvider");
                Intrinsics.checkNotNullParameter(it, "it");
                Object[] elements = new Object[0];
                // Both provider dependencies are unnamed lookups in the passed container, and the
                // member repository is resolved before the LocalStorageResolver.
                CalrerelMemberRepository calrerelMemberRepository = (CalrerelMemberRepository) e0_2.g(container.resolve(Reflection.getOrCreateKotlinClass(CalrerelMemberRepository.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(elements, 0))));
                Object[] elements2 = new Object[0];
                return new CalrerelProvider(calrerelMemberRepository, (LocalStorageResolver) e0_2.g(container.resolve(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(elements2, 0)))));
            case 1:
                ComponentContext container2 = (ComponentContext) obj;
                FactoryDefinition it2 = (FactoryDefinition) obj2;
                Intrinsics.checkNotNullParameter(container2, "$this$bindCondition");
                Intrinsics.checkNotNullParameter(it2, "it");
                Object[] elements3 = new Object[0];
                // The condition reads the "MyLocations" favourites, the set MapsModule binds.
                return new IsInMyLocationsCondition((MutableFavoriteIds) e0_2.g(container2.resolve(Reflection.getOrCreateKotlinClass(MutableFavoriteIds.class), "MyLocations", new FactoryDefinition(Arrays.copyOf(elements3, 0)))));
            default:
                ComponentContext container3 = (ComponentContext) obj;
                FactoryDefinition it3 = (FactoryDefinition) obj2;
                Intrinsics.checkNotNullParameter(container3, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter(it3, "it");
                Object[] elements4 = new Object[0];
                Context resourceProvider = (Context) e0_2.g(container3.resolve(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(elements4, 0))));
                // Each call constructs a new OkHttpClient with OkHttp's default settings, so any
                // reuse of a single client has to come from how the container keeps this binding.
                return new OkHttpClient();
        }
    }
}
