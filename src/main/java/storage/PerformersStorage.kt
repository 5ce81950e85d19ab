/*
 * A storage node that exposes one observable set of strings, read with StoredPropertyReader and
 * written with LocalStorageWriter under this node's key.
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
 * The performers' node of a project's local storage, "<project>.performers": the ids of the
 * performers in "MyPerformers" (empty until one is added).
 */
class PerformersStorage(parent: LocalStorageNodeContract) : LocalStorageNode("performers", parent) {
    /**
     * The factories cast the untyped key and storage they are given. The reader's lambda returns
     * the stored value as it is, with emptySet as its default, and each write replaces the whole
     * set.
     */
    val myPerformers: ObservableLocalStorageValue<Set<String>> by LocalStorageDelegate<Set<String>>(
        { key: Any?, storage: Any? -> StoredPropertyReader(key as LocalStorageKey, storage as LocalStorage, { _: Any?, _: Any?, stored: Any? -> stored }, emptySet<String>()) },
        { key: Any?, storage: Any? -> LocalStorageWriter(storage as LocalStorage, key as LocalStorageKey) },
    )
}
