/*
 * Container factory for the ContextAssetsLoader bound under "recipeOverride". It resolves a
 * Context, the AssetsManager and the DefaultAssetsLoader, then passes them to RecipeFactory to
 * construct the loader.
 */
package app.assets;

import android.content.Context;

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

public final class RecipeOverrideResolver implements BindingFactory {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComponentContext componentContext = (ComponentContext) obj;
        FactoryDefinition factoryDefinition = (FactoryDefinition) obj2;
        Intrinsics.checkNotNullParameter(componentContext, "<this>");
        Intrinsics.checkNotNullParameter(factoryDefinition, "it");
        RecipeFactory factory = RecipeFactory.INSTANCE;
        Object[] array = new Object[0];
        Unit unit = Unit.INSTANCE;
        KClass keyOf = Reflection.getOrCreateKotlinClass(Context.class);
        Object[] eventResults = Arrays.copyOf(array, 0);
        // All three lookups use the Unit.INSTANCE qualifier with an empty FactoryDefinition. They
        // therefore reach the bindings keyed with Unit.INSTANCE, such as the AssetsManager that
        // AssetsModule builds through ModuleBindings kind 0.
        Object obj3 = e0_2.g(componentContext.resolve(keyOf, unit, new FactoryDefinition(eventResults)));
        Object[] array2 = new Object[0];
        Object obj4 = e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(AssetsManager.class), unit, new FactoryDefinition(Arrays.copyOf(array2, 0))));
        Object[] array3 = new Object[0];
        Object obj5 = e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(DefaultAssetsLoader.class), unit, new FactoryDefinition(Arrays.copyOf(array3, 0))));
        // The order must stay Context, AssetsManager, DefaultAssetsLoader to match the casts in
        // RecipeFactory.invoke.
        return factory.invoke(obj3, obj4, obj5);
    }
}
