package store

import app.installation.LocalStorage
import localstorage.StorageParent
import util.cache

/** The root node over [storage], the parent the location settings are opened under. */
fun openStore(storage: LocalStorage): StorageParent = storage.cache()
