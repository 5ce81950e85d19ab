/*
 * Walks the manager's asset list once in priority order and downloads each asset missing from the
 * installed set, one at a time. A single failed download is logged and skipped, so the remaining
 * assets still install. Cancellation is rethrown, so the coroutine stops at once.
 */
package assets.loader

import app.assets2.AssetsManager
import app.assets2.PriorityComparator
import com.allevan.core.asset.recipe.Asset
import di.AppComponent
import kotlinx.coroutines.CancellationException
import logging.warn

/**
 * Installs the assets the applied assets recipe lists: each one not installed yet is downloaded
 * from its url, those of higher priority first (PriorityComparator). A download that fails is
 * logged, and the asset then opens from the app's bundled copy when it has one
 * (ConcreteAssetsManager.openStream).
 */
suspend fun installListedAssets(manager: AssetsManager) {
    @Suppress("UNCHECKED_CAST")
    val byPriority = PriorityComparator<Asset>(naturalOrder<Int>()) as Comparator<Asset>
    // Read once, before any download starts.
    val installed = manager.installedAssets
    for (asset in manager.assets.sortedWith(byPriority)) {
        if (asset in installed) continue
        try {
            manager.download(asset)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            AppComponent.get().logger.warn("Couldn't download asset ${asset.name} from ${asset.url}", e)
        }
    }
}
