/*
 * Names one child node of a project's local storage and gives it a single string entry; each
 * settings() call builds a new view over the same storage.
 */
package app.utils

import app.installation.LocalStorageNode
import app.installation.LocalStorageNodeContract

/**
 * A project's settings, kept in its local storage under "<project>.settings": the attendee's access
 * token, which the badges API takes as the last part of its URL.
 */
class ProjectSettings(parent: LocalStorageNodeContract) : LocalStorageNode("settings", parent) {
    val accessToken = StoredEntry(this, "accessToken")
}

/** The settings stored in this project node. */
fun LocalStorageNodeContract.settings(): ProjectSettings = ProjectSettings(this)
