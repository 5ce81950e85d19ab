package com.allevan.app

import android.content.Intent
import android.net.Uri
import app.di.bindings.SessionHolder
import app.di.get
import app.installation.LocalStorageResolver
import app.tabbar2.TabBarFragment
import com.allevan.app.PelvaliaApp.Companion.shownOnceBuilt
import di.AppComponent
import onboarding.OnboardingFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import performerlist.PerformersListFragment
import storage.storageOf

/**
 * A new MainActivity while the earlier one is only stopped (a link from another app, a
 * notification's tap): it shows the content's tab bar, and with a link in its intent the link's
 * screen over it.
 */
@RunWith(RobolectricTestRunner::class)
class StoppedActivityRoutesTest {
    companion object {
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    @Test
    fun aNewActivityOverAStoppedOneShowsTheTabs() {
        SessionHolder.sessionState.value = null
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        // the member logged in, and the onboarding's pages done
        storageOf(AppComponent.get().get<LocalStorageResolver>().preferences).loggedIn().set("m-1")
        val onboarding = shownOnceBuilt<OnboardingFragment>(first).single()
        onboarding.setPage("welcome-card", true)
        onboarding.setPage("calrerel-login", true)
        shownOnceBuilt<TabBarFragment>(first).single()
        // Only paused and stopped, so the first activity still exists when the second one is
        // built.
        first.pause().stop()

        val second = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(listOf("Schedule", "Activities", "Locations", "Tickets", "More"), tabTitles(second))
        second.pause().stop()

        val link = Intent(Intent.ACTION_VIEW, Uri.parse("app://links/performers"))
        val third = Robolectric.buildActivity(MainActivity::class.java, link).setup()
        // Exactly one PerformersListFragment is required, so a second push of the link's screen
        // fails here as well as a missing one.
        assertEquals(1, shownOnceBuilt<PerformersListFragment>(third).size)
        // the link's screen is pushed over the root: back brings the tabs
        @Suppress("DEPRECATION") third.get().onBackPressed()
        assertEquals(listOf("Schedule", "Activities", "Locations", "Tickets", "More"), tabTitles(third))
    }

    private fun tabTitles(controller: ActivityController<MainActivity>): List<String> {
        // singleOrNull gives null when no tab bar or several are shown, and the function then
        // returns an empty list. The assertion then fails on the titles instead of throwing.
        val menu = shownOnceBuilt<TabBarFragment>(controller).singleOrNull()?.binding?.bottomNavigation?.menu ?: return emptyList()
        // For the five-item menu, indices 0 to 4 give Schedule, Activities, Locations, Tickets and
        // More in menu order.
        return (0 until menu.size()).map { menu.getItem(it).title.toString() }
    }
}
