/*
 * Adapts a Preferences DataStore to the synchronous LocalStorage interface, keeping each value as
 * a string under the key's name, and every call blocks its thread with runBlocking until the read
 * or edit completes.
 */
package app.garririx

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.installation.LocalStorage
import app.installation.LocalStorageKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class DataStoreLocalStorage constructor(private val dataStore: DataStore<Preferences>) : LocalStorage {
    /**
     * Takes only the first snapshot from the data flow, giving null when the key is absent.
     */
    override fun getItem(key: LocalStorageKey) = runBlocking {
        dataStore.data.first()[stringPreferencesKey(key.name)]
    }

    override fun setItem(key: LocalStorageKey, json: String) {
        runBlocking {
            dataStore.edit { localStorage ->
                val prefKey = stringPreferencesKey(key.name)

                // A "null" JSON value is stored as the absence of the key
                if (json == "null") {
                    localStorage.remove(prefKey)
                } else {
                    localStorage[prefKey] = json
                }
            }
        }
    }

    override fun hasItem(key: LocalStorageKey): Boolean {
        // Since setItem removes the key for "null", storing "null" makes this return false.
        return getItem(key) != null
    }
}
