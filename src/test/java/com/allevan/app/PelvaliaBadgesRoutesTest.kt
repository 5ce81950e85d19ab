/*
 * Registers the attendee, opens the badges through their link, and compares the two rows, each
 * reduced to its texts paired with its alpha: 1 for the earned badge and 0.5 for the locked one.
 */
package com.allevan.app

import badges.BadgesFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The badges link, once the attendee registered: their badges from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PelvaliaBadgesRoutesTest : PelvaliaApp() {
    @Test
    fun theBadgesShowTheAttendeesEarnedAndLockedBadges() {
        val badges = shownFromLink<BadgesFragment>(registered(), "badges").single()
        // waitFor does not fail on timeout; with fewer rows, the getChildAt lookups in the
        // assertion find no view and the test fails there.
        waitFor { badges.badgeList.childCount == 2 }
        // an earned badge is shown opaque, a locked one faded with what earns it
        assertEquals(
            listOf(listOf("First steps", "You opened the app.") to 1f, listOf("Night owl", "Stay for the last concert.") to 0.5f),
            (0 until 2).map { badges.badgeList.getChildAt(it).let { row -> texts(row) to row.alpha } },
        )
    }
}
