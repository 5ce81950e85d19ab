/*
 * Turns one map feature into a styled pin marker. `invoke` asks the fragment's image service for
 * the style's glyph image and collects that flow with `PointMarkerCollector`. For each image
 * result, the collector picks colours and builds or reuses a pin bitmap for the style's shape,
 * then adds the marker on the main thread. Bitmaps are shared across features through the view
 * model's `pinCache`, keyed by `PinIconKey`.
 */
package geomap.ui

import com.allevan.lorroren.R

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import app.image.ImageResult
import app.lorroren.ColorResolver
import di.AppComponent as ThemeProvider
import app.maps.MapsTheme
import app.ui.binding.ViewUtils
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MarkerOptions
import com.allevan.lorroren.color.ColorNode
import com.allevan.maps.geomap.data.MapData
import geomap.PinIconKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class AddPointToMapSuspend(
    private val fragment: GeoMapFragment,
    private val feature: MapData.Feature,
    private val layer: GoogleMap,
    private val highRes: Boolean
) {
    /**
     * Suspends until the image flow completes. Every emitted result goes through `emit`, so each
     * emission can add its own marker.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val imageUrl = feature.properties.style
        val imageService = fragment.imageService
        // The source is null when the feature has no style or the style has no glyph image.
        val loadImageDrawableVm = imageService.loadImageDrawable(
            source = imageUrl?.glyphImage,
            resolveMissing = true,
            catchException = true,
            maxWidth = null
        )

        val collector = PointMarkerCollector(
            fragment = fragment,
            feature = feature,
            highRes = highRes,
            layer = layer
        )

        loadImageDrawableVm.collect(collector)
    }

    private class PointMarkerCollector(
        private val fragment: GeoMapFragment,
        private val feature: MapData.Feature,
        private val highRes: Boolean,
        private val layer: GoogleMap
    ) : FlowCollector<ImageResult> {
        /**
         * Returns without drawing when the fragment has no context, as happens when it is not
         * attached.
         */
        override suspend fun emit(value: ImageResult) {
            val drawable = value.drawable
            val context = fragment.context ?: return
            val styleData = feature.properties.style
            val mapViewModel = fragment.getMapViewModel()

            // The style's own colour wins. Otherwise the colour is resolved from the current theme
            // under the "marker" path, with the default primary colour passed as the fallback.
            val backgroundColor: Int = styleData?.color?.toInt() ?: ColorResolver.resolveColor(
                ThemeProvider.current(),
                MapsTheme.shared.colors.buildPath("marker"),
                ColorNode.defaultColors().primary.color)
            val glyphColor: Int = styleData?.glyphColor?.toInt() ?: ColorResolver.resolveColor(
                ThemeProvider.current(),
                MapsTheme.shared.colors.buildPath("glyph"),
                ColorNode.defaultColors().text.primary)

            // The result is null when there is no style or shape, or when the shape is neither
            // "nativePin" nor "dot". In that case no marker is added.
            val item: MapItem.PinItem? = styleData?.shape?.let { name ->
                val key = PinIconKey(name, backgroundColor, glyphColor, styleData.glyphImage, highRes)

                // Pin bitmaps are cached per shape, colours, glyph and selection state
                val loadBitmapFromDrawable = mapViewModel.pinCache.get(key) ?: when {
                    // Stacks three layers: a white pin at full size, a background-tinted pin inset
                    // by 8 px, and the glyph tinted with `glyphColor` in the centre.
                    name == "nativePin" -> {
                        // Falls back to the plain pin drawable when the image result carried no
                        // drawable.
                        val drawable = drawable ?: ResourcesCompat.getDrawable(context.resources, R.drawable.marker_pin, null)!!
                        val pinDrawable = ResourcesCompat.getDrawable(context.resources, R.drawable.marker_pin, null)!!
                        // High-resolution pins double the pin and glyph sizes. The 16 px taken off
                        // the middle layer is not scaled.
                        val scale = if (highRes) 2 else 1
                        val outerSize = PinSizes.pinSize * scale
                        // The middle layer is drawn at 8 px, so it is centred: with an outer size
                        // of 80, the middle is 64 and 8 + 64 + 8 = 80, leaving an 8 px white rim.
                        val middleSize = outerSize - 16
                        val innerSize = PinSizes.glyphSize * scale
                        // centres the glyph inside the pin
                        val innerOffset = outerSize / 2 - innerSize / 2

                        val outer = pinDrawable.toBitmap(outerSize, outerSize)
                        val outerPaint = Paint()
                        // SRC_ATOP keeps the drawable's alpha but paints its opaque pixels in the
                        // filter colour, giving a solid silhouette.
                        outerPaint.setColorFilter(PorterDuffColorFilter(android.graphics.Color.WHITE, PorterDuff.Mode.SRC_ATOP))
                        val middle = pinDrawable.toBitmap(middleSize, middleSize)
                        val middlePaint = Paint()
                        middlePaint.setColorFilter(PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP))
                        val inner = drawable.toBitmap(innerSize, innerSize)
                        val innerPaint = Paint()
                        innerPaint.setColorFilter(PorterDuffColorFilter(glyphColor, PorterDuff.Mode.SRC_ATOP))

                        // Layers are drawn in order, so each later one covers the one before it.
                        // Reordering would hide the glyph or the coloured body.
                        val result = Bitmap.createBitmap(outer.width, outer.height, outer.config!!)
                        val canvas = Canvas(result)

                        canvas.drawBitmap(outer, 0f, 0f, outerPaint)
                        canvas.drawBitmap(middle, 8f, 8f, middlePaint)
                        canvas.drawBitmap(inner, innerOffset.toFloat(), innerOffset.toFloat(), innerPaint)
                        result
                    }
                    // Ignores the loaded image and `highRes`. It draws a 12 dp white disc with a
                    // background disc 8 px smaller, inset 4 px, which leaves a 4 px white border.
                    name == "dot" -> {
                        val drawable = ResourcesCompat.getDrawable(context.resources, R.drawable.marker_pin, null)!!
                        val outerSize = ViewUtils.dpToPx(12)
                        val innerSize = outerSize - 8

                        val outer = drawable.toBitmap(outerSize, outerSize)
                        val outerPaint = Paint()
                        outerPaint.setColorFilter(PorterDuffColorFilter(android.graphics.Color.WHITE, PorterDuff.Mode.SRC_ATOP))
                        val inner = drawable.toBitmap(innerSize, innerSize)
                        val innerPaint = Paint()
                        innerPaint.setColorFilter(PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP))

                        val result = Bitmap.createBitmap(outer.width, outer.height, outer.config!!)
                        val canvas = Canvas(result)

                        canvas.drawBitmap(outer, 0f, 0f, outerPaint)
                        canvas.drawBitmap(inner, 4f, 4f, innerPaint)
                        result
                    }
                    else -> {
                        // Unknown shapes produce null, which exits the `let` before anything is
                        // cached.
                        null
                    }
                } ?: return@let null

                // A cache hit stores the same bitmap again under the same key.
                mapViewModel.pinCache.put(key, loadBitmapFromDrawable)
                MapItem.PinItem(feature, loadBitmapFromDrawable)
            }

            if (item != null) {
                val mapOptions = MarkerOptions()
                mapOptions.icon(item.icon)
                mapOptions.position(feature.geometry.toLatLng())
                // Centres the icon on the feature's coordinate instead of anchoring it at the
                // bottom.
                mapOptions.anchor(0.5f, 0.5f)
                // `GoogleMap` must be used on the main thread, so the marker is added there.
                withContext(Dispatchers.Main) {
                    fragment.addPointToMapAction(layer, item, mapOptions)
                }
            }
        }
    }
}
