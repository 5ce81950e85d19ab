/*
 * Wraps two behaviours in one function object chosen by `$kind`, with `$imageService` holding a
 * different object for each. Kind zero treats the argument as an image id and asks an ImageService
 * whether it is available. Any other kind treats the argument as an ImageResult and sizes the
 * header view of a DetailHeaderBinding from the drawable's shape.
 */
package app.image

import androidx.core.view.updateLayoutParams
import app.ui.binding.px
import databinding.DetailHeaderBinding

class ImageResultLambda(
    private val `$imageService`: Any,
    private val `$kind`: Int
) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return if (`$kind` != 0) {
            result(p1 as ImageResult? as ImageResult)
        } else {
            resource(
                `id-resource` = p1 as String,
                imageService = `$imageService` as ImageService
            )
        }
    }

    private fun resource(
        `id-resource`: String?,
        imageService: ImageService?
    ): Any {
        // Both non-null assertions throw if the id or service is null.
        return imageService!!.isImageAvailable(`id-resource`!!)
    }

    private fun result(result: ImageResult): Any? {
        val binding = (`$imageService` as DetailHeaderBinding)
        val drawable = result.drawable
        if (drawable != null) {
            // For example, a 400 by 200 drawable gives 2.0, above 1.7, so the header gets a fixed
            // 200 px height; squarer images get a 200 to 400 px range instead.
            val ratio = drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight

            if (ratio > 1.7) {
                binding.detailHeaderView.updateLayoutParams { height = 200.px }
            } else {
                binding.detailHeaderView.minimumHeight = 200.px
                binding.detailHeaderView.maxHeight = 400.px
            }
        }
        // A null drawable is returned unchanged and leaves the layout untouched.
        return drawable
    }

}
