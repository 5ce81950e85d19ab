/*
 * Feeds loaded images of two shapes to the result handler over a detail header built from a bare
 * image view, then reads the sizes the handler set on that view.
 */
package app.image

import android.app.Application
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import app.ui.binding.px
import databinding.DetailHeaderBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A detail header's image result sizes the header: wide images at a fixed height, others within bounds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImageResultLambdaTest {
    /**
     * The view starts at match-parent width and wrap-content height, so any change seen afterwards
     * comes from the handler.
     */
    private fun header() = DetailHeaderBinding.bind(AppCompatImageView(RuntimeEnvironment.getApplication()).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

    private fun image(width: Int, height: Int) =
        BitmapDrawable(RuntimeEnvironment.getApplication().resources, Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888))

    @Test
    fun aWideImageFixesTheHeadersHeightAndANarrowOneBoundsIt() {
        val wide = header()
        val drawable = image(360, 200)
        // The handler returns the drawable it received. A 360 by 200 image counts as wide, so the
        // height is fixed at 200 converted by px.
        assertEquals(drawable, ImageResultLambda(wide, 1).invoke(ImageResult.LoadedImage(drawable)))
        assertEquals(200.px, wide.detailHeaderView.layoutParams.height)

        val narrow = header()
        ImageResultLambda(narrow, 1).invoke(ImageResult.LoadedImage(image(300, 200)))
        // A 300 by 200 image does not count as wide: the height stays wrap-content and is held
        // between 200 and 400, both converted by px.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, narrow.detailHeaderView.layoutParams.height)
        assertEquals(200.px, narrow.detailHeaderView.minimumHeight)
        assertEquals(400.px, narrow.detailHeaderView.maxHeight)
    }
}
