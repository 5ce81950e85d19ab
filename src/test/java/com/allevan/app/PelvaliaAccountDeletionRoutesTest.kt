/*
 * Registers an attendee through the shared PelvaliaApp start, opens the badges before the
 * deletion, and then follows the deletion link and taps delete once the button is enabled. After
 * the success message, the pass and the badges are opened again through their links. After a fixed
 * wait, they must show an empty name, an empty barcode value and no badge rows.
 */
package com.allevan.app

import accountdeletion.AccountDeletionFragment
import app.di.get
import app.installation.LocalStorageResolver
import app.utils.pelvaliaStorage
import badges.BadgesFragment
import di.AppComponent
import eventpass.EventPassFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The account deletion link, once the attendee registered: the account is deleted, and the event
 * pass and the badges (opened before the deletion) no longer show the deleted attendee's.
 */
@RunWith(RobolectricTestRunner::class)
class PelvaliaAccountDeletionRoutesTest : PelvaliaApp() {
    @Test
    fun afterTheDeletionThePassAndTheBadgesShowNothingOfTheAttendee() {
        val controller = registered()
        // the attendee's email comes with their state from the backend stand-in
        val storage = AppComponent.get().get<LocalStorageResolver>()
        // waitFor does not fail when time runs out, so this wait only gives the attendee's state
        // time to arrive before the screens open.
        waitFor { storage.project.pelvaliaStorage.state.get().answers["email"] != null }
        // the attendee's badges, opened before the deletion, are kept by the app
        val before = shownFromLink<BadgesFragment>(controller, "badges").single()
        waitFor { before.badgeList.childCount == 2 }
        // waitFor returns silently after its last try, so the count is asserted again to fail when
        // the badges never arrived.
        assertEquals(2, before.badgeList.childCount)
        val deletion = shownFromLink<AccountDeletionFragment>(controller, "delete-account").single()
        // The tap comes only once the button reports itself enabled.
        waitFor { deletion.deleteButton.isEnabled }
        deletion.deleteButton.performClick()
        waitFor { deletion.status.text.isNotEmpty() }
        // The status text is waited for as non-empty first, so this compares the final message and
        // not an empty label.
        assertEquals("Your account has been deleted.", deletion.status.text.toString())

        val pass = shownFromLink<EventPassFragment>(controller, "event-pass").single()
        val badges = shownFromLink<BadgesFragment>(controller, "badges").single()
        // what a registered attendee's pass and badges show comes within this wait
        var waited = 0
        // The check only counts, so it becomes true on the 101st poll, after 100 sleeps of 20 ms
        // (about two seconds) with the looper run each time, which gives late updates time to land
        // before the screens are read.
        waitFor { ++waited > 100 }
        assertEquals(listOf("", "", 0), listOf(pass.firstName.text.toString(), pass.barcodeValue.text.toString(), badges.badgeList.childCount))
    }
}
