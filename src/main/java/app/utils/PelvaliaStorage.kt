/*
 * Maps one child node of local storage to typed entries: two string entries, each built on demand
 * as a StoredEntry, and an observable state value loaded and saved through a LocalStorageDelegate.
 * Every accessor call makes a new StoredEntry, and StoredString reads storage on each get, so
 * nothing is cached here. The extension property also builds a new node view on every read.
 */
package app.utils

import app.installation.LocalStorage
import app.installation.LocalStorageDelegate
import app.installation.LocalStorageKey
import app.installation.LocalStorageNode
import app.installation.LocalStorageNodeContract
import app.installation.LocalStorageResolver
import app.installation.ObservableLocalStorageValue
import app.localstorage.LoadPelvaliaState
import app.localstorage.SavePelvaliaState
import com.allevan.pelvalia.models.DispatchedPelvaliaState

/**
 * A project's Pelvalia credentials, kept in its local storage under "<project>.pelvalia": the
 * attendee's JWT (the bearer authorization of the Pelvalia API) and user token, and the attendee's
 * state (registration, answers, virtual access cards).
 */
class PelvaliaStorage(parent: LocalStorageNodeContract) : LocalStorageNode("pelvalia", parent) {
    fun jwt(): StoredEntry = StoredEntry(this, "jwt")

    fun userToken(): StoredEntry = StoredEntry(this, "userToken")

    // the name callers clear the JWT by
    val storedJwt: StoredString
        get() = jwt().value

    /**
     * The load lambda returns the loaded value unchanged and ignores its resolver and second
     * argument; SavePelvaliaState writes under the same key that the load reads.
     */
    private val stateValue = LocalStorageDelegate<DispatchedPelvaliaState>(
        { key: LocalStorageKey, storage: LocalStorage ->
            LoadPelvaliaState(key, storage, { _: LocalStorageResolver, _: Any?, loaded: Any? -> loaded }, DispatchedPelvaliaState())
        },
        { key: LocalStorageKey, storage: LocalStorage -> SavePelvaliaState(storage, key) },
    )

    /** The attendee's state as last stored (an unregistered, empty state until one is). */
    val state: ObservableLocalStorageValue<DispatchedPelvaliaState>
        get() = stateValue.getValue(this, ::state)
}

/** The Pelvalia credentials stored in this project node. */
val LocalStorageNodeContract.pelvaliaStorage: PelvaliaStorage
    get() = PelvaliaStorage(this)
