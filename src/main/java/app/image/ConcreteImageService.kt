/*
 * Resolves image names to assets and serves their drawables, availability and ratios. Every lookup
 * goes through findAsset: it localizes the name, searches the assets manager, and treats an http
 * or https name as its own URL when nothing matches. isAssetAvailable downloads a file that is not
 * installed yet. loadDrawable decodes an asset's file with BitmapFactory, and
 * createFallbackDrawable reuses it for the failed-image asset. loadImageDrawable hands its work to
 * getImageDrawable inside a cold flow, so nothing runs until the flow is collected.
 */
package app.image

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.assets2.AssetsManager
import app.translation.TextTranslator
import assets.loader.DefaultAssetsLoader
import com.allevan.core.asset.recipe.Asset
import com.allevan.core.asset.recipe.AssetsConfiguration
import com.allevan.lorroren.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.Logger
import logging.warn

/**
 * The image service ImageComponentRegistrar binds: an image is named by the content (a key the
 * translator may localize, or the URL of a file) and found among the content's assets; it loads
 * from the assets manager's files, downloaded first when it is not installed yet, with a
 * placeholder while it loads and a fallback of the image's ratio when it cannot be loaded.
 */
class ConcreteImageService(
    private val assetsManager: AssetsManager,
    val context: Context,
    private val assetsConfigurationHolder: DefaultAssetsLoader,
    private val logger: Logger,
    private val textTranslator: TextTranslator,
) : ImageService {

    /** The assets configuration the assets recipe last applied; its assets load directly. */
    val recipe: AssetsConfiguration
        get() = assetsConfigurationHolder.configuration.value as AssetsConfiguration?
            ?: AssetsConfiguration(id = "", assets = emptySet())

    /**
     * The image's asset: the content's asset of its (localized) name, or the file its URL names; none
     * for an image without a name (such as a search result without one).
     */
    fun findAsset(name: String?): Asset? {
        if (name == null) return null
        val key = textTranslator.translateOrKey(name) ?: name
        return assetsManager.findAsset(key)
            ?: if (key.startsWith("http://") || key.startsWith("https://")) Asset(name = key, url = key) else null
    }

    /**
     * getImageDrawable runs again on each collection of the returned flow. Note the argument
     * order: the format is passed before the second flag.
     */
    override fun loadImageDrawable(name: String?, firstFlag: Boolean, secondFlag: Boolean, format: Asset.Format.Kind?): Flow<ImageResult> =
        flow { getImageDrawable(this@ConcreteImageService, name, firstFlag, format, secondFlag) }

    override fun getImageRatio(name: String, format: Asset.Format.Kind?): Float? = findAsset(name)?.ratio

    override fun isImageKnown(name: String): Boolean = findAsset(name) != null

    /**
     * Unknown names and known but uninstalled names both give false; unlike isAssetAvailable, no
     * download is tried here.
     */
    override fun isImageAvailable(name: String): Boolean =
        findAsset(name)?.let { it in assetsManager.installedAssets } ?: false

    /** Whether the asset's file is there, downloading it first when it is not installed. */
    suspend fun isAssetAvailable(asset: Asset): Boolean {
        if (asset in assetsManager.installedAssets) return true
        return try {
            assetsManager.download(asset)
            true
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the general catch, so a cancelled coroutine stops
            // instead of being logged and reported as a missing file.
            throw e
        } catch (e: Throwable) {
            logger.warn("Couldn't download image ${asset.name}", e)
            // Any other failure is logged and reported as unavailable, so callers can fall back
            // rather than crash.
            false
        }
    }

    /**
     * The asset's image decoded from its file, or null when the file cannot be read or is not an
     * image. The content has one file per image, which every kind shows.
     */
    fun loadDrawable(asset: Asset, kind: Asset.Format.Kind?): Drawable? = try {
        // use closes the stream even when decoding throws. decodeStream returns null for data that
        // is not an image, and the let turns that into a null result without any log.
        assetsManager.openStream(asset).use { BitmapFactory.decodeStream(it) }
            ?.let { BitmapDrawable(context.resources, it) }
    } catch (e: Exception) {
        // Exceptions from opening or decoding are logged with the asset's name and give null;
        // Errors that are not Exceptions are not caught and propagate.
        logger.warn("Couldn't load image ${asset.name}", e)
        null
    }

    /** Shown for a name the content has no image for: the background colour. */
    fun createPlaceholder(): Drawable = ColorDrawable(ContextCompat.getColor(context, R.color.colorBackground))

    /**
     * The content's own image for images that failed to load (its asset named [FAILED_IMAGE]), or
     * null when the content has none, for the caller to draw a box of the image's [ratio].
     */
    fun createFallbackDrawable(ratio: Float): Drawable? =
        assetsManager.findAsset(FAILED_IMAGE)?.takeIf { it in assetsManager.installedAssets }?.let { loadDrawable(it, null) }

    /**
     * FAILED_IMAGE is the asset name createFallbackDrawable looks up, and that fallback is used
     * only when the asset is already installed; it is never downloaded.
     */
    companion object {
        const val FAILED_IMAGE = "failedImage"
    }
}
