package com.allevan.app

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import accountdeletion.AccountDeletionFragment
import app.di.bindings.SessionHolder
import app.registration2.RegistrationConfigurationHolder
import badges.BadgesFragment
import com.allevan.app.PelvaliaApp.Companion.shown
import com.google.android.gms.internal.measurement.e0_2
import di.AppComponent
import elvetix.ElvetixFragment
import eventpass.EventPassFragment
import micrositeui.MicrositeFragment
import onboarding.OnboardingFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import registration.RegistrationFragment
import registry.FactoryDefinition
import survey.webview.SurveyWebViewFragment

/**
 * The Pelvalia screens open from the app's start: the real KibaApplication and MainActivity, which
 * shows the content's onboarding, then each screen's deep link of the bundled content
 * (app://links/<name>) opened by the running activity.
 */
@RunWith(RobolectricTestRunner::class)
class PelvaliaRoutesTest {
    /**
     * Runs once before the class and installs an in-memory Android keystore, so code that asks for
     * the keystore during app start finds one on the JVM.
     */
    companion object {
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    @Test
    fun eachPelvaliaLinkOfTheContentOpensItsScreen() {
        // the session state is static: other tests leave their roots in it
        SessionHolder.sessionState.value = null
        // setup() takes the activity through create, start, resume and visible, so the app's
        // start-up runs before the first poll.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The onboarding must be on screen before any link is sent; the later routes are opened
        // from this state.
        assertEquals(1, shownOnceBuilt<OnboardingFragment>(controller).size)

        // the registration reads the content's registration configuration (its "Registration" recipe)
        val holder = e0_2.g(AppComponent.resolver().resolve(RegistrationConfigurationHolder::class, Unit, FactoryDefinition())) as RegistrationConfigurationHolder
        // The holder's store is filled by app start, so this also checks that loading the content
        // has finished before the registration link is followed.
        assertEquals("demo-2026", holder.store.value!!.project)
        // Each link is checked against a fresh poll, so a screen left from the previous link does
        // not count: only a fragment of the expected type does.
        assertEquals(1, shownFromLink<RegistrationFragment>(controller, "registration").size)
        assertEquals(1, shownFromLink<MicrositeFragment>(controller, "microsite").size)
        assertEquals(1, shownFromLink<SurveyWebViewFragment>(controller, "survey").size)
        assertEquals(1, shownFromLink<BadgesFragment>(controller, "badges").size)
        assertEquals(1, shownFromLink<EventPassFragment>(controller, "event-pass").size)
        assertEquals(1, shownFromLink<ElvetixFragment>(controller, "check-in").size)
        assertEquals(1, shownFromLink<AccountDeletionFragment>(controller, "delete-account").size)
    }

    /**
     * Delivers the link to the running activity as a new intent and then waits for a fragment of
     * type T.
     */
    private inline fun <reified T : Fragment> shownFromLink(controller: ActivityController<MainActivity>, name: String): List<T> {
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("app://links/$name")))
        return shownOnceBuilt(controller)
    }

    /**
     * Polls up to 500 rounds: idle the main looper, look for shown fragments of type T, then sleep
     * 20 ms so background work can post back. That is about ten seconds before it gives up with an
     * empty list.
     */
    private inline fun <reified T : Fragment> shownOnceBuilt(controller: ActivityController<MainActivity>): List<T> {
        repeat(500) {
            ShadowLooper.idleMainLooper()
            shown(controller.get().supportFragmentManager).filterIsInstance<T>().let { if (it.isNotEmpty()) return it }
            Thread.sleep(20)
        }
        return emptyList()
    }
}
