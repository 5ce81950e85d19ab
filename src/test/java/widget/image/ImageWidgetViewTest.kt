package widget.image

import android.app.Application
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.lorroren.OtaContentApp
import app.view.ShimmerDrawable
import fullscreenui.FullScreenMediaFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import widgetcollection.WidgetCollectionFragment

/**
 * The image widget of the content's home (app://links/home), as the backend stand-in
 * (stubs/backend.py) publishes it over the air: its image comes through the app's image service,
 * and a tap on it follows its route.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImageWidgetViewTest {
    companion object {
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    private val ota = OtaContentApp("image-widget")

    @Before
    fun start() = ota.start()

    @After
    fun stop() = ota.stop()

    private fun imageWidget(view: View): ImageWidgetView? = when (view) {
        is ImageWidgetView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { imageWidget(view.getChildAt(it)) }
        else -> null
    }

    // Runs the main looper one task at a time until the home's image widget shows a downloaded
    // image, and gives the widget with every drawable its image view had on the way.
    private fun homeImageWidget(): Pair<ImageWidgetView, List<Drawable?>> {
        val home = ota.open("app://links/home") as WidgetCollectionFragment
        val shown = mutableListOf<Drawable?>()
        val looper = shadowOf(Looper.getMainLooper())
        repeat(4000) {
            if (looper.isIdle) Thread.sleep(5) else looper.runOneTask()
            val widget = imageWidget(home.requireView()) ?: return@repeat
            val drawable = widget.binding.imageView.drawable
            if (drawable != shown.lastOrNull()) shown += drawable
            if (drawable is BitmapDrawable) return widget to shown
        }
        throw AssertionError("the image widget shows no downloaded image: $shown")
    }

    @Test
    fun theHomesImageWidgetShowsThePlaceholderThenTheDownloadedImage() {
        val (widget, shown) = homeImageWidget()

        assertEquals(listOf(ShimmerDrawable::class.java, BitmapDrawable::class.java), shown.filterNotNull().map { it.javaClass })
        assertEquals("The festival poster", widget.binding.imageView.contentDescription)
    }

    @Test
    fun aTappedImageWidgetOpensItsRoute() {
        val (widget, _) = homeImageWidget()
        // the widget drops taps within a second of the last one, counted from the clock's start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val down = SystemClock.uptimeMillis()
        widget.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        widget.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
        ota.until { ota.host.childFragmentManager.fragments.last() is FullScreenMediaFragment }

        val poster = ota.host.childFragmentManager.fragments.last()
        assertTrue(ota.host.childFragmentManager.fragments.toString(), poster is FullScreenMediaFragment)
        assertEquals("${ota.baseUrl}files/images/badge.png", (poster as FullScreenMediaFragment).layoutData.identifier)
    }
}
