package com.allevan.app

import android.content.Intent
import android.net.Uri
import app.di.bindings.SessionHolder
import com.allevan.app.PelvaliaApp.Companion.shownOnceBuilt
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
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
        // The count is compared instead of using single, so both zero and two fragments fail as a
        // plain mismatch in the count.
        assertEquals(1, shownOnceBuilt<TicketsScanFragment>(activity).size)
    }
}
