/*
 * Gives local storage nodes typed access to a project's member preferences. The preferences
 * extension returns the resolver's project node, and project() wraps a node in
 * TicketingMemberPreferences. Each StoredPreference reads and writes one child key of its node as
 * JSON text. value() parses back exactly what set() writes under that same key.
 */
package app.installation

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * The project's node of LocalStorage, below which its preferences are kept.
 */
val LocalStorageResolver.preferences: LocalStorageNodeContract
    get() = projectNode

/**
 * The ticketing provider's member login of the project.
 */
fun LocalStorageNodeContract.project(): TicketingMemberPreferences = TicketingMemberPreferences(this)

/**
 * The member's id at the ticketing provider (shard) and its IANA time zone (iana), kept under the
 * project's "calrerel" node; the tickets request sends them as its Basic credentials.
 */
class TicketingMemberPreferences(parent: LocalStorageNodeContract) : LocalStorageNode("calrerel", parent) {
    val shard = StoredPreference(this, "shard")
    val iana = StoredPreference(this, "iana")
}

/**
 * One string value of a node, stored as a JSON string like the other LocalStorage values.
 */
class StoredPreference(private val node: LocalStorageNodeContract, name: String) {
    /**
     * The child key is built once, at construction, from the node's key and the given name.
     */
    private val key = LocalStorageNodes.keyOf(node).child(LocalStorageName(name))

    // the name the callers read the value by
    val entry: StoredPreference
        get() = this

    /**
     * A missing item reads as null, and so does a stored JSON null through contentOrNull; for
     * example the stored text "\"UTC\"" reads as UTC. Stored text that is not a JSON primitive
     * throws.
     */
    fun value(): String? = node.storage.getItem(key)?.let { Json.parseToJsonElement(it).jsonPrimitive.contentOrNull }

    /** Stores the value; null removes it. */
    fun set(value: String?) {
        // JsonPrimitive's toString quotes and escapes a string, which is the form value() parses
        // back.
        node.storage.setItem(key, (if (value == null) JsonNull else JsonPrimitive(value)).toString())
    }
}
