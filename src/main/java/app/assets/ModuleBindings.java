/*
 * Shared container factory whose kind field selects what invoke builds. Kind 1 builds an
 * IsInMyActivitiesCondition over the MutableFavoriteIds bound under the "MyActivities" qualifier;
 * any other kind builds a ConcreteAssetsManager. For the manager, it resolves an APIProvider,
 * AssetsStorage, DefaultAssetsLoader and Logger from the ComponentContext. It then derives a
 * CoreApi and a lazily computed directory from two of them.
 */
package app.assets;

import app.assets2.AssetsStorage;
import app.assets2.ConcreteAssetsManager;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import scope.ComponentContext;
import registry.FactoryDefinition;
import functions.BindingFactory;
import kotlin.Unit;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import logging.Logger;
import kotlin.reflect.KClass;
import app.signing.CoreApi;
import app.httpclient.APIProvider;

import assets.loader.DefaultAssetsLoader;

import com.google.android.gms.internal.measurement.e0_2;

import java.util.Arrays;
import favorites.MutableFavoriteIds;
import com.allevan.event.activity.conditions.IsInMyActivitiesCondition;

public final class ModuleBindings implements BindingFactory {
    /**
     * Fixed at construction. Because invoke switches on it with a default branch, any value other
     * than 1, such as 0 from AssetsModule or an unexpected 7, yields the asset manager.
     */
    public final int kind;

    public ModuleBindings(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        ComponentContext componentContext = (ComponentContext) obj;
        FactoryDefinition factoryDefinition = (FactoryDefinition) obj2;
        // The build has kind 0 (AssetsModule's manager) and kind 1 (EventModule's my-activities
        // condition); the colors recipe is in ModuleBindingsUnusedKinds.
        switch (i) {
            case 1:
                Intrinsics.checkNotNullParameter(componentContext, "$this$bindCondition");
                Intrinsics.checkNotNullParameter(factoryDefinition, "it");
                Object[] array5 = new Object[0];
                KClass keyOf5 = Reflection.getOrCreateKotlinClass(MutableFavoriteIds.class);
                Object[] eventResults5 = Arrays.copyOf(array5, 0);
                // Unlike the other lookups here, this one uses the string qualifier
                // "MyActivities", so it needs a MutableFavoriteIds bound under exactly that name.
                Object obj7 = e0_2.g(componentContext.resolve(keyOf5, "MyActivities", new FactoryDefinition(eventResults5)));
                return new IsInMyActivitiesCondition((MutableFavoriteIds) obj7);
            default:
                Intrinsics.checkNotNullParameter(componentContext, "$this$bindProvider");
                Intrinsics.checkNotNullParameter(factoryDefinition, "it");
                Object[] array = new Object[0];
                Unit unit = Unit.INSTANCE;
                KClass keyOf = Reflection.getOrCreateKotlinClass(APIProvider.class);
                Object[] eventResults = Arrays.copyOf(array, 0);
                Object obj3 = e0_2.g(componentContext.resolve(keyOf, unit, new FactoryDefinition(eventResults)));
                // The CoreApi handed to the manager is created by the resolved APIProvider, called
                // with a null argument, rather than resolved from the container.
                CoreApi serverSigner = ((APIProvider) obj3).create(null);
                Object[] array2 = new Object[0];
                KClass keyOf2 = Reflection.getOrCreateKotlinClass(AssetsStorage.class);
                Object[] eventResults2 = Arrays.copyOf(array2, 0);
                Object obj4 = e0_2.g(componentContext.resolve(keyOf2, unit, new FactoryDefinition(eventResults2)));
                AssetsStorage assetsStorage = (AssetsStorage) obj4;
                Object[] array3 = new Object[0];
                KClass keyOf3 = Reflection.getOrCreateKotlinClass(DefaultAssetsLoader.class);
                Object[] eventResults3 = Arrays.copyOf(array3, 0);
                Object obj5 = e0_2.g(componentContext.resolve(keyOf3, unit, new FactoryDefinition(eventResults3)));
                DefaultAssetsLoader defaultAssetsLoader = (DefaultAssetsLoader) obj5;
                Object[] array4 = new Object[0];
                KClass keyOf4 = Reflection.getOrCreateKotlinClass(Logger.class);
                Object[] eventResults4 = Arrays.copyOf(array4, 0);
                Object obj6 = e0_2.g(componentContext.resolve(keyOf4, unit, new FactoryDefinition(eventResults4)));
                Logger logger = (Logger) obj6;
                LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.NONE;
                // The method reference is bound to the same AssetsStorage instance passed as the
                // second argument, and getDirectory is not called until the Lazy is first read.
                // LazyThreadSafetyMode.NONE adds no locking, so behaviour is undefined if several
                // threads make that first read at once.
                return new ConcreteAssetsManager(serverSigner, assetsStorage, defaultAssetsLoader, logger, LazyKt.lazy(lazyMode, assetsStorage::getDirectory));
        }
    }
}
