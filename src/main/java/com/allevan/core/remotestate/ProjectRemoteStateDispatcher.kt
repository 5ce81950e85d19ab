/*
 * Queues, merges and sends remote state entries. dispatch(entry) stores the entry and starts an
 * asynchronous send. dispatch() snapshots the queue under the mutex and merges it into one update,
 * and dispatchUpdateMap builds the per-installation url and calls CoreApi.
 */
package com.allevan.core.remotestate

import app.installation.LocalStorageResolver
import app.remotestate.RemoteStateEntryQueue
import app.signing.CoreApi
import app.signing.SignatureGenerator
import com.allevan.core.recipe.CoreConfiguration
import com.allevan.core.remotestate.models.CustomRemoteState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import retrofit2.HttpException
import java.io.IOException

/**
 * Sends the remote state entries of one project to the CMS: an entry is queued (the queue is kept
 * in local storage) and the queue is sent as one update map, {type: {key: value}} (a CustomRemoteState), to the project's
 * remote state url + the installation id. Sent entries leave the queue; after a failed send they
 * stay queued for the next dispatch.
 */
class ProjectRemoteStateDispatcher(
    private val localStorage: LocalStorageResolver,
    val projectTag: String,
    private val coreAPI: CoreApi,
    private val settings: SignatureGenerator,
    private val remoteState: CoreConfiguration.RemoteState,
    private val queue: RemoteStateEntryQueue,
    private val scope: CoroutineScope,
) {
    private val mutex = Mutex()

    fun dispatch(entry: RemoteStateEntry) {
        // The entry is saved before the send is launched, so it stays in local storage even if the
        // send never runs.
        queue.add(entry)
        queue.saveToProperty()
        scope.launch { dispatch() }
    }

    /** Sends what is queued, one send at a time. */
    suspend fun dispatch() = mutex.withLock {
        val entries = queue.toList()
        if (entries.isEmpty()) return@withLock
        // Of two entries of one type and key, the later one is sent.
        val updateMap = LinkedHashMap<String, LinkedHashMap<String, JsonElement>>()
        for (entry in entries) {
            // Entries with a null key are skipped, yet getOrPut has already run, so they can leave
            // an empty map for their type, and they are still removed after a successful send. A
            // null value is sent as JsonNull. Values 1 then 2 for one type and key send {type:
            // {key: 2}}.
            updateMap.getOrPut(entry.type.name) { LinkedHashMap() }[entry.key ?: continue] = entry.value ?: JsonNull
        }
        // Only network and HTTP failures are caught; any other exception propagates with the
        // entries still queued.
        try {
            dispatchUpdateMap(CustomRemoteState(LinkedHashMap<String, Map<String, JsonElement>>(updateMap)))
        } catch (e: IOException) {
            return@withLock
        } catch (e: HttpException) {
            return@withLock
        }
        // Only the snapshot is removed, so entries queued while the request ran stay for the next
        // dispatch.
        queue.removeAll(entries.toSet())
        queue.saveToProperty()
    }

    suspend fun dispatchUpdateMap(updateMap: CustomRemoteState) {
        val installationId = localStorage.installationIdProvider.getInstallationId().state.value
        coreAPI.updateRemoteState(remoteState.apiUrl + installationId, updateMap)
    }
}
