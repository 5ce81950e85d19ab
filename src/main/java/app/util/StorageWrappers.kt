package app.util

import app.installation.LocalStorageNodeContract
import ui2.StorageWrapper

/**
 * A fresh view of a storage node, as the parent of the nodes stored below it.
 */
fun createWrapper(node: LocalStorageNodeContract): StorageWrapper = StorageWrapper(node)
