/*
 * Emits a sequence of ImageResult values into a flow for the image of a recipe string, using the
 * image service to find, load or substitute the asset. getImageDrawable decides the order of
 * emissions: a single placeholder when no asset matches, a direct loaded image for assets already
 * in the service's recipe, and otherwise a Loading state followed by either the loaded drawable or
 * a fallback. createFallbackDrawable builds that final fallback.
 */
package app.image

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import com.facebook.shimmer.Shimmer
import app.view.ShimmerDrawable
import com.allevan.core.asset.recipe.Asset
import com.allevan.lorroren.R
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ImageResult>.getImageDrawable(
    imageService: ConcreteImageService,
    recipe: String?,
    noFetch: Boolean,
    visibility: Asset.Format.Kind?,
    offline: Boolean
) {
    val asset = imageService.findAsset(recipe)

    // With no matching asset, a placeholder is created only when fetching is allowed, and nothing
    // else is emitted.
    if (asset == null) {
        emit(ImageResult.PlaceholderImage(if (!noFetch) imageService.createPlaceholder() else null))
        return
    }

    var drawable: Drawable? = null
    var placeholder: Drawable? = null

    // Assets already held by the service's recipe load straight away without any Loading emission.
    if (imageService.recipe.assets.contains(asset)) {
        drawable = imageService.loadDrawable(asset, visibility)
    } else {
        // Offline, no shimmer is built, so Loading carries a null placeholder.
        if (!offline) {
            // Shimmering placeholder shown while the asset is being fetched
            placeholder = ShimmerDrawable(asset.ratio).apply {
                setShimmer(
                    Shimmer.ColorHighlightBuilder()
                        .setDuration(900L)
                        .setBaseColor(ContextCompat.getColor(imageService.context, R.color.colorBackground))
                        .setHighlightColor(Color.WHITE)
                        .setIntensity(0f)
                        .setRepeatDelay(1200L)
                        .setDropoff(0.7f)
                        .setDirection(0)
                        .setAutoStart(true)
                        .build()
                )
            }
        }
        emit(ImageResult.Loading(placeholder))

        // The asset is loaded only if the service reports it available; otherwise drawable stays
        // null and the fallback path runs.
        if (imageService.isAssetAvailable(asset)) {
            drawable = imageService.loadDrawable(asset, visibility)
        }
    }

    if (drawable != null) {
        emit(ImageResult.LoadedImage(drawable))
        return
    }

    // Offline passes loadable false, so the Fallback result then carries null.
    val fallback = createFallbackDrawable(
        context = imageService.context,
        imageAsset = asset,
        loadable = !offline,
        imageService = imageService
    )

    emit(ImageResult.Fallback(fallback))
}

private suspend fun createFallbackDrawable(
    context: Context,
    imageAsset: Asset,
    loadable: Boolean,
    imageService: ConcreteImageService
): Drawable? =
    // Falls back to a plain coloured box with the asset's aspect ratio
    if (!loadable) null else imageService.createFallbackDrawable(imageAsset.ratio) ?: GradientDrawable().apply {
        // The box is 1000 pixels high with width scaled by ratio, e.g. ratio 1.5 gives 1500 by
        // 1000.
        setSize((1_000 * imageAsset.ratio).toInt(), 1_000)
        setColor(ContextCompat.getColor(context, R.color.colorBackground))
    }
