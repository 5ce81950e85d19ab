package app.files;

import java.io.File;

public interface FileStore {
    public static final FileStoreDefaults Companion = FileStoreDefaults.INSTANCE;

    void setProjectTag(String str);

    /**
     * Returns the cache location for the asset even when copying fails.
     */
    File copyAssetToCache(String str);

    File getFilesDir();

    /**
     * Null selects the current project tag as the subdirectory name.
     */
    File getCacheDir(String str);

    File getFilesSubdir(String str);

    void delete(File file);

    // the name some callers use for getFilesDir
    default File getFilesDir2() {
        return getFilesDir();
    }

    public static final class FileStoreDefaults {
        public static final FileStoreDefaults INSTANCE = new FileStoreDefaults();
    }
}
