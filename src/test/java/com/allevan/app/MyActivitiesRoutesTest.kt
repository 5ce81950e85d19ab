/*
 * Starts the main activity, moves the onboarding on from its login page, and adds one activity id
 * to the favorites store bound as My Activities. A deep link then opens the list whose favorites
 * are active on load, which must show exactly that activity's row and become empty once the id is
 * removed. The test and the list share one store instance, so the removal reaches the already
 * shown list.
 */
package com.allevan.app

import activities2.ActivitiesListFragment
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.widget.TextView
import app.di.bindings.SessionHolder
import app.di.get
import com.allevan.app.PelvaliaApp.Companion.shown
import com.allevan.app.PelvaliaApp.Companion.until
import com.allevan.event.activity.ActivitiesListLayoutData
import di.AppComponent
import favorites.FavoriteItem
import favorites.MutableFavoriteIds
import locale.LocaleManager
import onboarding.OnboardingFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The content's My Activities link from the app's start lists the activities in My Activities, and only those. */
@RunWith(RobolectricTestRunner::class)
class MyActivitiesRoutesTest {
    companion object {
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    @Test
    fun myActivitiesListsTheAddedActivitiesAndFollowsARemoval() {
        SessionHolder.sessionState.value = null
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // singleOrNull keeps the wait going until exactly one onboarding fragment is shown, and
        // the page call then moves it on from the login page.
        until { shown(controller.get().supportFragmentManager).filterIsInstance<OnboardingFragment>().singleOrNull() }.setPage("calrerel-login", true)
        @Suppress("UNCHECKED_CAST")
        val mine = (AppComponent.graph as LocaleManager).serviceContainer.get<MutableFavoriteIds<*>>("MyActivities") as MutableFavoriteIds<Long>
        // A minimal favorite that carries only the id 2; the list below must show it as the
        // pottery workshop row.
        val pottery = object : FavoriteItem { override val itemId: Any = 2L }
        mine.addFavorite(pottery)

        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("app://links/my-activities")))
        // Several activity lists may be shown, and the wanted one is the list whose favoriteConfig
        // has activeOnLoad true; singleOrNull keeps waiting while none or more than one match.
        val list = until {
            shown(controller.get().supportFragmentManager).filterIsInstance<ActivitiesListFragment>()
                .singleOrNull { (it.layoutData as ActivitiesListLayoutData).favoriteConfig?.activeOnLoad == true }
        }
        val rows = list.recyclerView
        // Rows are laid out after the list gets its data, so the count is waited for before the
        // rows are read.
        until { rows.childCount > 0 }
        // Each row's first child is read as a TextView and only the first line of its text is
        // kept, so the list passes only if it has exactly one row whose first line is Pottery
        // workshop.
        assertEquals(listOf("Pottery workshop"), (0 until rows.childCount).map { ((rows.getChildAt(it) as ViewGroup).getChildAt(0) as TextView).text.lines().first() })

        mine.removeFavorite(pottery)
        // Removing the id from the shared store must clear the shown list; otherwise until throws
        // after about ten seconds.
        until { rows.childCount == 0 }
    }
}
