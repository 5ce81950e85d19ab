/*
 * A storage node that exposes one observable set of interest ids under its key. The extension
 * property builds a new node over the given parent on every read, so callers that need one
 * instance should keep it.
 */
package storage

import app.installation.LocalStorage
import app.installation.LocalStorageDelegate
import app.installation.LocalStorageKey
import app.installation.LocalStorageNode
import app.installation.LocalStorageNodeContract
import app.installation.ObservableLocalStorageValue
import app.permissions.LocalStorageWriter
import app.permissions.StoredPropertyReader

/**
 * The interests' node of a project's local storage, "<project>.interests": the ids of the
 * interests the user chose (empty until one is).
 */
class InterestsStorage(parent: LocalStorageNodeContract) : LocalStorageNode("interests", parent) {
    /**
     * The reader's lambda passes the stored value through unchanged, with emptySet as its default.
     * The writer stores the whole set under the same key, so adding an id means writing the full
     * new set.
     */
    val interestIds: ObservableLocalStorageValue<Set<String>> by LocalStorageDelegate<Set<String>>(
        { key: Any?, storage: Any? -> StoredPropertyReader(key as LocalStorageKey, storage as LocalStorage, { _: Any?, _: Any?, stored: Any? -> stored }, emptySet<String>()) },
        { key: Any?, storage: Any? -> LocalStorageWriter(storage as LocalStorage, key as LocalStorageKey) },
    )
}

/** The interests stored in this project node. */
val LocalStorageNodeContract.locationSource: InterestsStorage
    get() = InterestsStorage(this)
