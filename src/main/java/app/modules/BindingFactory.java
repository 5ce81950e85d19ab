package app.modules;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import registry.FactoryDefinition;

import scope.ComponentContext;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.reflect.KClass;

import com.google.android.gms.internal.measurement.e0_2;

import retrofit2.Retrofit;

import favorites.MutableFavoriteIds;
import com.allevan.event.performers.conditions.IsInMyPerformersCondition;
import java.util.Arrays;

/**
 * One factory class serves several bindings; the kind given at construction selects which object
 * invoke builds.
 */
public final class BindingFactory implements Function2 {

    public final int kind;

    public BindingFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 2 is EventModule's MyPerformers condition, any other kind the PelvaliaApi singleton;
        // the other kinds (1 a DataRepository provider, the colors recipe override) wait in
        // BindingFactoryUnusedKinds.
        int i = this.kind;
        ComponentContext bindSingleton = (ComponentContext) obj;
        FactoryDefinition factoryDefinition = (FactoryDefinition) obj2;
        switch (i) {
            case 2:
                Intrinsics.checkNotNullParameter(bindSingleton, "$this$bindCondition");
                Intrinsics.checkNotNullParameter(factoryDefinition, "it");
                KClass favoritesClass = Reflection.getOrCreateKotlinClass(MutableFavoriteIds.class);
                // Favorites are looked up under the "MyPerformers" tag, so an untagged
                // MutableFavoriteIds binding will not satisfy this.
                Object result3 = e0_2.g(bindSingleton.resolve(favoritesClass, "MyPerformers", new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                return new IsInMyPerformersCondition((MutableFavoriteIds) result3);
            default:
                Intrinsics.checkNotNullParameter(bindSingleton, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter(factoryDefinition, "it");
                Unit unit = Unit.INSTANCE;
                KClass retrofitClass = Reflection.getOrCreateKotlinClass(Retrofit.class);
                // The Retrofit instance is resolved from the same context and asked to create the
                // PelvaliaApi type; a null result fails the check below.
                Object result = ((Retrofit) e0_2.g(bindSingleton.resolve(retrofitClass, unit, new FactoryDefinition(new Object[0])))).create(PelvaliaApi.class);
                Intrinsics.checkNotNullExpressionValue(result, "create(...)");
                return (PelvaliaApi) result;
        }
    }
}
