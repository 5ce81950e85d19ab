/*
 * Wraps a local storage node in a new ProjectSettings on every call; nothing is cached.
 */
package app.database

import app.installation.LocalStorageNodeContract
import app.settings.ProjectSettings

/** Opens the settings of a project's local storage node. */
object DatabaseFactory {
    @JvmStatic
    fun forProject(project: LocalStorageNodeContract): ProjectSettings = ProjectSettings(project)
}
