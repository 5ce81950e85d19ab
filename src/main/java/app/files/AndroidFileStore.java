/*
 * Maps the app's file needs onto Android storage: the Context's files and cache directories,
 * per-project subfolders, and cache copies of bundled assets. The subfolder methods take an
 * optional name and fall back to projectTag. projectTag starts as "defaultProjectTag" and changes
 * only through setProjectTag, so calls made before it is set use the default folder. Asset copy
 * errors go to the injected logger instead of being thrown.
 */
package app.files;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import kotlin.Unit;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import util.Extensions;

public final class AndroidFileStore implements FileStore {

    public final Context context;
    public final Logger logger;

    /**
     * Folder name used when getFilesSubdir or getCacheDir receives null.
     */
    public String projectTag;

    public AndroidFileStore(Context context, Logger logger) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.context = context;
        this.logger = logger;
        projectTag = "defaultProjectTag";
    }

    @Override
    public void setProjectTag(String projectTag) {
        Intrinsics.checkNotNullParameter(projectTag, "<set-?>");
        this.projectTag = projectTag;
    }

    // Copies the asset into the cache directory; failures are logged and the target file is returned anyway.
    @Override
    public File copyAssetToCache(String assetPath) {
        Intrinsics.checkNotNullParameter(assetPath, "assetPath");
        File cacheDir = this.context.getCacheDir();
        Intrinsics.checkNotNullExpressionValue(cacheDir, "getCacheDir(...)");
        // The asset path stays relative under the cache, so "a/b.json" becomes cache/a/b.json, and
        // mkdirs below creates the "a" folder first.
        File destFile = new File(cacheDir, assetPath);
        File parentFile = destFile.getParentFile();
        if (parentFile != null) {
            parentFile.mkdirs();
        }
        try {
            InputStream inputStream = this.context.getAssets().open(assetPath);

            try {
                InputStream inputStream2 = inputStream;
                Intrinsics.checkNotNull(inputStream2);
                // The whole asset is buffered in memory before the output file is opened. Initial
                // capacity is the larger of 8192 and available(): 100 available gives 8192, and
                // 20000 gives 20000.
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(Math.max(8192, inputStream2.available()));
                ByteStreamsKt.copyTo(inputStream2, byteArrayOutputStream, 8192);
                byte[] assetBytes = byteArrayOutputStream.toByteArray();
                Intrinsics.checkNotNullExpressionValue(assetBytes, "toByteArray(...)");
                byte[] bytes = assetBytes;
                FileOutputStream fileOutputStream = new FileOutputStream(destFile);

                try {
                    FileOutputStream fileOutputStream2 = fileOutputStream;
                    fileOutputStream2.write(bytes);
                    Unit unit = Unit.INSTANCE;
                } catch (Throwable writeError) {
                    // closeFinally closes the stream while keeping writeError as the primary
                    // error, and the rethrow passes it to the outer handlers.
                    CloseableKt.closeFinally(fileOutputStream, writeError);
                    throw writeError;
                }
                CloseableKt.closeFinally(fileOutputStream, null);
            } catch (Throwable readError) {
                CloseableKt.closeFinally(inputStream, readError);
                throw readError;
            }
            CloseableKt.closeFinally(inputStream, null);
        } catch (final Throwable error) {
            Logger logger = this.logger;
            Object[] objArr = new Object[0];
            Extensions.log(logger, "Couldn't open the asset: " + error, error, objArr, 2);
        }
        return destFile;
    }

    @Override
    public File getFilesDir() {
        File filesDir = this.context.getFilesDir();
        Intrinsics.checkNotNullExpressionValue(filesDir, "getFilesDir(...)");
        return filesDir;
    }

    @Override
    public File getFilesSubdir(String str) {
        if (str == null) {
            str = projectTag;
        }

        File file = new File(getFilesDir(), str);
        // mkdir creates only the last folder and its result is ignored, so an existing folder is
        // reused and a name containing separators needs its parents to exist.
        file.mkdir();
        return file;
    }

    @Override
    public File getCacheDir(String str) {
        File cacheDir = context.getCacheDir();
        Intrinsics.checkNotNullExpressionValue(cacheDir, "getCacheDir(...)");
        if (str == null) {
            str = projectTag;
        }

        File file = new File(cacheDir, str);
        file.mkdir();
        return file;
    }

    @Override
    public void delete(File file) {
        // Removes the file, or the whole folder tree under it.
        FilesKt.deleteRecursively(file);
    }

}
