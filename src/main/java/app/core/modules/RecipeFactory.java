/*
 * Wraps the CoreRecipe constructor as a one-argument Kotlin function reference that RecipeProvider
 * invokes with a CoreConfigurationHolder.
 */
package app.core.modules;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.core.config.CoreConfigurationHolder;
import app.core.config.CoreRecipe;

public final class RecipeFactory extends FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {

    public static final RecipeFactory INSTANCE;

    static {
        // Arity 1 matches the single parameter of invoke.
        INSTANCE = new RecipeFactory(1, CoreRecipe.class, "<init>", "<init>(Lcom/allevan/core/recipe/CoreConfigurationHolder;)V", 0);
    }

    public RecipeFactory(int p0, final Class p1, final String p2, final String p3, int p4) {
        super(p0, p1, p2, p3, p4);
    }

    @Override
    public final Object invoke(final Object p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");

        // Each call constructs a new CoreRecipe; an argument that is not a holder fails the cast.
        return new CoreRecipe((CoreConfigurationHolder) p0);
    }
}
