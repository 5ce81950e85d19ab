package app.modules;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.color.ColorsProvider;

import di.AppComponent;

import app.data.DataSource;

import registry.FactoryDefinition;

import scope.ComponentContext;

import app.favorites.MutableFavoriteIds;

import app.functions.BinaryFunction;

import kotlin.Unit;

import app.reflect.KClass;

import app.repository.DataRepository;

import app.theme.ColorsRecipeOverride;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.event.performers.conditions.IsInMyPerformersCondition;

import kotlinx.coroutines.Dispatchers;

import dispatch.BackgroundDispatcher;

import java.util.Arrays;

import network.Retrofit;

/**
 * One factory class serves several bindings; the kind given at construction selects which object
 * invoke builds.
 */
public final class BindingFactory implements BinaryFunction {

    public final int kind;

    public BindingFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 is the GeoMapFragment singleton, 1 a DataRepository provider, 2 the MyPerformers
        // condition, any other value the colors recipe override.
        int i = this.kind;
        ComponentContext bindSingleton = (ComponentContext) obj;
        FactoryDefinition factoryDefinition = (FactoryDefinition) obj2;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(bindSingleton, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter(factoryDefinition, "it");
                Unit unit = Unit.INSTANCE;
                KClass retrofitClass = Reflection.getOrCreateKotlinClass(Retrofit.class);
                // The Retrofit instance is resolved from the same context and asked to create the
                // GeoMapFragment type; a null result fails the check below.
                Object result = ((Retrofit) e0_2.g(bindSingleton.resolve(retrofitClass, unit, new FactoryDefinition(new Object[0])))).create(GeoMapFragment.class);
                Intrinsics.checkNotNullExpressionValue(result, "create(...)");
                return (GeoMapFragment) result;
            case 1:
                Intrinsics.checkNotNullParameter(bindSingleton, "$this$bindProvider");
                Intrinsics.checkNotNullParameter(factoryDefinition, "it");
                Object result2 = e0_2.g(bindSingleton.resolve(Reflection.getOrCreateKotlinClass(DataSource.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                // The repository always runs on the background dispatcher, whatever context
                // resolved it.
                BackgroundDispatcher dispatcher = Dispatchers.getIO();
                return new DataRepository((DataSource) result2, dispatcher);
            case 2:
                Intrinsics.checkNotNullParameter(bindSingleton, "$this$bindCondition");
                Intrinsics.checkNotNullParameter(factoryDefinition, "it");
                KClass favoritesClass = Reflection.getOrCreateKotlinClass(MutableFavoriteIds.class);
                // Favorites are looked up under the "MyPerformers" tag, so an untagged
                // MutableFavoriteIds binding will not satisfy this.
                Object result3 = e0_2.g(bindSingleton.resolve(favoritesClass, "MyPerformers", new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                return new IsInMyPerformersCondition((MutableFavoriteIds) result3);
            default:
                Intrinsics.checkNotNullParameter(bindSingleton, "$this$bindRecipeOverride");
                Intrinsics.checkNotNullParameter(factoryDefinition, "it");
                // Context comes from the application root component, not the calling context,
                // while ColorsProvider is resolved from the calling context.
                ComponentContext root = AppComponent.get();
                Unit contextTag = Unit.INSTANCE;
                KClass contextClass = Reflection.getOrCreateKotlinClass(Context.class);
                Object result4 = e0_2.g(root.resolve(contextClass, contextTag, new FactoryDefinition(new Object[0])));
                Unit colorsTag = Unit.INSTANCE;
                KClass colorsClass = Reflection.getOrCreateKotlinClass(ColorsProvider.class);
                Object result5 = e0_2.g(bindSingleton.resolve(colorsClass, colorsTag, new FactoryDefinition(new Object[0])));
                return new ColorsRecipeOverride((Context) result4, (ColorsProvider) result5);
        }
    }
}
