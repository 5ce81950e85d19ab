/*
 * Supplies the RootViewRecipe that RootViewModule binds under the Unit qualifier: invoke resolves
 * the RootViewConfigurationHolder from the given context with an empty definition, passes it
 * through e0_2.g and builds the recipe with OverrideRecipeFactory.INSTANCE. The FactoryDefinition
 * it receives is only null-checked, never read.
 */
package app.di.bindings;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import registry.FactoryDefinition;

import scope.ComponentContext;

import com.google.android.gms.internal.measurement.e0_2;

import java.util.Arrays;

import kotlin.Unit;

public final class OverrideRecipeProvider implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComponentContext componentContext = (ComponentContext) obj;
        FactoryDefinition factoryDefinition = (FactoryDefinition) obj2;
        Intrinsics.checkNotNullParameter(componentContext, "<this>");
        Intrinsics.checkNotNullParameter(factoryDefinition, "it");
        OverrideRecipeFactory overrideRecipeFactory = OverrideRecipeFactory.INSTANCE;
        Object[] objArr = new Object[0];
        return overrideRecipeFactory.invoke(e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(RootViewConfigurationHolder.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(objArr, 0)))));
    }
}
