/*
 * Wraps the CoreRecipeFile constructor as a two-argument Kotlin function reference.
 * RecipeOverrideProvider invokes it with a Context and a CoreConfigurationHolder.
 */
package app.core.modules;

import android.content.Context;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.core.config.CoreConfigurationHolder;
import app.core.config.CoreRecipeFile;

public final class RecipeOverrideFactory extends FunctionReferenceImpl implements Function2 {

    public static final RecipeOverrideFactory INSTANCE;

    static {
        // Arity 2 matches the two parameters of invoke.
        INSTANCE = new RecipeOverrideFactory(2, CoreRecipeFile.class, "<init>", "<init>(Landroid/content/Context;Lcom/allevan/core/recipe/CoreConfigurationHolder;)V", 0);
    }

    public RecipeOverrideFactory(int p0, final Class p1, final String p2, final String p3, int p4) {
        super(p0, p1, p2, p3, p4);
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");

        // The casts are positional, with the Context first and the holder second. A new
        // CoreRecipeFile is created on every call.
        return new CoreRecipeFile((Context) p0, (CoreConfigurationHolder) p1);
    }
}
