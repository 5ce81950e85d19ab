package app.assets;

import app.assets2.AssetsStorage;
import app.assets2.LocationSource;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.color.ColorsProvider;
import app.color.recipe.ColorsRecipe;
import scope.ComponentContext;
import registry.FactoryDefinition;
import app.filtering.MutableFavoriteIds;
import functions.BindingFactory;
import kotlin.Unit;
import app.lazy.LazyFactory;
import app.lazy.LazyMode;
import logging.Logger;
import app.reflect.ClassKey;
import app.signing.Signer;
import app.signing.provider.SignerProvider;

import assets.loader.DefaultAssetsLoader;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.event.activity.conditions.IsInMyActivitiesCondition;

import java.util.Arrays;

/**
 * Dispatches on kind to one of three unrelated bindings, so a single class serves several
 * registrations; kind 0 builds the location source, 1 the my-activities condition, and any other
 * value the colors recipe.
 */
public final class ModuleBindings implements BindingFactory {
    public final int kind;

    /**
     * The kind is fixed at construction and never changes, so each instance always produces the
     * same kind of object.
     */
    public ModuleBindings(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        ComponentContext componentContext = (ComponentContext) obj;
        FactoryDefinition factoryDefinition = (FactoryDefinition) obj2;
        // Any kind other than 0 or 1 falls through to the recipe branch rather than failing.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(componentContext, "$this$bindProvider");
                Intrinsics.checkNotNullParameter(factoryDefinition, "it");
                Object[] array = new Object[0];
                Unit unit = Unit.INSTANCE;
                ClassKey keyOf = Reflection.getOrCreateKotlinClass(SignerProvider.class);
                Object[] eventResults = Arrays.copyOf(array, 0);
                // Each dependency is resolved with an empty parameter array and the Unit
                // qualifier, so it matches the unqualified binding for that type.
                Object obj3 = e0_2.g(componentContext.resolve(keyOf, unit, new FactoryDefinition(eventResults)));
                // The provider is asked with a null argument; the resulting Signer is what the
                // location source receives.
                Signer serverSigner = (Signer) ((SignerProvider) obj3).get(null);
                Object[] array2 = new Object[0];
                ClassKey keyOf2 = Reflection.getOrCreateKotlinClass(AssetsStorage.class);
                Object[] eventResults2 = Arrays.copyOf(array2, 0);
                Object obj4 = e0_2.g(componentContext.resolve(keyOf2, unit, new FactoryDefinition(eventResults2)));
                AssetsStorage assetsStorage = (AssetsStorage) obj4;
                Object[] array3 = new Object[0];
                ClassKey keyOf3 = Reflection.getOrCreateKotlinClass(DefaultAssetsLoader.class);
                Object[] eventResults3 = Arrays.copyOf(array3, 0);
                Object obj5 = e0_2.g(componentContext.resolve(keyOf3, unit, new FactoryDefinition(eventResults3)));
                DefaultAssetsLoader defaultAssetsLoader = (DefaultAssetsLoader) obj5;
                Object[] array4 = new Object[0];
                ClassKey keyOf4 = Reflection.getOrCreateKotlinClass(Logger.class);
                Object[] eventResults4 = Arrays.copyOf(array4, 0);
                Object obj6 = e0_2.g(componentContext.resolve(keyOf4, unit, new FactoryDefinition(eventResults4)));
                Logger logger = (Logger) obj6;
                // LazyMode.NONE gives a lazy value without synchronization, so it assumes access
                // from one thread.
                LazyMode lazyMode = LazyMode.NONE;
                return new LocationSource(serverSigner, assetsStorage, defaultAssetsLoader, logger, LazyFactory.create(lazyMode));
            case 1:
                Intrinsics.checkNotNullParameter(componentContext, "$this$bindCondition");
                Intrinsics.checkNotNullParameter(factoryDefinition, "it");
                Object[] array5 = new Object[0];
                ClassKey keyOf5 = Reflection.getOrCreateKotlinClass(MutableFavoriteIds.class);
                Object[] eventResults5 = Arrays.copyOf(array5, 0);
                // Resolves the favorites set under the "MyActivities" qualifier rather than Unit,
                // so it needs a binding registered with that exact name.
                Object obj7 = e0_2.g(componentContext.resolve(keyOf5, "MyActivities", new FactoryDefinition(eventResults5)));
                return new IsInMyActivitiesCondition((MutableFavoriteIds) obj7);
            default:
                Intrinsics.checkNotNullParameter(componentContext, "$this$bindRecipe");
                Intrinsics.checkNotNullParameter(factoryDefinition, "it");
                Object[] array6 = new Object[0];
                Unit unit2 = Unit.INSTANCE;
                ClassKey keyOf6 = Reflection.getOrCreateKotlinClass(ColorsProvider.class);
                Object[] eventResults6 = Arrays.copyOf(array6, 0);
                Object obj8 = e0_2.g(componentContext.resolve(keyOf6, unit2, new FactoryDefinition(eventResults6)));
                return new ColorsRecipe((ColorsProvider) obj8);
        }
    }
}
