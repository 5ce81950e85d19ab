/*
 * Keeps the running session's back callback in one static slot, which every new Storage
 * overwrites.
 */
package app.result

import androidx.activity.OnBackPressedCallback

/**
 * The back handling of the running session: each session starts with a new Storage, whose
 * callback (none when null) takes over the activity's back presses while it is enabled.
 */
class Storage(backCallback: OnBackPressedCallback?) {
    init {
        // The last Storage built wins, and building one with null clears the slot.
        sessionState = backCallback
    }

    companion object {
        // the current session's back callback, read by the main activity on back
        @JvmStatic
        var sessionState: OnBackPressedCallback? = null
    }
}
