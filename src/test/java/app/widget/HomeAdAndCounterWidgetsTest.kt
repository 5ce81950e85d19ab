/*
 * Drives the application through OtaContentApp with the "home-ad-counter-widgets" content. It
 * opens the home route and finds widgets by walking its view tree. The card ad test checks the
 * ad's label and that exactly one new impression was logged, then that a tap logs ad_tap and opens
 * a web view. The counter tests add favourites through the container, open the home again and
 * expect the counters to go from 0 to 1. The last test calls AdWidget.createDetails directly to
 * check picking by weight.
 */
package app.widget

import activities2.ActivitiesListFragment
import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.di.get
import app.lorroren.OtaContentApp
import app.ui.widgets.TitleCounterWidget
import app.webview.WebViewFragment
import com.allevan.lorroren.widgets.ui.AdWidget
import com.google.firebase.analytics.FirebaseAnalytics
import dorvanix.CardAdWidget
import favorites.FavoriteItem
import favorites.MutableFavoriteIds
import java.time.Duration
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import widgetcollection.WidgetCollectionFragment
import widgetkit.WidgetErrors

/**
 * The card ad and title counter widgets of the content's home (app://links/home), as the backend
 * stand-in publishes them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "h4000dp")
class HomeAdAndCounterWidgetsTest {
    companion object {
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    /**
     * JUnit makes a new instance per test, so each test gets its own OtaContentApp, started before
     * it and stopped after it.
     */
    private val ota = OtaContentApp("home-ad-counter-widgets")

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
     * Opens the home on every call, so a second call yields the widget of a freshly shown home. It
     * waits until a view of type T passing which exists, then returns the first such view in tree
     * order.
     */
    private inline fun <reified T : View> homeWidget(crossinline which: (T) -> Boolean = { true }): T {
        val home = ota.open("app://links/home") as WidgetCollectionFragment
        ota.until { views(home.requireView()).any { it is T && which(it) } }
        // Moving the main looper clock on by one second runs work posted with delays before the
        // widget is used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return views(home.requireView()).filterIsInstance<T>().first { which(it) }
    }

    // The home's counter titled [title] counts 0, then, shown again after [ids] are added to the
    // favourites [favourites], counts 1 (the ids past the first are not in the content).
    private fun countsOneWhenShownAfterAdding(title: String, favourites: String, vararg ids: Any) {
        // The title picks which counter is meant. Waiting for "0" first makes sure the count was
        // shown before any favourite is added.
        val counter = homeWidget<TitleCounterWidget> { it.binding.title.text.toString() == title }
        ota.until { counter.binding.counterView.text == "0" }
        // Each id is wrapped in a FavoriteItem and added to the favourites bound under that name.
        // For example, 10L and 999L still give "1", because only the first id is in the content.
        ids.forEach { id -> ota.container.get<MutableFavoriteIds<Any>>(favourites).addFavorite(object : FavoriteItem { override val itemId: Any = id }) }
        val shownAgain = homeWidget<TitleCounterWidget> { it.binding.title.text.toString() == title }
        ota.until { shownAgain.binding.counterView.text == "1" }
        assertEquals("1", shownAgain.binding.counterView.text.toString())
    }

    /**
     * Returns the params bundles of every logged event with that name, in logged order.
     */
    private fun sent(event: String) =
        FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).loggedEvents.filter { it.name == event }.map { it.params }

    /**
     * Takes the host's last child fragment, the screen the latest route added.
     */
    private fun opened() = ota.host.childFragmentManager.fragments.last()

    @Test
    fun theCardAdShowsItsAdSendsItsImpressionAndATapOpensItsRoute() {
        // the analytics stand-in keeps the events of the tests run before (which show the home too)
        val before = sent("ad_impression").size
        val ad = homeWidget<CardAdWidget>()
        assertEquals("Visit the festival site", ad.binding.imageView.contentDescription)
        // drop(before) keeps only impressions logged during this test, and single fails on none or
        // on more than one.
        val impression = sent("ad_impression").drop(before).single()
        assertEquals("festival_site_ad" to "ad-festival-site", impression.getString("item_name") to impression.getString("item_id"))
        // A down and an up 50 ms later at the same point, sent straight to the widget, make a tap.
        val down = SystemClock.uptimeMillis()
        ad.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        ad.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
        ota.until { opened() is WebViewFragment }
        assertEquals("home", sent("ad_tap").single().getString("screen_name"))
        assertEquals("${ota.baseUrl}files/microsite/index.html", shadowOf((opened() as WebViewFragment).binding.webView).lastLoadedUrl)
    }

    @Test
    fun theTitleCounterCountsMyActivitiesAgainWhenShownAfterOneIsAdded() {
        val counter = homeWidget<TitleCounterWidget>()
        assertEquals("My activities", counter.binding.title.text.toString())
        ota.until { counter.binding.counterView.text == "0" }
        // The "MyActivities" favourites use Long ids, so id 1L is added.
        ota.container.get<MutableFavoriteIds<Long>>("MyActivities").addFavorite(object : FavoriteItem { override val itemId: Any = 1L })
        val shownAgain = homeWidget<TitleCounterWidget>()
        ota.until { shownAgain.binding.counterView.text == "1" }
        assertEquals("1", shownAgain.binding.counterView.text.toString())
        // A click on the widget's root follows its route to the activities list.
        shownAgain.binding.root.performClick()
        ota.until { opened() is ActivitiesListFragment }
        // last takes the newest tap, since the analytics keeps events from earlier tests.
        assertEquals("my_activities_counter", sent("widget_collection_widget_tap").last().getString("item_name"))
    }

    @Test
    fun theMyScheduleCounterCountsTheScheduleItemsInMyScheduleAgainWhenShown() {
        countsOneWhenShownAfterAdding("My schedule", "MySchedule", 10L, 999L)
    }

    @Test
    fun theMyPerformersCounterCountsThePerformersInMyPerformersAgainWhenShown() {
        countsOneWhenShownAfterAdding("My performers", "MyPerformers", "p1", "gone")
    }

    @Test
    fun anAdIsPickedByItsWeightAndWithoutWeightsNoAdIsShown() {
        // Entry i gets image "i<i>", the given weight and item name "ad<i>".
        fun ads(vararg weights: Int) = Json.parseToJsonElement(
            """{"ads":[${weights.withIndex().joinToString { (i, w) -> """{"image":"i$i","weight":$w,"accessibilityLabel":"a","analytics":{"itemName":"ad$i","itemId":"$i"}}""" }}]}""",
        )
        // With weights 0 and 3, the zero-weight ad is never expected, so all twenty draws must
        // give ad1.
        repeat(20) { assertEquals("ad1", AdWidget().createDetails(ads(0, 3)).analytics.itemName) }
        // When every weight is zero there is nothing to pick, and createDetails is expected to
        // throw ConfigFailure.
        assertThrows(WidgetErrors.ConfigFailure::class.java) { AdWidget().createDetails(ads(0, 0)) }
    }
}
