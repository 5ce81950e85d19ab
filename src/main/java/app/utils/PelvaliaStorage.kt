package app.utils

import app.installation.LocalStorageNode
import app.installation.LocalStorageNodeContract

/**
 * A project's Pelvalia credentials, kept in its local storage under "<project>.pelvalia": the
 * attendee's JWT (the bearer authorization of the Pelvalia API) and user token.
 */
class PelvaliaStorage(parent: LocalStorageNodeContract) : LocalStorageNode("pelvalia", parent) {
    fun jwt(): StoredEntry = StoredEntry(this, "jwt")

    fun userToken(): StoredEntry = StoredEntry(this, "userToken")

    // the name callers clear the JWT by
    val storedJwt: StoredString
        get() = jwt().value
}

/** The Pelvalia credentials stored in this project node. */
val LocalStorageNodeContract.pelvaliaStorage: PelvaliaStorage
    get() = PelvaliaStorage(this)
