package editorial.storage;

import android.net.Uri;

/**
 * Looks up files that contain editorial data.
 */
public interface EditorialFiles {
    /**
     * Sets the directory in which editorial files are looked up.
     */
    void setDirectory(String directory);

    /**
     * Returns the URI to the file identified by {@code editorialPageFileName} if it exists,
     * and {@code null} otherwise.
     */
    Uri resolveUri(String editorialPageFileName);
}
