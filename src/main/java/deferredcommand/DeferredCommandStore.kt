/*
 * A get-and-set view over one storage item: reads decode it and writes replace it wholesale.
 */
package deferredcommand

import app.installation.LocalStorage
import app.installation.LocalStorageKey
import app.installation.LocalStorageResolver
import com.allevan.core.deferredcommand.DeferredCommandState
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.json.Json

/**
 * The states of the deferred commands, kept as one JSON list in the local storage so that they
 * outlive the process.
 */
internal class DeferredCommandStore(private val storage: LocalStorage) {

    /**
     * Every read decodes afresh and every write encodes the whole set, with no copy held. A
     * missing item reads as an empty set, and removing one state means writing back the rest.
     */
    var states: Set<DeferredCommandState>
        get() = storage.getItem(KEY)?.let { Json.decodeFromString(serializer, it) } ?: emptySet()
        set(value) = storage.setItem(KEY, Json.encodeToString(serializer, value))

    private companion object {
        val KEY = LocalStorageKey("deferredCommands")
        val serializer = SetSerializer(DeferredCommandState.serializer())
    }
}

/** The storage the service keeps its command states in: the app's local storage. */
internal val LocalStorageResolver.cache: LocalStorage
    get() = storage
