/*
 * A storage node with three observable entries: two nullable strings kept as JSON string literals,
 * and a ticket list kept as a JSON array. Each LocalStorageDelegate takes factories that turn a
 * key and storage into reader and writer lambdas. Private getters resolve these against this node,
 * and StoredValue wraps each one for callers. TokenStorage also uses readString and writeString,
 * so their format must stay compatible with entries already stored.
 */
package storage

import app.installation.LocalStorage
import app.installation.LocalStorageDelegate
import app.installation.LocalStorageKey
import app.installation.LocalStorageNode
import app.installation.LocalStorageNodeContract
import app.installation.ObservableLocalStorageValue
import com.allevan.ticketing.models.Ticket
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * The Calrerel login of a project, kept under "<project>.calrerel" beside the member preferences:
 * the member id (the same "shard" entry the tickets request reads), a login flag and the member's
 * tickets as last fetched. The Calrerel conditions read and observe them.
 */
class CalrerelLoginStorage(parent: LocalStorageNodeContract) : LocalStorageNode("calrerel", parent) {
    private val shardValue = LocalStorageDelegate<String?>(
        { key: LocalStorageKey, storage: LocalStorage -> { readString(storage, key) } },
        { key: LocalStorageKey, storage: LocalStorage -> { value: String? -> writeString(storage, key, value) } },
    )
    private val flagValue = LocalStorageDelegate<String?>(
        { key: LocalStorageKey, storage: LocalStorage -> { readString(storage, key) } },
        { key: LocalStorageKey, storage: LocalStorage -> { value: String? -> writeString(storage, key, value) } },
    )
    /**
     * A missing entry reads as an empty list; stored text that isn't a valid ticket array makes
     * decodeFromString throw.
     */
    private val ticketsValue = LocalStorageDelegate<List<Ticket>>(
        { key: LocalStorageKey, storage: LocalStorage ->
            { storage.getItem(key)?.let { Json.decodeFromString(ticketsSerializer, it) } ?: emptyList() }
        },
        { key: LocalStorageKey, storage: LocalStorage ->
            { value: List<Ticket> -> storage.setItem(key, Json.encodeToString(ticketsSerializer, value)) }
        },
    )

    /**
     * Recomputed on every access by calling getValue with this node and the property reference, as
     * a by-delegate would.
     */
    private val shard: ObservableLocalStorageValue<String?>
        get() = shardValue.getValue(this, ::shard)
    private val flag: ObservableLocalStorageValue<String?>
        get() = flagValue.getValue(this, ::flag)
    private val tickets: ObservableLocalStorageValue<List<Ticket>>
        get() = ticketsValue.getValue(this, ::tickets)

    /** The logged-in member's id; null or blank when nobody is logged in. */
    fun loggedIn(): StoredValue<String?> = StoredValue(shard)

    /**
     * Stored as a JSON string, like loggedIn, under its own key.
     */
    fun loggedInFlag(): StoredValue<String?> = StoredValue(flag)

    /** The member's tickets as last fetched (none until they are). */
    fun tickets(): StoredValue<List<Ticket>> = StoredValue(tickets)

    /** One stored value: its current value, its changes, and a setter that updates both. */
    class StoredValue<T>(private val value: ObservableLocalStorageValue<T>) {
        // Returns value.get() directly; null is possible only where T is nullable, as for the two
        // string entries.
        fun storageOrNull(): T = value.get()

        @Suppress("UNCHECKED_CAST")
        val flow: Flow<T>
            get() = value.flow as Flow<T>

        fun set(newValue: T) = value.set(newValue)
    }

    /**
     * A missing entry reads as null; stored text that isn't JSON, or is an array or object, makes
     * readString throw.
     */
    internal companion object {
        /**
         * Built once and shared by both the read and the write lambdas of the tickets entry.
         */
        val ticketsSerializer = ListSerializer(Ticket.serializer())

        // Strings are kept as JSON strings, as the member preferences keep them.
        fun readString(storage: LocalStorage, key: LocalStorageKey): String? =
            storage.getItem(key)?.let { Json.parseToJsonElement(it).jsonPrimitive.contentOrNull }

        /**
         * Null is written as the JSON literal null, which readString returns as null through
         * contentOrNull. Other text is quoted and escaped, so ab"c is stored as "ab\"c".
         */
        fun writeString(storage: LocalStorage, key: LocalStorageKey, value: String?) =
            storage.setItem(key, (if (value == null) JsonNull else JsonPrimitive(value)).toString())
    }
}

/** The Calrerel login stored in this project node. */
fun storageOf(node: LocalStorageNodeContract): CalrerelLoginStorage = CalrerelLoginStorage(node)
