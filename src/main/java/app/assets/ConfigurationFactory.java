/*
 * Function reference to the AndroidAssetsStorage constructor. ConfigurationResolver gathers the
 * four dependencies and calls invoke on the shared INSTANCE, which checks them and forwards them
 * unchanged.
 */
package app.assets;

import android.content.Context;

import app.assets2.AndroidAssetsStorage;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function4;
import logging.Logger;
import app.files.FileStore;

import assets.loader.DefaultAssetsLoader;

public final class ConfigurationFactory extends FunctionReferenceImpl implements Function4 {
    /**
     * The leading 4 is the arity and must match the four parameters invoke takes; the owner class
     * and the name "<init>" make this a constructor reference.
     */
    public static final ConfigurationFactory INSTANCE = new ConfigurationFactory(4, AndroidAssetsStorage.class, "<init>", "<init>(Landroid/content/Context;Lcom/allevan/core/asset/recipe/AssetsConfigurationHolder;Lcom/allevan/toolkit/storage/StorageManager;Lcom/allevan/toolkit/logging/Logging;)V", 0);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Arguments are positional: Context, DefaultAssetsLoader, FileStore, Logger. A wrongly
        // typed value fails its cast, and a null fails the check that names it p0 to p3.
        Context context = (Context) obj;
        DefaultAssetsLoader defaultAssetsLoader = (DefaultAssetsLoader) obj2;
        FileStore fileStore = (FileStore) obj3;
        Logger logger = (Logger) obj4;
        Intrinsics.checkNotNullParameter(context, "p0");
        Intrinsics.checkNotNullParameter(defaultAssetsLoader, "p1");
        Intrinsics.checkNotNullParameter(fileStore, "p2");
        Intrinsics.checkNotNullParameter(logger, "p3");
        return new AndroidAssetsStorage(context, defaultAssetsLoader, fileStore, logger);
    }

    public ConfigurationFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
