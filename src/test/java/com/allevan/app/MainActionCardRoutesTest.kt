/*
 * Runs the real app, stores a logged-in member, completes the login page and waits for the tab
 * bar. It then pauses and resumes the activity so that the welcome card appears. Clicking the
 * card's primary button must start the notification settings activity and remove the onboarding,
 * leaving the tab bar shown.
 */
package com.allevan.app

import android.app.Application
import android.provider.Settings
import app.di.bindings.SessionHolder
import app.di.get
import app.installation.LocalStorageResolver
import app.tabbar2.TabBarFragment
import com.allevan.app.PelvaliaApp.Companion.shown
import com.allevan.app.PelvaliaApp.Companion.shownOnceBuilt
import di.AppComponent
import onboarding.OnboardingFragment
import onboardingui.MainActionCardView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import storage.storageOf

/**
 * The content's welcome card (a main action card onboarding page) from the app's start: once the
 * member logged in on the login page, the app back in front shows the card; its primary button runs
 * its command (the notification settings) and completes the page, and the onboarding gives way to
 * the tab bar.
 */
@RunWith(RobolectricTestRunner::class)
class MainActionCardRoutesTest {
    companion object {
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    @Test
    fun afterTheLoginTheWelcomeCardRunsItsCommandAndCompletes() {
        SessionHolder.sessionState.value = null
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // the member the magic link logs in, and the login page done
        storageOf(AppComponent.get().get<LocalStorageResolver>().preferences).loggedIn().set("m-1")
        shownOnceBuilt<OnboardingFragment>(activity).single().setPage("calrerel-login", true)
        // Waiting for the tab bar ensures the root after login is shown before the activity goes
        // to the background.
        shownOnceBuilt<TabBarFragment>(activity).single()

        // Pausing and then resuming stands for the app coming back to the front, which is when the
        // card is expected.
        controller.pause().resume()

        val card = shownOnceBuilt<MainActionCardView>(activity).single()
        assertEquals("Welcome to Demo 2026", card.titleView.text.toString())
        assertEquals("Turn on notifications to hear when the schedule changes.", card.subtitleView.text.toString())
        // !! fails the test with a NullPointerException if the card has no secondary button.
        assertEquals("Not now", card.secondaryButton!!.text.toString())
        card.primaryButton.performClick()

        // The onboarding is removed asynchronously, so this waits up to 500 passes of 20 ms.
        waitFor { shown(activity.supportFragmentManager).none { it is OnboardingFragment } }
        val app = RuntimeEnvironment.getApplication() as Application
        // nextStartedActivity takes the next activity start the shadow application recorded, here
        // the one made by the card's command.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app).nextStartedActivity.action)
        assertTrue(shown(activity.supportFragmentManager).any { it is TabBarFragment })
    }

    /**
     * Returns silently when the passes run out; the assertions that follow then report the
     * failure.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(500) {
            if (done()) return
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }
}
