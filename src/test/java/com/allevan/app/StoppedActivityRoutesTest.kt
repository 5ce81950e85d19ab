package com.allevan.app

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.di.bindings.SessionHolder
import app.di.get
import app.installation.LocalStorageResolver
import app.tabbar2.TabBarFragment
import di.AppComponent
import onboarding.OnboardingFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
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
        val onboarding = shownOnceBuilt<OnboardingFragment>(first.get()).single()
        onboarding.setPage("welcome-card", true)
        onboarding.setPage("calrerel-login", true)
        shownOnceBuilt<TabBarFragment>(first.get()).single()
        first.pause().stop()

        val second = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(listOf("Schedule", "Activities", "Locations", "Tickets", "More"), tabTitles(second.get()))
        second.pause().stop()

        val link = Intent(Intent.ACTION_VIEW, Uri.parse("app://links/performers"))
        val third = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        assertEquals(1, shownOnceBuilt<PerformersListFragment>(third).size)
        // the link's screen is pushed over the root: back brings the tabs
        @Suppress("DEPRECATION") third.onBackPressed()
        assertEquals(listOf("Schedule", "Activities", "Locations", "Tickets", "More"), tabTitles(third))
    }

    private fun tabTitles(activity: MainActivity): List<String> {
        val menu = shownOnceBuilt<TabBarFragment>(activity).singleOrNull()?.binding?.bottomNavigation?.menu ?: return emptyList()
        return (0 until menu.size()).map { menu.getItem(it).title.toString() }
    }

    private inline fun <reified T : Fragment> shownOnceBuilt(activity: MainActivity): List<T> {
        repeat(500) {
            ShadowLooper.idleMainLooper()
            shown(activity.supportFragmentManager).filterIsInstance<T>().let { if (it.isNotEmpty()) return it }
            Thread.sleep(20)
        }
        return emptyList()
    }

    private fun shown(fragments: FragmentManager): List<Fragment> =
        fragments.fragments.filter { it.isAdded }.flatMap { listOf(it) + shown(it.childFragmentManager) }
}
