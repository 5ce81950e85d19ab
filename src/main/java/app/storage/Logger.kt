/*
 * Gives Java a static Logger.of that returns the local stores of a given storage.
 */
package app.storage

import app.installation.LocalStorage
import extensions.LocalStores
import extensions.stores

/**
 * The local stores of a storage, under the name the app module reads them by.
 */
object Logger {
    @JvmStatic
    fun of(storage: LocalStorage): LocalStores = stores(storage)
}
