/*
 * Function reference to the ContextAssetsLoader constructor, taking a Context, an AssetsManager
 * and a DefaultAssetsLoader. RecipeOverrideResolver resolves those three and calls invoke on the
 * shared INSTANCE to build the "recipeOverride" loader.
 */
package app.assets;

import android.content.Context;

import app.assets2.AssetsManager;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;

import assets.loader.ContextAssetsLoader;
import assets.loader.DefaultAssetsLoader;

public final class RecipeFactory extends FunctionReferenceImpl implements Function3 {
    public static final RecipeFactory INSTANCE = new RecipeFactory(3, ContextAssetsLoader.class, "<init>", "<init>(Landroid/content/Context;Lcom/allevan/core/asset/manager/AssetsManager;Lcom/allevan/core/asset/recipe/AssetsConfigurationHolder;)V", 0);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The arity 3 in INSTANCE matches these three positional arguments. A wrongly typed value
        // fails its cast, and a null fails the check naming it p0, p1 or p2, so nothing is
        // constructed.
        Context context = (Context) obj;
        AssetsManager assetsManager = (AssetsManager) obj2;
        DefaultAssetsLoader defaultAssetsLoader = (DefaultAssetsLoader) obj3;
        Intrinsics.checkNotNullParameter(context, "p0");
        Intrinsics.checkNotNullParameter(assetsManager, "p1");
        Intrinsics.checkNotNullParameter(defaultAssetsLoader, "p2");
        return new ContextAssetsLoader(context, assetsManager, defaultAssetsLoader);
    }

    public RecipeFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
