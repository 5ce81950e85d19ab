/*
 * A shared function reference to RootViewRecipe's one-argument constructor that behaves the same
 * as OverrideRecipeFactory: invoke casts the argument to RootViewConfigurationHolder, rejects null
 * and returns a new RootViewRecipe. RecipeProvider uses INSTANCE for the binding qualified
 * "recipe".
 */
package app.di.bindings;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import recipe.RootViewRecipe;

public final class RecipeFactory extends FunctionReferenceImpl implements Function1 {
    public static final RecipeFactory INSTANCE = new RecipeFactory(1, RootViewRecipe.class, "<init>", "<init>(Lcom/allevan/lorroren/rootview/RootViewConfigurationHolder;)V", 0);

    @Override
    public final Object invoke(Object obj) {
        RootViewConfigurationHolder rootViewConfigurationHolder = (RootViewConfigurationHolder) obj;
        Intrinsics.checkNotNullParameter(rootViewConfigurationHolder, "p0");
        return new RootViewRecipe(rootViewConfigurationHolder);
    }

    public RecipeFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
