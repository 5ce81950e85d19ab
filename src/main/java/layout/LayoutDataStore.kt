/*
 * Writes are launched on the scope, while load reads synchronously from the same database, so when
 * put returns the write is only queued. Keys are project-scoped, with the node coming from the
 * current project and the name built from the int key.
 */
package layout

import app.installation.LocalStorageName
import app.installation.LocalStorageNodes
import app.installation.LocalStorageResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import model.SerializableModel

/**
 * Keeps the layout data of the screens (DataFragment) in the layout-data local storage, each model
 * as its JSON under the key its screen keeps in its arguments, so that a screen the system
 * re-creates without its data gets it back. Writes run on the given (single-thread) scope.
 */
class LayoutDataStore(private val storage: LocalStorageResolver, private val scope: CoroutineScope) {

    fun put(key: Int, data: SerializableModel<*>) {
        // The model is turned into JSON on the caller's thread before launching, so only that text
        // is carried into the write.
        val json = data.toJson()
        // Storage and the key are resolved when the write runs, not when put is called.
        scope.launch { storage.getDatabase().setItem(storageKey(key), json) }
    }

    /**
     * The model stored under the key, decoded by [restoreData] from its JSON; null when nothing is
     * stored under it.
     */
    fun load(key: Int, restoreData: (String) -> Any?): SerializableModel<*>? =
        storage.getDatabase().getItem(storageKey(key))?.let { restoreData(it) as SerializableModel<*>? }

    // A hash code may be negative, and "-" is a valid name character.
    private fun storageKey(key: Int) = LocalStorageNodes.keyOf(storage.getProject()).child(LocalStorageName("layoutData$key"))
}
