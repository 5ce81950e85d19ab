/*
 * Starts MainActivity with an intent carrying a notification id and an onTap link. It then polls
 * until a "push_notification_opened" event is logged or ten seconds pass. Events logged before
 * launch are counted so that only later ones are searched. The test then checks the "project" user
 * property and the event's notification_id, and tears the activity down.
 */
package metrics

import android.content.Intent
import com.allevan.app.MainActivity
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The running app (KibaApplication, then MainActivity) reports to Firebase Analytics through its
 * metrics service: the project it shows, and the tap on a push notification that opened it, with
 * the notification's id.
 */
@RunWith(RobolectricTestRunner::class)
class AppAnalyticsTest {
    companion object {
        // the encrypted local storage's keystore, installed before the app is created
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    @Test
    fun theAppReportsItsProjectAndTheTappedNotificationThatOpenedIt() {
        val application = RuntimeEnvironment.getApplication()
        val analytics = FirebaseAnalytics.getInstance(application)
        val logged = analytics.loggedEvents.size
        val tap = Intent(application, MainActivity::class.java).putExtra("notification_id", "n-7").putExtra("onTap", "app://links/inbox")

        // the session state is static: other tests leave their roots in it
        app.di.bindings.SessionHolder.sessionState.value = null
        val activity = Robolectric.buildActivity(MainActivity::class.java, tap).setup()
        val end = System.currentTimeMillis() + 10_000
        // Each round drains the main looper and sleeps 20 ms so work from other threads can post
        // back. On timeout the loop just ends, and first below then throws NoSuchElementException.
        while (analytics.loggedEvents.none { it.name == "push_notification_opened" } && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }

        assertEquals("demo-2026", analytics.userProperties["project"])
        val opened = analytics.loggedEvents.drop(logged).first { it.name == "push_notification_opened" }
        assertEquals("n-7", opened.params.getString("notification_id"))
        // Tearing the activity down leaves the next test without this test's running activity.
        activity.pause().stop().destroy()
    }
}
