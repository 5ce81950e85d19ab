/*
 * Contract for where assets live: the bundled asset manager, a directory, and pruning by name.
 */
package app.assets2;

import android.content.res.AssetManager;

import java.io.File;
import java.util.Set;

public interface AssetsStorage {

    AssetManager getAssetManager();

    File getDirectory();

    void removeUnlisted(Set<String> set);
}
