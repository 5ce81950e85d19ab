/*
 * Names a bundled asset and gives helpers that open it, or copy it into the app's cache and return
 * it as a file. Implementers override one of several name getters. getAssetName takes the first
 * non-null of five of them in a fixed order and falls back to getName. DefaultImpls does the work
 * and Companion forwards to it. Every file helper copies afresh on each call, over the earlier
 * copy under cache/bundled.
 */
package app.content.recipe;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/**
 * A recipe ("recipeOverride") whose part of a content is the one bundled with the app: the app's
 * assets under the source's name. Each implementer gives that name under its own getter; the
 * others stay null.
 */
public interface AssetsSource {
    default String getRecipeName() {
        return null;
    }

    default String getCacheDir() {
        return null;
    }

    default String getCacheDirPath() {
        return null;
    }

    default String getFilePath() {
        return null;
    }

    default String getAssetPath() {
        return null;
    }

    default String getName() {
        return null;
    }

    /** The name of the bundled part, whichever getter the implementer gives it by. */
    default String getAssetName() {
        // Order decides ties: if both getCacheDir and getAssetPath are overridden, getCacheDir
        // wins because it comes earlier in this array.
        String[] names = {getRecipeName(), getCacheDir(), getCacheDirPath(), getFilePath(), getAssetPath()};
        for (String name : names) {
            if (name != null) {
                return name;
            }
        }
        // When every getter is null, this returns null.
        return getName();
    }

    /**
     * The helpers under the names the implementers call them by.
     */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        /**
         * The bundled part of the source as a file: the asset (a file, or a folder with all it
         * holds) copied out of the app into its cache, since the app's assets are not files.
         */
        public static File resolveFile(AssetsSource source, Context context) {
            String name = source.getAssetName();
            // The copy lands at <cache>/bundled/<name>, so a name such as "fonts/main" keeps its
            // folders under bundled.
            File target = new File(new File(context.getCacheDir(), "bundled"), name);
            try {
                // Copying runs on every call and overwrites the files of an earlier copy; files
                // left from that copy that the asset no longer lists stay in place.
                copy(context.getAssets(), name, target);
            } catch (IOException e) {
                // IO failures are rethrown unchecked, so callers need not declare IOException.
                throw new UncheckedIOException(e);
            }
            return target;
        }

        public static File fileFor(AssetsSource source, Context context) {
            return resolveFile(source, context);
        }

        public static File getFile(AssetsSource source, Context context) {
            return resolveFile(source, context);
        }

        /** Opens the bundled asset of the source. */
        public static InputStream openStream(AssetsSource source, Context context) {
            try {
                // The returned stream is the caller's to close.
                return context.getAssets().open(source.getAssetName());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        // An asset path that lists entries is a folder; one that lists none is a file (or absent,
        // in which case open fails).
        private static void copy(AssetManager assets, String path, File target) throws IOException {
            // For example, a path "fonts" listing ["a.ttf"] makes the folder target, then copies
            // "fonts/a.ttf" into target/a.ttf by recursion.
            String[] entries = assets.list(path);
            if (entries != null && entries.length > 0) {
                target.mkdirs();
                for (String entry : entries) {
                    copy(assets, path + "/" + entry, new File(target, entry));
                }
                return;
            }
            // Parent folders are made first because FileOutputStream does not create them.
            target.getParentFile().mkdirs();
            try (InputStream input = assets.open(path); OutputStream output = new FileOutputStream(target)) {
                input.transferTo(output);
            }
        }
    }

    /**
     * The same helpers under the other names the implementers call them by.
     */
    final class Companion {
        private Companion() {
        }

        public static File resolveFile(AssetsSource source, Context context) {
            return DefaultImpls.resolveFile(source, context);
        }

        public static File createFile(AssetsSource source, Context context) {
            return DefaultImpls.resolveFile(source, context);
        }

        public static InputStream openStream(AssetsSource source, Context context) {
            return DefaultImpls.openStream(source, context);
        }
    }
}
