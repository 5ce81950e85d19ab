/*
 * Starts the app with no session, waits for the onboarding's login page, and follows a deep link
 * that must open an editorial page on top of it. Back must return to the login page, recognised by
 * its fragment tag. The test then writes a logged-in member into local storage and moves the
 * onboarding on to reach the tab bar. A final pause and resume must bring the welcome card, so the
 * link did not cut the onboarding's end short.
 */
package com.allevan.app

import android.content.Intent
import android.net.Uri
import app.di.bindings.SessionHolder
import app.di.get
import app.editorial.EditorialPageFragment
import app.installation.LocalStorageResolver
import app.onboarding.CalrerelLoginFragment
import app.tabbar2.TabBarFragment
import com.allevan.app.PelvaliaApp.Companion.shown
import com.allevan.app.PelvaliaApp.Companion.shownOnceBuilt
import di.AppComponent
import onboarding.OnboardingFragment
import onboardingui.MainActionCardView
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import storage.storageOf

/**
 * A link while the onboarding's login page is shown, from the app's start (the real
 * KibaApplication and MainActivity): its screen opens, back returns to the login page, and after
 * the login the welcome card still comes.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingLinkRoutesTest {
    companion object {
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    @Test
    fun aLinkDuringTheLoginPageKeepsTheOnboarding() {
        SessionHolder.sessionState.value = null
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        shownOnceBuilt<CalrerelLoginFragment>(activity).single()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("app://links/about")))
        shownOnceBuilt<EditorialPageFragment>(activity).single()

        // back returns to the login page; a login then gives way to the tabs
        @Suppress("DEPRECATION") activity.onBackPressed()
        // The fragment's tag is the same page name that setPage uses below, which ties the
        // returned fragment to that onboarding page.
        assertEquals("calrerel-login", shownOnceBuilt<CalrerelLoginFragment>(activity).single().tag)
        // The logged-in value is written straight into the app's preferences before setPage, so
        // the onboarding moves on with a member already logged in.
        storageOf(AppComponent.get().get<LocalStorageResolver>().preferences).loggedIn().set("m-1")
        shownOnceBuilt<OnboardingFragment>(activity).single().setPage("calrerel-login", true)
        shownOnceBuilt<TabBarFragment>(activity).single()
        // and the welcome card comes at the next resume
        controller.pause().resume()
        // single fails if no welcome card or several of them are shown; the card's title must name
        // the bundled content's event.
        assertEquals("Welcome to Demo 2026", shownOnceBuilt<MainActionCardView>(activity).single().titleView.text.toString())
    }
}
