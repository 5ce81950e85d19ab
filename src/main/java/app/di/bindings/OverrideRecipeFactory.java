/*
 * A shared function reference to RootViewRecipe's one-argument constructor: invoke casts its
 * argument to RootViewConfigurationHolder, rejects null and returns a new RootViewRecipe around
 * it. OverrideRecipeProvider calls INSTANCE with the holder it resolves.
 */
package app.di.bindings;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import recipe.RootViewRecipe;

public final class OverrideRecipeFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1 matches the single holder argument invoke takes.
     */
    public static final OverrideRecipeFactory INSTANCE = new OverrideRecipeFactory(1, RootViewRecipe.class, "<init>", "<init>(Lcom/allevan/lorroren/rootview/RootViewConfigurationHolder;)V", 0);

    @Override
    public final Object invoke(Object obj) {
        RootViewConfigurationHolder rootViewConfigurationHolder = (RootViewConfigurationHolder) obj;
        Intrinsics.checkNotNullParameter(rootViewConfigurationHolder, "p0");
        return new RootViewRecipe(rootViewConfigurationHolder);
    }

    public OverrideRecipeFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
