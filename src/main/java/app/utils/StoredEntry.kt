/*
 * Turns a node and a name into a storage key, and reads or writes a nullable string at that key as
 * JSON. StoredEntry only builds the key; StoredString does every read and write straight against
 * storage and keeps nothing in memory.
 */
package app.utils

import app.installation.LocalStorage
import app.installation.LocalStorageKey
import app.installation.LocalStorageName
import app.installation.LocalStorageNodeContract
import app.installation.LocalStorageNodes
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/** The string stored under [name] in [node]. */
class StoredEntry(node: LocalStorageNodeContract, name: String) {
    /**
     * The key is the node's own key with the name appended as a child.
     */
    val key: LocalStorageKey = LocalStorageNodes.keyOf(node).child(LocalStorageName(name))

    val value = StoredString(node.storage, key)

    // the name some callers read the value by
    val storedValue: StoredString
        get() = value
}

/** A string stored as JSON under [key]; null when nothing (or null) is stored. */
class StoredString(private val storage: LocalStorage, val key: LocalStorageKey) {
    fun get(): String? = storage.getItem(key)?.let { Json.decodeFromString(String.serializer().nullable, it) }

    /**
     * Writing null stores the JSON literal null, which get decodes back to null, so readers can't
     * tell it from a missing item.
     */
    fun set(value: String?) = storage.setItem(key, Json.encodeToString(String.serializer().nullable, value))

    // the names some callers use for get
    fun read(): String? = get()

    operator fun invoke(): String? = get()
}
