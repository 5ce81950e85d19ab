/*
 * Bound as the LocationService, it reads the permission state from the permission manager. From
 * construction on, it runs one coroutine in the given scope that feeds regions to the region
 * listener. That collector lives as long as the scope passed in, and the flow is driven by the
 * holder's store and the opted-in topics flow.
 */
package locations

import android.Manifest
import android.content.Context
import app.content3.ProjectTagProvider
import app.di.PlaceholderModule
import app.installation.LocalStorageResolver
import app.translation.TextTranslator
import collections.CollectionsRepository
import com.allevan.core.location.recipe.LocationConfiguration
import di.ComponentProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import location2.RegionListener
import permissions.PermissionManager
import service.LocationService

/**
 * The app's location service (LocationModule's singleton, app.ticketing.di.ModuleBindings kind 3):
 * whether the app may read the location, from the permission manager; and, while it may, the
 * regions of the content's location configuration (the holder the location recipe fills) handed to
 * the region listener, which turns them into geofences.
 */
class LocationRepository(
    private val context: Context,
    private val permissionManager: PermissionManager,
    private val regionListener: RegionListener,
    private val configurationHolder: PlaceholderModule,
    private val projectTagProvider: ProjectTagProvider,
    private val collectionsRepository: CollectionsRepository,
    private val translator: TextTranslator,
    private val localStorage: ComponentProvider<LocalStorageResolver>,
    private val scope: CoroutineScope,
) : LocationService {

    /**
     * Either permission is enough; every read asks the manager again, and nothing is cached.
     */
    override val hasLocationPermission: Boolean
        get() = permissionManager.hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION) ||
            permissionManager.hasPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)

    // The granted permissions' state changes when the activity checks them again (on resume).
    override val locationPermissionChanges: Flow<Boolean> =
        PermissionManager.optedInTopics.map { hasLocationPermission }

    init {
        // The regions are given to the listener once the location may be read, and again each time
        // a content brings other regions or the permission is granted anew.
        scope.launch {
            // combine waits until both the holder's store and the permission flow have produced a
            // first value, and sends nothing before then. A null is produced when the
            // configuration is not a LocationConfiguration, when it has no regions, or while the
            // permission is missing. Those nulls are dropped before distinctUntilChanged, so the
            // listener is called only with a region list that differs from the last one it
            // received.
            combine(configurationHolder.store, locationPermissionChanges.distinctUntilChanged()) { configuration, granted ->
                (configuration as? LocationConfiguration)?.regions?.takeIf { granted }
            }.filterNotNull().distinctUntilChanged().collect { regionListener.resolveRegions(it) }
        }
    }
}
