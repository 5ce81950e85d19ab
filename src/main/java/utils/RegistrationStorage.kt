/*
 * Keeps one boolean in a project's local storage and hands it out as a flag with an observable
 * flow and a get/set pair. RegistrationStorage declares the stored value through
 * LocalStorageDelegate with a reader and a writer. Each read of registered wraps that same value
 * in a new StoredFlag, so flags taken at different times share one stored item and one flow.
 */
package utils

import app.installation.LocalStorage
import app.installation.LocalStorageDelegate
import app.installation.LocalStorageKey
import app.installation.LocalStorageNode
import app.installation.LocalStorageNodeContract
import app.installation.ObservableLocalStorageValue
import kotlinx.coroutines.flow.StateFlow

/**
 * A project's Pelvalia registration state, kept in its local storage under
 * "<project>.registration": whether the attendee is registered.
 */
class RegistrationStorage(project: LocalStorageNodeContract) : LocalStorageNode("registration", project) {
    /**
     * The reader parses the stored text with toBoolean, so a missing item gives false, and so does
     * any text other than "true" in any letter case. The writer stores the value's toString,
     * "true" or "false".
     */
    private val isRegistered: ObservableLocalStorageValue<Boolean> by LocalStorageDelegate<Boolean>(
        { key: LocalStorageKey, storage: LocalStorage -> { storage.getItem(key)?.toBoolean() ?: false } },
        { key: LocalStorageKey, storage: LocalStorage -> { value: Boolean -> storage.setItem(key, value.toString()) } },
    )

    /** Whether the attendee is registered (false until a registration is stored). */
    val registered: StoredFlag
        get() = StoredFlag(isRegistered)
}

/** A stored flag: [flow] follows every value set through [preference]. */
class StoredFlag(private val value: ObservableLocalStorageValue<Boolean>) {
    @Suppress("UNCHECKED_CAST")
    val flow: StateFlow<Boolean>
        get() = value.flow as StateFlow<Boolean>

    val preference = Preference()

    inner class Preference {
        fun get(): Boolean = value.getter.invoke()

        fun set(registered: Boolean) = value.set(registered)
    }
}

/** The registration state of the [project] node. */
fun registrationStorage(project: LocalStorageNodeContract): RegistrationStorage = RegistrationStorage(project)
