/*
 * Checks that recreating MainActivity while the welcome card shows does not duplicate it. After
 * login and the login page of onboarding, a pause and resume brings the card. recreate then
 * rebuilds the activity, and exactly one card must be shown both right after it and after a
 * further resume. The card's title and button text are checked before its secondary button
 * dismisses it, leaving one tab bar and no card.
 */
package com.allevan.app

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
import storage.storageOf

/**
 * The welcome card, from the app's start, when the activity is recreated while it shows: the card
 * shows once, and one "Not now" brings the tab bar.
 */
@RunWith(RobolectricTestRunner::class)
class WelcomeCardRecreateRoutesTest {
    companion object {
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    @Test
    fun aRecreatedActivityShowsTheCardOnce() {
        SessionHolder.sessionState.value = null
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        storageOf(AppComponent.get().get<LocalStorageResolver>().preferences).loggedIn().set("m-1")
        shownOnceBuilt<OnboardingFragment>(controller).single().setPage("calrerel-login", true)
        shownOnceBuilt<TabBarFragment>(controller).single()
        controller.pause().resume()
        shownOnceBuilt<MainActionCardView>(controller).single()

        controller.recreate()
        // the session's root is built again with the card; the next resume's onboarding adds none
        shownOnceBuilt<MainActionCardView>(controller).single()
        controller.pause().resume()
        // Read after recreate because recreate replaces the activity the controller holds; a
        // reference taken earlier would point at the destroyed instance.
        val activity = controller.get()
        val card = shownOnceBuilt<MainActionCardView>(controller).single()
        assertEquals(listOf("Welcome to Demo 2026", "Not now"), listOf(card.titleView.text.toString(), card.secondaryButton!!.text.toString()))
        card.secondaryButton!!.performClick()
        // The size is compared instead of using single, so zero or two tab bars show as a count
        // mismatch.
        assertEquals(1, shownOnceBuilt<TabBarFragment>(controller).size)
        assertTrue(shown(activity.supportFragmentManager).none { it is MainActionCardView })
    }
}
