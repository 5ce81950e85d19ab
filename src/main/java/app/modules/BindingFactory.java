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
        // Kind 0 is the PelvaliaApi singleton; the other kinds (1 a DataRepository provider, 2 the
        // MyPerformers condition, any other value the colors recipe override) wait in
        // BindingFactoryUnusedKinds.
        int i = this.kind;
        ComponentContext bindSingleton = (ComponentContext) obj;
        FactoryDefinition factoryDefinition = (FactoryDefinition) obj2;
        switch (i) {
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
