/*
 * Builds the main activity from an intent that carries a notification id and an onTap deep link,
 * the extras a notification's tap delivers. It then polls the main looper for up to ten seconds of
 * wall time until a performers list is among the shown fragments. The final assertion repeats the
 * check, so a timeout fails the test and does not pass silently.
 */
package com.allevan.app

import android.content.Intent
import app.di.bindings.SessionHolder
import com.allevan.app.PelvaliaApp.Companion.shown
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import performerlist.PerformersListFragment

/** A tapped notification starts the app (the real KibaApplication and MainActivity) on its onTap route. */
@RunWith(RobolectricTestRunner::class)
class NotificationTapRoutesTest {
    companion object {
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    @Test
    fun theTapOfANotificationOpensItsRouteFromTheStart() {
        // the session state is static: other tests leave their roots in it
        SessionHolder.sessionState.value = null
        val application = RuntimeEnvironment.getApplication()
        // The two extras are all that mark this launch as a notification tap; onTap holds the
        // route to open.
        val tap = Intent(application, MainActivity::class.java).putExtra("notification_id", "n-7").putExtra("onTap", "app://links/performers")

        val controller = Robolectric.buildActivity(MainActivity::class.java, tap).setup()

        // The limit is a wall-clock deadline, not a number of tries; each pass runs the main
        // looper's due tasks and then sleeps 20 ms.
        val end = System.currentTimeMillis() + 10_000
        while (shown(controller.get().supportFragmentManager).none { it is PerformersListFragment } && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(shown(controller.get().supportFragmentManager).any { it is PerformersListFragment })
    }
}
