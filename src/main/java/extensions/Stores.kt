package extensions

import app.installation.IpLocationGetter
import app.installation.IpLocationSetter
import app.installation.LocalStorage
import app.installation.LocalStorageDelegate
import app.installation.LocalStorageKey
import app.installation.LocalStorageNode
import app.installation.LocalStorageNodeContract
import app.installation.LocalStorageResolver
import app.installation.LocalStorageRoot
import app.installation.ObservableLocalStorageValue
import com.allevan.core.services.iplocation.IPLocation
import kotlinx.coroutines.flow.Flow

/**
 * The nodes of an installation's local storage that services keep their values under.
 */
class LocalStores(val storage: LocalStorage) {
    fun ipLocation(): IPLocationStore = IPLocationStore(LocalStorageRoot(storage))
}

fun stores(storage: LocalStorage): LocalStores = LocalStores(storage)

/**
 * The IP location last fetched for this installation (null when none is, or the fetch failed).
 */
class IPLocationStore(parent: LocalStorageNodeContract) : LocalStorageNode("ipLocation", parent) {
    private val location = LocalStorageDelegate<IPLocation?>(
        { key: LocalStorageKey, storage: LocalStorage ->
            IpLocationGetter(key, storage, { _: LocalStorageResolver, _: Any?, loaded: Any? -> loaded }, null)
        },
        { key: LocalStorageKey, storage: LocalStorage -> IpLocationSetter(storage, key) },
    )

    val cachedLocation: ObservableLocalStorageValue<IPLocation?>
        get() = location.getValue(this, ::cachedLocation)

    @Suppress("UNCHECKED_CAST")
    val locationFlow: Flow<IPLocation?>
        get() = cachedLocation.flow as Flow<IPLocation?>
}
