/*
 * Keeps the MySchedule ids in local storage as a set of strings and exposes them as a set of Long.
 * The delegate gets two builders: one makes a reader that turns each stored element into a Long
 * through toString().toLong(), the other a writer that stores each id's toString(). MyScheduleSet
 * wraps the resulting observable value for reading, replacing and watching.
 */
package app.event.schedule

import app.installation.LocalStorage
import app.installation.LocalStorageDelegate
import app.installation.LocalStorageKey
import app.installation.LocalStorageNode
import app.installation.LocalStorageNodeContract
import app.installation.ObservableLocalStorageValue
import app.permissions.LocalStorageWriter
import app.permissions.StoredPropertyReader
import kotlinx.coroutines.flow.StateFlow

/**
 * The schedule's node of a project's local storage, "<project>.schedule": the ids of the schedule
 * items in "MySchedule" (empty until one is added), kept as text like the other favourites' ids.
 */
class ScheduleStorage(parent: LocalStorageNodeContract) : LocalStorageNode("schedule", parent) {
    val mySchedule: ObservableLocalStorageValue<Set<Long>> by LocalStorageDelegate<Set<Long>>(
        { key: Any?, storage: Any? ->
            val read = StoredPropertyReader(key as LocalStorageKey, storage as LocalStorage, { _: Any?, _: Any?, stored: Any? -> stored }, emptySet<String>())
            // For example, a stored {"12", "7"} reads back as {12, 7}; an element that is not a
            // decimal number makes toLong throw NumberFormatException. The LinkedHashSet keeps the
            // stored order.
            val ids: () -> Set<Long> = { (read.invoke() as Set<*>).mapTo(LinkedHashSet()) { it.toString().toLong() } }
            ids
        },
        { key: Any?, storage: Any? ->
            val write = LocalStorageWriter(storage as LocalStorage, key as LocalStorageKey)
            val store: (Set<Long>) -> Unit = { ids -> write.invoke(ids.mapTo(LinkedHashSet()) { it.toString() }) }
            store
        },
    )

    fun myScheduleSet(): MyScheduleSet = MyScheduleSet(mySchedule)
}

/** The stored "MySchedule" ids: read, replaced, and their changes. */
class MyScheduleSet(private val value: ObservableLocalStorageValue<Set<Long>>) {
    val getter: () -> Set<Long> get() = value.getter

    val flow: StateFlow<Set<Long>> get() = value.updates

    /**
     * Replaces the whole set, so adding one id means passing the old ids plus the new one.
     */
    fun update(ids: Set<Long>) = value.update(ids)
}

/** The schedule node of a project's storage node. */
fun unwrap(project: LocalStorageNodeContract): ScheduleStorage = ScheduleStorage(project)

/** A stored value's getter read by the name MyScheduleManager calls it. */
fun <T> (() -> T).get(): T = invoke()
