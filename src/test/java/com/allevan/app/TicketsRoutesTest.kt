package com.allevan.app

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.di.bindings.SessionHolder
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import tickets.ui.TicketsScanFragment

/**
 * The tickets screen opens from the app's start: the real KibaApplication, then MainActivity
 * launched with the bundled content's tickets link (app://links/tickets).
 */
@RunWith(RobolectricTestRunner::class)
class TicketsRoutesTest {
    companion object {
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    @Test
    fun theTicketsLinkOfTheContentOpensTheTicketsScreen() {
        // the session state is static: other tests leave their roots in it
        SessionHolder.sessionState.value = null
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("app://links/tickets"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        assertEquals(1, shownOnceBuilt<TicketsScanFragment>(activity).size)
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
