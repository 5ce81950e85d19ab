/*
 * A FileStore rooted at "filestore" in the temporary directory, with "files" and "cache" beneath
 * it. Directories are created on demand each time a path is asked for. The tag set through
 * setProjectTag names the subdirectory whenever a caller passes a null name.
 */
package tags;

import app.files.FileStore;

import java.io.File;

import kotlin.io.FilesKt;

/**
 * The FileStore di2.AppModule binds when it has no context: the same layout as AndroidFileStore
 * (files and cache roots, one subdirectory per project tag), rooted in the JVM's temporary
 * directory instead of the app's directories.
 */
public final class ProjectTagProvider implements FileStore {
    public String projectTag;

    public final File root = new File(System.getProperty("java.io.tmpdir"), "filestore");

    @Override
    public void setProjectTag(String projectTag) {
        this.projectTag = projectTag;
    }

    // Without a context there are no assets to copy; like AndroidFileStore when an asset cannot be
    // opened, the file the asset would have been copied to is returned.
    @Override
    public File copyAssetToCache(String assetPath) {
        // Only the parent directories are made, never the file. For example, "img/a.png" gives
        // filestore/cache/img/a.png after creating cache/img.
        File destFile = new File(new File(root, "cache"), assetPath);
        File parentFile = destFile.getParentFile();
        if (parentFile != null) {
            parentFile.mkdirs();
        }
        return destFile;
    }

    @Override
    public File getFilesDir() {
        File filesDir = new File(root, "files");
        filesDir.mkdirs();
        return filesDir;
    }

    @Override
    public File getFilesSubdir(String name) {
        // A null name falls back to projectTag; if that is also null, File(parent, null) throws
        // NullPointerException.
        File file = new File(getFilesDir(), name != null ? name : projectTag);
        // mkdir is enough here because getFilesDir has just created the parent.
        file.mkdir();
        return file;
    }

    @Override
    public File getCacheDir(String name) {
        File cacheDir = new File(root, "cache");
        cacheDir.mkdirs();
        File file = new File(cacheDir, name != null ? name : projectTag);
        file.mkdir();
        return file;
    }

    @Override
    public void delete(File file) {
        FilesKt.deleteRecursively(file);
    }
}
