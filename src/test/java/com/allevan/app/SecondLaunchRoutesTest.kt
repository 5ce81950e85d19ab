/*
 * Drives two MainActivity lifecycles in one Robolectric process to check that the tab bar is built
 * anew after the first activity is gone. The first activity is taken through login and both
 * onboarding pages until its tab bar shows, then fully torn down. The second activity starts with
 * the same process-wide storage and session state. It must show a different TabBarFragment
 * instance with the same five tab titles.
 */
package com.allevan.app

import app.di.bindings.SessionHolder
import app.di.get
import app.installation.LocalStorageResolver
import app.tabbar2.TabBarFragment
import com.allevan.app.PelvaliaApp.Companion.shownOnceBuilt
import di.AppComponent
import onboarding.OnboardingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import storage.storageOf

/**
 * A second launch in the same process (the real KibaApplication, then a second MainActivity after
 * the first is gone): it shows the content's tab bar again, a new one.
 */
@RunWith(RobolectricTestRunner::class)
class SecondLaunchRoutesTest {
    companion object {
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    @Test
    fun aSecondLaunchInTheSameProcessShowsTheTabsAgain() {
        // Cleared because the session state is static and outlives earlier tests in this process.
        SessionHolder.sessionState.value = null
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        // the member logged in, and the onboarding's pages done
        storageOf(AppComponent.get().get<LocalStorageResolver>().preferences).loggedIn().set("m-1")
        val onboarding = shownOnceBuilt<OnboardingFragment>(first.get()).single()
        onboarding.setPage("welcome-card", true)
        onboarding.setPage("calrerel-login", true)
        val oldTabs = shownOnceBuilt<TabBarFragment>(first.get()).single()
        // Destroying the first activity, not just stopping it, leaves no live activity for the
        // second launch to share.
        first.pause().stop().destroy()

        val second = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabBar = shownOnceBuilt<TabBarFragment>(second).single()
        // A different instance shows that the tab bar was built again rather than carried over
        // from the destroyed activity.
        assertNotSame(oldTabs, tabBar)
        val menu = tabBar.binding.bottomNavigation.menu
        assertEquals(listOf("Schedule", "Activities", "Locations", "Tickets", "More"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
    }
}
