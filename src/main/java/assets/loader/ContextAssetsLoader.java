package assets.loader;

import app.content.recipe.AssetsSource;

import Cc.n_2;

import app.assets2.AssetsManager;

import android.content.Context;

import java.io.File;

import oc.E_2;

import sc.d_2;

/**
 * Loads assets from the Android context into the path inherited as defaultAssetPath.
 */
public final class ContextAssetsLoader extends AssetsLoader implements AssetsSource {
    public final String assetPath = defaultAssetPath;
    public final Context context;


    public ContextAssetsLoader(Context context, AssetsManager assetsManager, DefaultAssetsLoader assetsConfigurationHolder) {
        super(assetsManager, assetsConfigurationHolder);
        n_2.e(context, "context");
        n_2.e(assetsManager, "assetsManager");
        n_2.e(assetsConfigurationHolder, "assetsConfigurationHolder");
        this.context = context;
    }

    @Override
    public final Object load(File file, d_2<? super E_2> continuation) {
        Object result = AssetsLoader.saveStream(this, AssetsSource.Companion.openStream(this, this.context), continuation);
        // Passes the suspension marker through unchanged so the caller suspends; any other result
        // completes with Unit.
        return result == tc.a_2.COROUTINE_SUSPENDED ? result : E_2.a;
    }

    @Override
    public final String getAssetPath() {
        return this.assetPath;
    }
}
