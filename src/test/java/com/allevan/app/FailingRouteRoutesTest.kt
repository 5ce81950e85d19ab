/*
 * Starts the real MainActivity and, once onboarding shows, delivers an intent whose onTap extra
 * holds a JSON route to an editorial page whose file the content lacks. It waits until Crashlytics
 * has recorded a FeatureException. It then opens the performers link on the same activity and
 * waits for the performer rows, showing that routing still works after the failure.
 */
package com.allevan.app

import android.content.Intent
import android.net.Uri
import app.di.bindings.SessionHolder
import com.allevan.app.PelvaliaApp.Companion.shownOnceBuilt
import com.allevan.app.PelvaliaApp.Companion.texts
import com.google.firebase.crashlytics.FirebaseCrashlytics
import featurekit.FeatureErrors
import onboarding.OnboardingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import performerlist.PerformersListFragment

/**
 * A route whose feature can't build its screen, from the app's start (the real KibaApplication and
 * MainActivity): it is logged, and the next link still opens its screen.
 */
@RunWith(RobolectricTestRunner::class)
class FailingRouteRoutesTest {
    companion object {
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    @Test
    fun aRouteWhoseScreenCantBeBuiltIsLoggedAndTheNextLinkStillOpens() {
        SessionHolder.sessionState.value = null
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shownOnceBuilt<OnboardingFragment>(controller.get()).single()

        // a tapped notification's route: an editorial page whose file the content does not have
        val missing = """{"mode":"push","feature":{"key":{"name":"LorroRen.EditorialPage","version":1},"params":{"fileName":"missing.html","analytics":{"screenName":"about"}}}}"""
        // The route travels in the onTap extra, with no action or data on the intent.
        controller.newIntent(Intent().putExtra("onTap", missing))
        waitFor { FirebaseCrashlytics.getInstance().recordedExceptions.any { it is FeatureErrors.FeatureException } }
        // Asserted again because waitFor returns quietly once its tries run out.
        assertTrue(FirebaseCrashlytics.getInstance().recordedExceptions.any { it is FeatureErrors.FeatureException })

        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("app://links/performers")))
        val list = shownOnceBuilt<PerformersListFragment>(controller.get()).single()
        waitFor { texts(list.requireView()).any { "\n" in it } }
        assertEquals(listOf("The Lanterns\nFolk band", "Mira Okafor\nPotter"), texts(list.requireView()).filter { "\n" in it })
    }

    /**
     * Checks done before each idle, up to 500 times with 20 ms sleeps. It returns without failing
     * and leaves the verdict to the caller's assertion.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(500) {
            if (done()) return
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }
}
