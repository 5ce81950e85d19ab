/*
 * Container factory for the AssetsLoader bound under "recipe". It resolves the AssetsManager and
 * DefaultAssetsLoader keyed with Unit.INSTANCE and passes them to RecipeOverrideFactory, which
 * constructs the loader.
 */
package app.assets;

import app.assets2.AssetsManager;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import scope.ComponentContext;
import registry.FactoryDefinition;
import functions.BindingFactory;
import kotlin.Unit;
import kotlin.reflect.KClass;

import assets.loader.DefaultAssetsLoader;

import com.google.android.gms.internal.measurement.e0_2;

import java.util.Arrays;

public final class RecipeResolver implements BindingFactory {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComponentContext componentContext = (ComponentContext) obj;
        FactoryDefinition factoryDefinition = (FactoryDefinition) obj2;
        Intrinsics.checkNotNullParameter(componentContext, "<this>");
        Intrinsics.checkNotNullParameter(factoryDefinition, "it");
        RecipeOverrideFactory factory = RecipeOverrideFactory.INSTANCE;
        Object[] array = new Object[0];
        Unit unit = Unit.INSTANCE;
        KClass keyOf = Reflection.getOrCreateKotlinClass(AssetsManager.class);
        Object[] eventResults = Arrays.copyOf(array, 0);
        // In AssetsModule, the AssetsManager binding is ModuleBindings kind 0, so this lookup
        // draws on that binding. That binding in turn resolves an APIProvider, AssetsStorage,
        // DefaultAssetsLoader and Logger.
        Object obj3 = e0_2.g(componentContext.resolve(keyOf, unit, new FactoryDefinition(eventResults)));
        Object[] array2 = new Object[0];
        Object obj4 = e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(DefaultAssetsLoader.class), unit, new FactoryDefinition(Arrays.copyOf(array2, 0))));
        // Two arguments, AssetsManager then DefaultAssetsLoader, matching the casts in
        // RecipeOverrideFactory.invoke.
        return factory.invoke(obj3, obj4);
    }
}
