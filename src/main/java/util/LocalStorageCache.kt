package util

import app.installation.LocalStorage
import app.installation.LocalStorageRoot
import localstorage.StorageParent

/** The root node over this storage, for the nodes kept for the whole installation. */
fun LocalStorage.cache(): StorageParent = LocalStorageRoot(this)
