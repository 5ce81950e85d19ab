/*
 * Contract for finding, downloading, opening and listing assets. download is a Kotlin suspend
 * function seen from Java, so it takes a Continuation and returns an Object.
 */
package app.assets2;

import com.allevan.core.asset.recipe.Asset;

import java.io.IOException;
import java.io.InputStream;
import java.util.Set;

import kotlin.Unit;

public interface AssetsManager {

    Object download(Asset asset, kotlin.coroutines.Continuation continuation);

    Unit getConfiguration();
    void clearCache();

    Asset findAsset(String name);
    InputStream openStream(Asset asset) throws IOException;

    Set<Asset> getAssets();
    Set<Asset> getInstalledAssets();
}
