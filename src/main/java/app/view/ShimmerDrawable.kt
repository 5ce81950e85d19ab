/*
 * Wraps the shimmer library's drawable and reports an intrinsic size whose shape follows ratio.
 */
package app.view

import android.graphics.drawable.DrawableWrapper
import com.facebook.shimmer.Shimmer

/**
 * The shimmer drawn in place of an image while its file loads, sized to the image's [ratio]
 * (width / height) so that the view it fills keeps the image's shape.
 */
class ShimmerDrawable(val ratio: Float) : DrawableWrapper(com.facebook.shimmer.ShimmerDrawable()) {
    fun setShimmer(shimmer: Shimmer) {
        (drawable as com.facebook.shimmer.ShimmerDrawable).setShimmer(shimmer)
    }

    /**
     * With ratio 1.5 the intrinsic size is 1500 by 1000. toInt truncates, so a ratio of 0.3333
     * gives a width of 333.
     */
    override fun getIntrinsicWidth(): Int = (1_000 * ratio).toInt()

    override fun getIntrinsicHeight(): Int = 1_000
}
