/*
 * Defines the badges node of a project's local storage, whose list property is served by a
 * LocalStorageDelegate built from a loader factory and a saver factory. The getter looks the
 * delegate up with PROPERTIES[8]. The companion's array must therefore keep eight leading slots so
 * that list sits at that index.
 */
package app.localstorage

import app.installation.LocalStorageDelegate
import app.installation.LocalStorageKey
import app.installation.LocalStorageNode
import app.installation.LocalStorageNodeContract
import app.installation.LocalStorageResolver
import app.installation.ObservableLocalStorageValue
import com.allevan.pelvalia.badges.data.Badge
import kotlin.reflect.KProperty

/**
 * A project's badges kept in its local storage: the list under "<project>.badges.list", written
 * with [SaveBadgeList] and read with [LoadBadgeList] (empty until a list is saved).
 */
class LocalStorage(parent: LocalStorageNodeContract) : LocalStorageNode("badges", parent) {
    @JvmField
    val badgesDelegate = LocalStorageDelegate<List<@JvmWildcard Badge>>(
        { key: LocalStorageKey, storage: app.installation.LocalStorage ->
            LoadBadgeList(key, storage, { _: LocalStorageResolver, _: Any?, loaded: Any? -> loaded }, emptyList<Badge>())
        },
        { key: LocalStorageKey, storage: app.installation.LocalStorage -> SaveBadgeList(storage, key) },
    )

    val list: ObservableLocalStorageValue<List<Badge>>
        get() = badgesDelegate.getValue(this, PROPERTIES[8]!!)

    companion object {
        /**
         * The project storage's delegated properties as its readers index them; the badge list is
         * the ninth (the ones before it are not kept here).
         */
        @JvmField
        val PROPERTIES: Array<KProperty<Any?>?> = arrayOfNulls<KProperty<Any?>>(8) + LocalStorage::list
    }
}
