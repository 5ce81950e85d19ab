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

    /**
     * The folder an over-the-air content is downloaded into: the files folder's "ota" folder of
     * the content's id.
     */
    default File getContentDir(String id) {
        return new File(new File(getFilesDir(), "ota"), id);
    }

    public static final class FileStoreDefaults {
        public static final FileStoreDefaults INSTANCE = new FileStoreDefaults();
    }
}
