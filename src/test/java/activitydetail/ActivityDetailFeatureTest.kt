/*
 * Opens the detail of activity 1 through the feature bound under its key, with activity 1 already
 * a favourite. It then checks the screen view event, that the button removes the favourite, and
 * the remove event. Each wait pumps the main looper in 20 ms rounds for up to ten seconds until
 * its condition holds, since the button label and the events arrive asynchronously.
 */
package activitydetail

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.di.get
import com.allevan.event.activity.ActivityDetailFeature
import com.google.firebase.analytics.FirebaseAnalytics
import favorites.FavoriteItem
import favorites.MutableFavoriteIds
import feature.Feature
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The activity detail as EventModule binds it ("Event.ActivityDetail"), over the example content. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivityDetailFeatureTest {
    companion object {
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    private val container = testing.loadExampleContent()
    private val myActivities = container.get<MutableFavoriteIds<Long>>("MyActivities")
    private val activity1 = object : FavoriteItem { override val itemId: Any = 1L }

    @Test
    fun theDetailIsTrackedWithItsActivityAndItsRemoveButtonRemovesItAndReportsIt() {
        // Added before the fragment opens, so the button is expected to settle on the remove
        // label.
        myActivities.addFavorite(activity1)
        val params = Json.parseToJsonElement(
            """{"id":1,"analytics":{"screenName":"activity-1"},"favoritesEditing":{"add":{"icon":"star","accessibilityLabel":"Add"},"remove":{"icon":"star.fill","accessibilityLabel":"Remove"}}}""",
        )
        val detail = container.get<Feature>(ActivityDetailFeature.FEATURE_KEY).createFragment(params) as ActivityDetailFragment
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, detail).commitNow()
        val analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())
        val deadline = System.currentTimeMillis() + 10_000
        // Waits for both the button showing "Remove" and at least one screen_view event, because
        // the assertions that follow need both.
        while ((detail.favoriteButton!!.text.toString() != "Remove" || analytics.loggedEvents.none { it.name == "screen_view" }) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // the screen view: the params' screen, the activity's id and its name
        val screen = analytics.loggedEvents.last { it.name == "screen_view" }.params
        assertEquals(listOf("activity-1", "activity_detail", "1", "Opening concert"), listOf("screen_name", "screen_class", "item_id", "subtitle").map(screen::getString))

        detail.favoriteButton!!.performClick()

        // Checked right after the click with no wait, since the test expects the favourite set to
        // change synchronously, while the event needs the wait below.
        assertEquals(emptySet<Long>(), myActivities.favoriteIds)
        // the event is sent from the view's scope; a later screen view may follow it
        val sent = System.currentTimeMillis() + 10_000
        while (analytics.loggedEvents.none { it.name == "my_activities_remove" } && System.currentTimeMillis() < sent) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val removed = analytics.loggedEvents.last { it.name == "my_activities_remove" }
        // The remove event carries the screen name from the params and the activity id as a
        // string.
        assertEquals(listOf("activity-1", "1"), listOf("screen_name", "item_id").map(removed.params::getString))
    }
}
