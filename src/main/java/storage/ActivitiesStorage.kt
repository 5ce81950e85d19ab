/*
 * A storage node that exposes one observable set of strings, read through StoredPropertyReader and
 * written through LocalStorageWriter under this node's key.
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
 * The activities' node of a project's local storage, "<project>.activities": the ids of the
 * activities in "MyActivities" (empty until one is added).
 */
class ActivitiesStorage(parent: LocalStorageNodeContract) : LocalStorageNode("activities", parent) {
    /**
     * Both factories receive the property's key and the storage, cast to their types. The reader's
     * lambda passes the stored value through unchanged and is given emptySet as its default.
     */
    val myActivities: ObservableLocalStorageValue<Set<String>> by LocalStorageDelegate<Set<String>>(
        { key: Any?, storage: Any? -> StoredPropertyReader(key as LocalStorageKey, storage as LocalStorage, { _: Any?, _: Any?, stored: Any? -> stored }, emptySet<String>()) },
        { key: Any?, storage: Any? -> LocalStorageWriter(storage as LocalStorage, key as LocalStorageKey) },
    )
}
