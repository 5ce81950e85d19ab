/*
 * Function reference to the AssetsLoader constructor, used by RecipeResolver to build the "recipe"
 * loader from an AssetsManager and a DefaultAssetsLoader.
 */
package app.assets;

import app.assets2.AssetsManager;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import functions.BindingFactory;

import assets.loader.AssetsLoader;
import assets.loader.DefaultAssetsLoader;

public final class RecipeOverrideFactory extends FunctionReferenceImpl implements BindingFactory {
    public static final RecipeOverrideFactory INSTANCE = new RecipeOverrideFactory(2, AssetsLoader.class, "<init>", "<init>(Lcom/allevan/core/asset/manager/AssetsManager;Lcom/allevan/core/asset/recipe/AssetsConfigurationHolder;)V", 0);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // This class shares the two-argument BindingFactory interface with the resolvers, but
        // invoke expects an AssetsManager first and a DefaultAssetsLoader second. Arguments of any
        // other type fail at these casts.
        AssetsManager assetsManager = (AssetsManager) obj;
        DefaultAssetsLoader defaultAssetsLoader = (DefaultAssetsLoader) obj2;
        Intrinsics.checkNotNullParameter(assetsManager, "p0");
        Intrinsics.checkNotNullParameter(defaultAssetsLoader, "p1");
        return new AssetsLoader(assetsManager, defaultAssetsLoader);
    }

    public RecipeOverrideFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
