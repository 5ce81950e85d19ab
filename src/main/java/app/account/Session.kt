/*
 * Reaches a project's stored JWT through two thin wrappers over the project's local storage node.
 */
package app.account

import app.installation.LocalStorageNodeContract
import app.utils.StoredEntry
import app.utils.pelvaliaStorage

/**
 * The attendee's session in a project, kept in the project's local storage.
 */
class Session(private val project: LocalStorageNodeContract) {
    /**
     * Builds a new Credentials on each call, and each one reads the jwt entry from the project's
     * storage afresh.
     */
    fun credentials(): Credentials = Credentials(project)
}

/**
 * The attendee's credentials in a project: its JWT is the one the Pelvalia API issued
 * (app.utils.pelvaliaStorage).
 */
class Credentials(project: LocalStorageNodeContract) {
    val jwt: StoredEntry = project.pelvaliaStorage.jwt()
}

/** The session of this project node. */
fun LocalStorageNodeContract.toSession(): Session = Session(this)
