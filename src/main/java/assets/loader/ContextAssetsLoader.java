/*
 * Loads a bundled asset by opening its stream through the Android context and passing it to the
 * base loader. load obtains the stream for this loader from AssetsSource.Companion.openStream and
 * hands it to AssetsLoader.saveStream along with the continuation.
 */
package assets.loader;

import app.content.recipe.AssetsSource;

import kotlin.jvm.internal.Intrinsics;

import app.assets2.AssetsManager;

import android.content.Context;

import java.io.File;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class ContextAssetsLoader extends AssetsLoader implements AssetsSource {
    /**
     * The value is taken from the inherited defaultAssetPath when the object is built, and
     * getAssetPath returns it.
     */
    public final String assetPath = defaultAssetPath;
    public final Context context;


    public ContextAssetsLoader(Context context, AssetsManager assetsManager, DefaultAssetsLoader assetsConfigurationHolder) {
        super(assetsManager, assetsConfigurationHolder);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(assetsManager, "assetsManager");
        Intrinsics.checkNotNullParameter(assetsConfigurationHolder, "assetsConfigurationHolder");
        this.context = context;
    }

    @Override
    public final Object load(File file, Continuation<? super Unit> continuation) {
        Object result = AssetsLoader.saveStream(this, AssetsSource.Companion.openStream(this, this.context), continuation);
        // If saveStream suspends, the suspension marker goes back to the caller so it can resume
        // later; any other result is replaced by Unit.
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final String getAssetPath() {
        return this.assetPath;
    }
}
