/*
 * Forwards every read and write to the shared SessionHolder object, so all SessionStateHolder
 * instances see one session state, one stored session and one flow.
 */
package app.di.bindings

import app.result.Storage

/**
 * The session state the session manager writes, kept in [SessionHolder]: the current session's
 * root fragment and its back handling.
 */
class SessionStateHolder {
    val sessionState get() = SessionHolder.sessionState

    var session: Storage?
        get() = SessionHolder.session
        set(value) {
            SessionHolder.session = value
        }

    companion object {
        // the session's root fragments, as the main activity observes them
        val sessionFlow get() = SessionHolder.sessionFlow
    }
}
