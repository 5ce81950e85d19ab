package app.settings

import app.installation.LocalStorage
import app.installation.LocalStorageDelegate
import app.installation.LocalStorageKey
import app.installation.LocalStorageNode
import app.installation.LocalStorageNodeContract
import app.installation.ObservableLocalStorageValue
import app.permissions.LocalStorageWriter
import app.permissions.StoredPropertyReader

/**
 * A project's event settings in its local storage, "<project>.event": the reminder offset the user
 * chose (minutes before an item's start, -1 for off; null until chosen) and My Schedule.
 */
class ProjectSettings(parent: LocalStorageNodeContract) : LocalStorageNode("event", parent) {
    val reminderOffset: ObservableLocalStorageValue<Int?> by LocalStorageDelegate<Int?>(
        { key: Any?, storage: Any? -> { (storage as LocalStorage).getItem(key as LocalStorageKey)?.toIntOrNull() } },
        { key: Any?, storage: Any? -> { value: Int? -> (storage as LocalStorage).setItem(key as LocalStorageKey, value?.toString() ?: "") } },
    )

    // the name the reminders selector reads the offset by
    fun fetch(): ObservableLocalStorageValue<Int?> = reminderOffset

    fun mySchedule(): MySchedule = MySchedule(parent as LocalStorageNodeContract)

    /**
     * "<project>.schedule": the ids of the schedule items in "MySchedule" (empty until one is
     * added), stored as the MyActivities ids are.
     */
    /**
     * "<project>.schedule": the ids of the schedule items in "MySchedule" (empty until one is
     * added), kept as text like the other favourites' ids.
     */
    class MySchedule(parent: LocalStorageNodeContract) : LocalStorageNode("schedule", parent) {
        val mySchedule: ObservableLocalStorageValue<Set<Long>> by LocalStorageDelegate<Set<Long>>(
            { key: Any?, storage: Any? ->
                val read = StoredPropertyReader(key as LocalStorageKey, storage as LocalStorage, { _: Any?, _: Any?, stored: Any? -> stored }, emptySet<String>())
                val ids: () -> Set<Long> = { (read.invoke() as Set<*>).mapTo(LinkedHashSet()) { it.toString().toLong() } }
                ids
            },
            { key: Any?, storage: Any? ->
                val write = LocalStorageWriter(storage as LocalStorage, key as LocalStorageKey)
                val store: (Set<Long>) -> Unit = { ids -> write.invoke(ids.mapTo(LinkedHashSet()) { it.toString() }) }
                store
            },
        )

        // the name the reminders service reads the ids by
        val savedItems: ObservableLocalStorageValue<Set<Long>> get() = mySchedule
    }
}
