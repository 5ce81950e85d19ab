/*
 * Drives the home widget collection of a content app started by OtaContentApp and checks its image
 * widgets. Each test starts the app before it runs and stops it afterwards, while an in-memory
 * keystore is installed once for the whole class. homeWidget steps the main looper by hand until a
 * widget of the wanted type shows a bitmap, recording each drawable on the way. The tests then
 * check the placeholder-then-image sequence, check that a tap opens the route's fragment, and
 * compare an installed asset with the fallback shown for an image that has none.
 */
package widget.image

import android.app.Application
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.lorroren.OtaContentApp
import app.widget.TextOnImageWidgetView
import app.widget.imagelabel.GeoMapFragment as ImageWithLabelWidgetView
import app.webview.WebViewFragment
import app.view.ShimmerDrawable
import fullscreenui.FullScreenMediaFragment
import imagewidget.FullWidthImageWidgetView
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import widgetcollection.WidgetCollectionFragment

/**
 * The image widgets of the content's home (app://links/home), as the backend stand-in
 * (stubs/backend.py) publishes them over the air: their images come through the app's image
 * service, and a tap on one follows its route.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImageWidgetViewTest {
    companion object {
        /**
         * Runs once before any test in the class, before the app is started by start().
         */
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    private val ota = OtaContentApp("image-widget")

    @Before
    fun start() = ota.start()

    @After
    fun stop() = ota.stop()

    /**
     * Lists the view and all of its descendants depth first, each parent before its children.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    // Runs the main looper one task at a time until the home's widget of type T shows a downloaded
    // image in the image view that [image] picks, and gives the widget with every drawable that
    // image view had on the way.
    private inline fun <reified T : View> homeWidget(image: (T) -> ImageView): Pair<T, List<Drawable?>> {
        val home = ota.open("app://links/home") as WidgetCollectionFragment
        val shown = mutableListOf<Drawable?>()
        val looper = shadowOf(Looper.getMainLooper())
        // This gives at most 4000 steps, each either one main-looper task or a 5 ms sleep while
        // the looper is idle. The sleep leaves time for work off the main thread to post its
        // results.
        repeat(4000) {
            if (looper.isIdle) Thread.sleep(5) else looper.runOneTask()
            // Until the widget is inflated, the step ends without recording anything.
            val widget = views(home.requireView()).filterIsInstance<T>().firstOrNull() ?: return@repeat
            val drawable = image(widget).drawable
            // A drawable is recorded only when it differs from the last one recorded, so a
            // repeated frame counts once; null is recorded as well.
            if (drawable != shown.lastOrNull()) shown += drawable
            if (drawable is BitmapDrawable) return widget to shown
        }
        // The failure message lists every drawable seen, to show how far loading got.
        throw AssertionError("the home's ${T::class.java.simpleName} shows no downloaded image: $shown")
    }

    // A tap is taken a second after the last one, counted from the clock's start.
    private fun afterTheTapInterval() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun theHomesImageWidgetShowsThePlaceholderThenTheDownloadedImage() {
        val (widget, shown) = homeWidget<ImageWidgetView> { it.binding.imageView }

        // filterNotNull drops any null seen before the placeholder, and any extra intermediate
        // drawable fails the comparison.
        assertEquals(listOf(ShimmerDrawable::class.java, BitmapDrawable::class.java), shown.filterNotNull().map { it.javaClass })
        assertEquals("The festival poster", widget.binding.imageView.contentDescription)
    }

    @Test
    fun aTappedImageWidgetOpensItsRoute() {
        val (widget, _) = homeWidget<ImageWidgetView> { it.binding.imageView }
        afterTheTapInterval()
        val down = SystemClock.uptimeMillis()
        // A down and an up at the same point, 50 ms apart, make up the tap.
        widget.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        widget.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
        ota.until { ota.host.childFragmentManager.fragments.last() is FullScreenMediaFragment }

        val poster = ota.host.childFragmentManager.fragments.last()
        // The fragment list is passed as the message, so a failure shows what was opened instead.
        assertTrue(ota.host.childFragmentManager.fragments.toString(), poster is FullScreenMediaFragment)
        // The opened media's identifier is the image's URL under the app's base URL.
        assertEquals("${ota.baseUrl}files/images/badge.png", (poster as FullScreenMediaFragment).layoutData.identifier)
    }

    @Test
    fun aTappedFullWidthImageOpensItsRoute() {
        val (widget, _) = homeWidget<FullWidthImageWidgetView> { it.binding.imageView }
        afterTheTapInterval()
        // performClick goes straight to the click listener, without touch events.
        widget.performClick()
        ota.until { ota.host.childFragmentManager.fragments.last() is WebViewFragment }

        val site = ota.host.childFragmentManager.fragments.last()
        assertTrue(ota.host.childFragmentManager.fragments.toString(), site is WebViewFragment)
        // The shadow WebView reports the last URL the web view loaded.
        assertEquals("${ota.baseUrl}files/microsite/index.html", shadowOf((site as WebViewFragment).binding.webView).lastLoadedUrl)
    }

    @Test
    fun theHomesImagesNamingTheContentsAssetsShowTheDownloadedOneAndTheFallbackForOneTheBackendLacks() {
        // poster.png was fetched from the stand-in when the content was applied
        val installed = File(RuntimeEnvironment.getApplication().filesDir, "demo-2026/assets/poster.png")
        // The installed poster.png must match badge.png byte for byte.
        assertArrayEquals(File("stubs/example-data/files/images/badge.png").readBytes(), installed.readBytes())
        // the line-up (lineup.png) and the poster (poster.png) follow the performers
        val home = ota.open("app://links/home") as WidgetCollectionFragment
        val list = views(home.requireView()).filterIsInstance<RecyclerView>().first()
        // The list must have more than 5 items before scrolling, so that position 4 exists.
        ota.until { (list.adapter?.itemCount ?: 0) > 5 }
        (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(4, 0)
        fun <T : View> shown(type: Class<T>) = views(home.requireView()).filterIsInstance(type).firstOrNull()
        // The test waits until the labelled image widget's image view holds a bitmap.
        ota.until { shown(ImageWithLabelWidgetView::class.java)?.binding?.imageView?.drawable is BitmapDrawable }
        val poster = shown(ImageWithLabelWidgetView::class.java)!!
        assertTrue(poster.binding.imageView.drawable.toString(), poster.binding.imageView.drawable is BitmapDrawable)
        assertEquals("The festival poster", poster.binding.title.text.toString())
        val lineup = shown(TextOnImageWidgetView::class.java)!!.binding.imageView.drawable
        // A GradientDrawable here, not a bitmap, shows the fallback for the line-up image.
        assertTrue(lineup.toString(), lineup is GradientDrawable)
    }
}
