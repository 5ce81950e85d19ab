package app.utils

import app.installation.LocalStorageKey
import app.installation.LocalStorageName
import app.installation.LocalStorageNode
import app.installation.LocalStorageNodeContract
import app.installation.LocalStorageNodes
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * A project's Pelvalia credentials, kept in its local storage under "<project>.pelvalia": the
 * attendee's JWT (the bearer authorization of the Pelvalia API) and user token.
 */
class PelvaliaStorage(parent: LocalStorageNodeContract) : LocalStorageNode("pelvalia", parent) {
    fun jwt(): Entry = Entry(this, "jwt")

    fun userToken(): Entry = Entry(this, "userToken")

    // the name callers clear the JWT by
    val storedJwt: StoredString
        get() = jwt().value

    /** The stored value named [name] in [node]. */
    class Entry(node: LocalStorageNodeContract, name: String) {
        val value = StoredString(node, LocalStorageNodes.keyOf(node).child(LocalStorageName(name)))
    }

    /** A string stored as JSON under [key]; null when nothing (or null) is stored. */
    class StoredString(private val node: LocalStorageNodeContract, val key: LocalStorageKey) {
        fun get(): String? = node.storage.getItem(key)?.let { Json.decodeFromString(String.serializer().nullable, it) }

        fun set(value: String?) = node.storage.setItem(key, Json.encodeToString(String.serializer().nullable, value))
    }
}

/** The Pelvalia credentials stored in this project node. */
val LocalStorageNodeContract.pelvaliaStorage: PelvaliaStorage
    get() = PelvaliaStorage(this)
