package com.allevan.app

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.di.bindings.SessionHolder
import onboarding.OnboardingFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import performerlist.PerformersListFragment

/**
 * The performers list opens from the app's start: the real KibaApplication and MainActivity, then
 * the bundled content's deep link app://links/performers, which lists the content's performers.
 */
@RunWith(RobolectricTestRunner::class)
class PerformersRoutesTest {
    companion object {
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    @Test
    fun thePerformersLinkOfTheContentListsItsPerformers() {
        // the session state is static: other tests leave their roots in it
        SessionHolder.sessionState.value = null
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(1, shownOnceBuilt<OnboardingFragment>(controller).size)

        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("app://links/performers")))
        val list = shownOnceBuilt<PerformersListFragment>(controller).single()
        fun texts(view: android.view.View): List<String> = when (view) {
            is android.widget.TextView -> listOf(view.text.toString())
            is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
        // the rows (a performer's name over its subtitle) come once the list has read the event database
        var rows = emptyList<String>()
        for (attempt in 0 until 200) {
            ShadowLooper.idleMainLooper()
            rows = texts(list.requireView()).filter { "\n" in it }
            if (rows.isNotEmpty()) break
            Thread.sleep(20)
        }
        assertEquals(listOf("The Lanterns\nFolk band", "Mira Okafor\nPotter"), rows)
    }

    private inline fun <reified T : Fragment> shownOnceBuilt(controller: ActivityController<MainActivity>): List<T> {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            shown(controller.get().supportFragmentManager).filterIsInstance<T>().let { if (it.isNotEmpty()) return it }
            Thread.sleep(20)
        }
        return emptyList()
    }

    private fun shown(fragments: FragmentManager): List<Fragment> =
        fragments.fragments.filter { it.isAdded }.flatMap { listOf(it) + shown(it.childFragmentManager) }
}
