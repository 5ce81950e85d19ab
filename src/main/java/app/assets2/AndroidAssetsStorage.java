/*
 * Stores asset files in a folder tied to the current assets configuration. getDirectory reads the
 * loader's current AssetsConfiguration from its state flow, resolves the files subdirectory for
 * that configuration's id, and returns its "assets" child. removeUnlisted prunes that same
 * directory by file name. getAssetManager returns the context's bundled asset manager. With no
 * configuration, both getDirectory and removeUnlisted fail with NoConfigurationException.
 */
package app.assets2;

import app.files.FileStore;
import logging.Logger;

import assets.loader.DefaultAssetsLoader;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.internal.Intrinsics;


import android.content.Context;
import android.content.res.AssetManager;

import com.allevan.core.asset.recipe.AssetsConfiguration;

import java.io.File;
import java.util.Set;

public final class AndroidAssetsStorage implements AssetsStorage {
    public final Context context;
    public final DefaultAssetsLoader configHolder;
    public final Logger logger;
    public final FileStore storageManager;

    public AndroidAssetsStorage(Context context, DefaultAssetsLoader assetsConfigurationHolder, FileStore storageManager, Logger logger) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(assetsConfigurationHolder, "assetsConfigurationHolder");
        Intrinsics.checkNotNullParameter(storageManager, "storageManager");
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.context = context;
        this.configHolder = assetsConfigurationHolder;
        this.storageManager = storageManager;
        this.logger = logger;
    }

    @Override // app.assets2.AssetsStorage
    public final File getDirectory() {
        try {
            // The flow's value is read once per call, so a configuration set later does not move a
            // directory that was already returned.
            AssetsConfiguration assetsConfiguration = (AssetsConfiguration) ((MutableStateFlow) this.configHolder.configuration).getValue();
            if (assetsConfiguration == null) {
                // AssetsException extends Throwable and so is checked; it leaves through the catch
                // below and rethrow, without a throws clause.
                throw new AssetsException.NoConfigurationException(null);
            }
            File filesSubdir = this.storageManager.getFilesSubdir(assetsConfiguration.id);
            File file = new File(filesSubdir, "assets");
            // The result of mkdirs is ignored, so the File is returned whether the folder already
            // existed, was created, or could not be made.
            file.mkdirs();
            return file;
        } catch (Throwable th) {
            // Any Throwable from the block, including NoConfigurationException and failures in
            // getFilesSubdir, is rethrown as is, not wrapped.
            throw rethrow(th);
        }
    }

    @Override // app.assets2.AssetsStorage
    public final void removeUnlisted(Set<String> set) {
        // listFiles gives null when the path is not a readable directory, and in that case nothing
        // is removed.
        File[] files = getDirectory().listFiles();
        if (files != null) {
            for (File file : files) {
                // Only files whose names do not appear in the set are logged and deleted, and
                // delete failures are ignored.
                if (!set.contains(file.getName())) {
                    Logger.debug(this.logger, "Cleaned " + file.getName());
                    file.delete();
                }
            }
        }
    }

    @Override // app.assets2.AssetsStorage
    public final AssetManager getAssetManager() {
        AssetManager assets = this.context.getAssets();
        Intrinsics.checkNotNullExpressionValue(assets, "getAssets(...)");
        return assets;
    }

    // Lets the checked AssetsException leave a method without a throws clause.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
