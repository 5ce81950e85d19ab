package app.core.modules;

import android.content.Context;

import Bc.p_2;

import Cc.l_2;
import Cc.n_2;

import app.core.config.CoreConfigurationHolder;
import app.core.config.CoreRecipeFile;

/**
 * Two-argument constructor reference building CoreRecipeFile from a Context and the configuration
 * holder.
 */
public final class RecipeOverrideFactory extends l_2 implements p_2 {

    public static final RecipeOverrideFactory INSTANCE;

    static {
        // Arity 2 must match p's arguments, in this order: Context first, holder second.
        INSTANCE = new RecipeOverrideFactory(2, CoreRecipeFile.class, "<init>", "<init>(Landroid/content/Context;Lcom/allevan/core/recipe/CoreConfigurationHolder;)V", 0);
    }

    public RecipeOverrideFactory(int p0, final Class p1, final String p2, final String p3, int p4) {
        super(p0, p1, p2, p3, p4);
    }

    @Override
    public final Object p(final Object p0, final Object p1) {
        // Both arguments are checked; the casts below expect this exact order.
        n_2.e(p0, "p0");
        n_2.e(p1, "p1");

        return new CoreRecipeFile((Context) p0, (CoreConfigurationHolder) p1);
    }
}
