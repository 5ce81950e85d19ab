/*
 * Resolves the assets of the current configuration to files in a directory resolved lazily, and
 * falls back to the bundled assets when a file is absent. Every lookup reads the configuration
 * holder afresh. Every path comes from fileOf, so download, getInstalledAssets, openStream and
 * clearCache agree on where an asset lives. download runs as a resumable state machine: it asks
 * the API for the body, then streams it into the file. A write failure removes the partial file.
 */
package app.assets2;

import app.signing.CoreApi;

import com.allevan.core.asset.recipe.Asset;
import com.allevan.core.asset.recipe.AssetsConfiguration;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

import assets.loader.DefaultAssetsLoader;
import logging.Logger;
import okhttp3.ResponseBody;

/**
 * The assets of the current assets configuration: a downloaded asset is kept in the storage's
 * directory under its name; one not downloaded is opened from the app's bundled assets.
 */
public final class ConcreteAssetsManager implements AssetsManager {
    public final CoreApi api;
    public final AssetsStorage storage;
    /**
     * Its configuration value is read on every call, so the assets always follow whichever
     * configuration is current.
     */
    public final DefaultAssetsLoader configurationHolder;
    public final Logger logger;
    // the storage's directory, resolved on first use (it needs the configuration)
    public final Lazy<File> directory;

    public ConcreteAssetsManager(CoreApi api, AssetsStorage storage, DefaultAssetsLoader configurationHolder, Logger logger, Lazy<File> directory) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(storage, "storage");
        Intrinsics.checkNotNullParameter(configurationHolder, "configurationHolder");
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.api = api;
        this.storage = storage;
        this.configurationHolder = configurationHolder;
        this.logger = logger;
        this.directory = directory;
    }

    /** Fails with NoConfigurationException while no assets configuration is applied. */
    @Override
    public final kotlin.Unit getConfiguration() {
        // rethrow throws by itself, so the surrounding throw is never reached; it only marks this
        // branch as ending.
        if (configurationHolder.configuration.getValue() == null) {
            throw rethrow(new AssetsException.NoConfigurationException(null));
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Set<Asset> getAssets() {
        AssetsConfiguration configuration = (AssetsConfiguration) configurationHolder.configuration.getValue();
        // With no configuration the result is an immutable empty set; otherwise it is the
        // configuration's own assets set, returned as it is.
        return configuration == null ? Collections.emptySet() : configuration.assets;
    }

    @Override
    public final Asset findAsset(String name) {
        // Scans in the set's order and returns the first asset whose name equals name exactly;
        // returns null when nothing matches or no configuration is applied.
        for (Asset asset : getAssets()) {
            if (asset.name.equals(name)) {
                return asset;
            }
        }
        return null;
    }

    @Override
    public final Set<Asset> getInstalledAssets() {
        // The LinkedHashSet keeps the configuration's order. An asset counts as installed only if
        // its file exists, so a partial download that was deleted is not listed.
        Set<Asset> installed = new LinkedHashSet<>();
        for (Asset asset : getAssets()) {
            if (fileOf(asset).exists()) {
                installed.add(asset);
            }
        }
        return installed;
    }

    @Override
    public final InputStream openStream(Asset asset) throws IOException {
        File file = fileOf(asset);
        // The downloaded file takes precedence; an asset without one is opened by its name from
        // the storage's asset manager.
        return file.exists() ? new FileInputStream(file) : storage.getAssetManager().open(asset.name);
    }

    /** Deletes every downloaded asset. */
    @Override
    public final void clearCache() {
        // listFiles returns null when the directory does not exist, and then there is nothing to
        // delete; otherwise its direct entries are deleted.
        File[] files = directory.getValue().listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    /** Downloads the asset from its url into the storage; completes with the stored file. */
    @Override
    public final Object download(Asset asset, Continuation continuation) {
        // Writes to fileOf's path, the same one that getInstalledAssets and openStream look up
        // later.
        return download(this, asset.url, fileOf(asset), continuation);
    }

    private File fileOf(Asset asset) {
        // Example: an asset named logo.png in directory d maps to d/logo.png.
        return new File(directory.getValue(), asset.name);
    }

    /**
     * The state machine of download: label 0 asks the backend for the file, label 1 (resumed by
     * DownloadContinuation, which holds url and file) writes the body to the file.
     */
    public static Object download(ConcreteAssetsManager manager, String url, File file, Continuation continuation) {
        DownloadContinuation state;
        // A DownloadContinuation whose label has the sign bit set means this call is being
        // resumed: the bit is cleared and the saved state reused. Any other continuation belongs
        // to the caller, so a fresh DownloadContinuation wraps it.
        if (continuation instanceof DownloadContinuation && (((DownloadContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (DownloadContinuation) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new DownloadContinuation(manager, continuation);
        }
        Object body;
        switch (state.label) {
            case 0:
                // url and file are saved in the state, and label is set to 1, before the request
                // starts, so a resumption lands in case 1 with both restored.
                state.L$0 = url;
                state.L$1 = file;
                state.label = 1;
                body = manager.api.downloadArchive(url, state);
                // COROUTINE_SUSPENDED means the request is still running, so this method returns
                // now; otherwise body already holds the response and the write below runs at once.
                if (body == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return body;
                }
                break;
            case 1:
                url = state.L$0;
                file = state.L$1;
                // Rethrows the request's failure, so a failed request writes no file.
                ResultKt.throwOnFailure(state.result);
                body = state.result;
                break;
            default:
                // Any other label means the state machine was resumed without ever having started.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // The parent is the storage directory, which is created on the first download.
        file.getParentFile().mkdirs();
        // Both streams are closed whatever happens. On a write failure the partial file is
        // deleted, so it never counts as installed, and the exception goes on to the caller.
        try (InputStream input = ((ResponseBody) body).byteStream(); OutputStream output = new FileOutputStream(file)) {
            input.transferTo(output);
        } catch (IOException e) {
            file.delete();
            throw rethrow(e);
        }
        Logger.debug(manager.logger, "Downloaded " + url);
        // The File is the value the suspended download completes with.
        return file;
    }

    // Lets a checked exception leave a method without a throws clause.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged,
        // whether checked or not.
        throw (T) thrown;
    }
}
