/*
 * Opens the "home-view-widgets" content's home through OtaContentApp and tests four widget types.
 * Each test finds its widget in the view tree and taps it, then waits for a
 * widget_collection_widget_tap event with its item name. It then checks what the route opened: a
 * web view at the microsite url, a full-screen image, an editorial page, or the notification
 * settings activity. The text-on-image and button tests also check a fitted title line count and a
 * 20 dp icon.
 */
package app.widget

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.buttonwidget.ButtonWidgetLayout
import app.editorial.EditorialPageFragment
import app.lorroren.OtaContentApp
import app.webview.WebViewFragment
import com.google.firebase.analytics.FirebaseAnalytics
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import widgetcollection.WidgetCollectionFragment
import app.settings.GeoMapFragment as SettingWidgetView
import app.widget.imagelabel.GeoMapFragment as ImageWithLabelWidgetView

/**
 * The view widgets of the content's home (app://links/home), as the backend stand-in publishes
 * them: a tap on each sends the widget tap event with the widget's item name and follows its
 * route.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "h4000dp")
class HomeViewWidgetsTest {
    companion object {
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    /**
     * A fresh OtaContentApp per test instance, started before each test and stopped after it.
     */
    private val ota = OtaContentApp("home-view-widgets")

    @Before
    fun start() = ota.start()

    @After
    fun stop() = ota.stop()

    /**
     * Flattens a view and all its descendants depth-first, parent before children.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * Opens the home on every call, waits until a view of type T is in its tree and returns the
     * first one in tree order.
     */
    private inline fun <reified T : View> homeWidget(): T {
        val home = ota.open("app://links/home") as WidgetCollectionFragment
        ota.until { views(home.requireView()).any { it is T } }
        // a tap is taken a second after the last one, counted from the clock's start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return views(home.requireView()).filterIsInstance<T>().first()
    }

    /**
     * A down and an up 50 ms apart at (10, 10) go through the view's own touch handling, so its
     * click path runs as for a finger tap.
     */
    private fun touch(view: View) {
        val down = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
    }

    /**
     * First waits for a tap event with this item name. It then asserts that one also has
     * screen_name "home", with every logged event's name and params as the failure message.
     */
    private fun tapSent(itemName: String) {
        val analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())
        ota.until { analytics.loggedEvents.any { it.name == "widget_collection_widget_tap" && it.params.getString("item_name") == itemName } }
        assertTrue(analytics.loggedEvents.map { it.name to it.params }.toString(),
            analytics.loggedEvents.any { it.name == "widget_collection_widget_tap" && it.params.getString("screen_name") == "home" && it.params.getString("item_name") == itemName })
    }

    /**
     * Takes the host's last child fragment, the screen the latest route added.
     */
    private fun opened() = ota.host.childFragmentManager.fragments.last()

    @Test
    fun aTappedTextOnImageWidgetSendsItsTapAndOpensItsRouteLink() {
        val widget = homeWidget<TextOnImageWidgetView>()
        assertEquals("Discover the line-up", widget.binding.title.text.toString())
        // the title is given the lines that fit in its container once it is laid out
        val title = widget.binding.title
        // A TextView's maxLines defaults to Int.MAX_VALUE, so any other value means the fitted
        // count has been set after layout.
        ota.until { title.maxLines != Int.MAX_VALUE }
        // Any fitted count of one or more is accepted, and the value itself is the failure
        // message.
        assertTrue(title.maxLines.toString(), title.maxLines >= 1)
        touch(widget)
        tapSent("lineup_banner")
        ota.until { opened() is WebViewFragment }
        assertEquals("${ota.baseUrl}files/microsite/index.html", shadowOf((opened() as WebViewFragment).binding.webView).lastLoadedUrl)
    }

    @Test
    fun aTappedImageWithLabelWidgetSendsItsTapAndOpensItsRouteLink() {
        touch(homeWidget<ImageWithLabelWidgetView>())
        tapSent("poster_label")
        ota.until { opened() is FullScreenMediaFragment }
        // The full-screen media's identifier is expected to be the image's full url under the
        // backend base.
        assertEquals("${ota.baseUrl}files/images/badge.png", (opened() as FullScreenMediaFragment).layoutData.identifier)
    }

    @Test
    fun aTappedButtonWidgetSendsItsTapAndOpensItsRoute() {
        val button = homeWidget<ButtonWidgetLayout>().binding.button
        // its icon, the image service's image at 20 dp
        ota.until { button.icon != null }
        // The intrinsic width is in pixels, so 20 dp is 20 times the display density, within 1
        // pixel for rounding.
        assertEquals(20 * button.resources.displayMetrics.density, button.icon.intrinsicWidth.toFloat(), 1f)
        button.performClick()
        tapSent("about_button")
        ota.until { opened() is EditorialPageFragment }
        // On failure, the message lists the host's fragments.
        assertTrue(ota.host.childFragmentManager.fragments.toString(), opened() is EditorialPageFragment)
    }

    @Test
    fun aTappedSettingWidgetSendsItsTapAndRunsItsLinksCommand() {
        homeWidget<SettingWidgetView>().performClick()
        tapSent("notification_settings")
        val app = RuntimeEnvironment.getApplication()
        // nextStartedActivity is the intent the application started, and the setting's command is
        // expected to open the app notification settings.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app).nextStartedActivity.action)
    }
}
