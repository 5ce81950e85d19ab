package app.ui.nav

import app.installation.LocalStorageNodeContract
import app.installation.LocationStorageNode

/**
 * Where the features keep their values in a project's local storage.
 */
object ProjectLocations {
    /**
     * The storage location of the project: the features' nodes (onboarding...) sit right under
     * the project's node.
     */
    @JvmStatic
    fun locationSourceFor(project: LocationStorageNode): LocalStorageNodeContract = project
}
