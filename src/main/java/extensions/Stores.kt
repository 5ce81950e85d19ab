/*
 * Gives typed access to values kept in an installation's local storage. Each LocalStores call
 * builds a new store node under a new LocalStorageRoot over the same storage. Each store reads and
 * writes through a LocalStorageDelegate built from a loader and a saver.
 */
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
import app.localstorage.LoadDeviceSession
import app.localstorage.SaveDeviceSession
import com.allevan.pelvalia.models.DeviceSession
import com.allevan.core.services.iplocation.IPLocation
import kotlinx.coroutines.flow.Flow

/**
 * The nodes of an installation's local storage that services keep their values under.
 */
class LocalStores(val storage: LocalStorage) {
    fun ipLocation(): IPLocationStore = IPLocationStore(LocalStorageRoot(storage))

    fun sessionStore(): SessionStore = SessionStore(LocalStorageRoot(storage))
}

fun stores(storage: LocalStorage): LocalStores = LocalStores(storage)

/**
 * The IP location last fetched for this installation (null when none is, or the fetch failed).
 */
class IPLocationStore(parent: LocalStorageNodeContract) : LocalStorageNode("ipLocation", parent) {
    // The loader's transform passes the loaded value through unchanged.
    private val location = LocalStorageDelegate<IPLocation?>(
        { key: LocalStorageKey, storage: LocalStorage ->
            IpLocationGetter(key, storage, { _: LocalStorageResolver, _: Any?, loaded: Any? -> loaded }, null)
        },
        { key: LocalStorageKey, storage: LocalStorage -> IpLocationSetter(storage, key) },
    )

    // Asks the delegate again on every read, unlike SessionStore.session, which is read once at
    // construction.
    val cachedLocation: ObservableLocalStorageValue<IPLocation?>
        get() = location.getValue(this, ::cachedLocation)

    @Suppress("UNCHECKED_CAST")
    val locationFlow: Flow<IPLocation?>
        get() = cachedLocation.flow as Flow<IPLocation?>
}

/**
 * The session of this device (null until one is saved). The storage keeps it as a list of
 * sessions; a save replaces the list with the one session.
 */
class SessionStore(parent: LocalStorageNodeContract) : LocalStorageNode("session", parent) {
    /**
     * Loading keeps the last element of the stored list, so [a, b] loads as b, and an empty list
     * or no stored value loads as null. A stored value that is not a list throws
     * ClassCastException. Saving wraps the value in a list, so c is stored as [c] and null as an
     * empty list.
     */
    private val sessionValue = LocalStorageDelegate<DeviceSession?>(
        { key: LocalStorageKey, storage: LocalStorage ->
            LoadDeviceSession(key, storage, { _: LocalStorageResolver, _: Any?, loaded: Any? -> (loaded as List<*>?)?.lastOrNull() }, null)
        },
        { key: LocalStorageKey, storage: LocalStorage ->
            val save = SaveDeviceSession(storage, key);
            { session: DeviceSession? -> save.invoke(listOfNotNull(session)); Unit }
        },
    )

    // a field, as the app module reads it
    @JvmField
    val session: ObservableLocalStorageValue<DeviceSession?> = sessionValue.getValue(this, ::session)

    /**
     * Sets the value held in the session field, so the stored list becomes just this one session.
     */
    fun save(session: DeviceSession) {
        this.session.set(session)
    }
}
