/*
 * A shared function reference to RootViewOverrideRecipe's two-argument constructor: invoke casts
 * the first argument to Context and the second to RootViewConfigurationHolder, rejects null for
 * either, and returns a new RootViewOverrideRecipe built from them. RecipeOverrideProvider calls
 * INSTANCE with both values it resolves.
 */
package app.di.bindings;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import recipe.RootViewOverrideRecipe;

import android.content.Context;

public final class RecipeOverrideFactory extends FunctionReferenceImpl implements Function2 {
    /**
     * Arity 2 matches the Context and holder arguments, in that order.
     */
    public static final RecipeOverrideFactory INSTANCE = new RecipeOverrideFactory(2, RootViewOverrideRecipe.class, "<init>", "<init>(Landroid/content/Context;Lcom/allevan/lorroren/rootview/RootViewConfigurationHolder;)V", 0);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Context context = (Context) obj;
        RootViewConfigurationHolder rootViewConfigurationHolder = (RootViewConfigurationHolder) obj2;
        Intrinsics.checkNotNullParameter(context, "p0");
        Intrinsics.checkNotNullParameter(rootViewConfigurationHolder, "p1");
        return new RootViewOverrideRecipe(context, rootViewConfigurationHolder);
    }

    public RecipeOverrideFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
