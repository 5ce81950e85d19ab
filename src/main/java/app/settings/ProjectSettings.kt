/*
 * Stores a project's event settings as strings in local storage, through delegates that read and
 * write under keys of this node. Each delegate is built from a reader and a writer that receive
 * the key and the storage. The reminder offset is kept as an integer string and the offered flag
 * as "true" or "false". PROPERTIES fixes the order of the two properties, and remindersOffered
 * passes its second entry to get its value.
 */
package app.settings

import app.event.schedule.ScheduleStorage
import app.installation.LocalStorage
import app.installation.LocalStorageDelegate
import app.installation.LocalStorageKey
import app.installation.LocalStorageNode
import app.installation.LocalStorageNodeContract
import app.installation.ObservableLocalStorageValue
import kotlin.reflect.KProperty

/**
 * A project's event settings in its local storage, "<project>.event": the reminder offset the user
 * chose (minutes before an item's start, -1 for off; null until chosen); whether the reminders were
 * offered after the first add to My Schedule (false until then); and its My Schedule.
 */
class ProjectSettings(parent: LocalStorageNodeContract) : LocalStorageNode("event", parent) {
    /**
     * Reading parses the stored text with toIntOrNull, so a missing or non-numeric value reads as
     * null. Writing null stores the empty string, which also reads back as null; 15 is stored as
     * "15" and read back as 15.
     */
    val reminderOffset: ObservableLocalStorageValue<Int?> by LocalStorageDelegate<Int?>(
        { key: Any?, storage: Any? -> { (storage as LocalStorage).getItem(key as LocalStorageKey)?.toIntOrNull() } },
        { key: Any?, storage: Any? -> { value: Int? -> (storage as LocalStorage).setItem(key as LocalStorageKey, value?.toString() ?: "") } },
    )

    // the delegate of [remindersOffered], which the reminder prompt reads through PROPERTIES[1]
    @JvmField
    val reminderFlags = LocalStorageDelegate<Boolean>(
        { key: Any?, storage: Any? -> { (storage as LocalStorage).getItem(key as LocalStorageKey)?.toBoolean() ?: false } },
        { key: Any?, storage: Any? -> { value: Boolean -> (storage as LocalStorage).setItem(key as LocalStorageKey, value.toString()) } },
    )

    /**
     * PROPERTIES[1] must remain remindersOffered; reordering that array would give this delegate
     * the other property.
     */
    val remindersOffered: ObservableLocalStorageValue<Boolean> get() = reminderFlags.getValue(this, PROPERTIES[1])

    // the name the reminders selector reads the offset by
    fun fetch(): ObservableLocalStorageValue<Int?> = reminderOffset

    /** The project's "<project>.schedule" node, where the My Schedule ids are kept. */
    fun mySchedule(): ScheduleStorage = ScheduleStorage(parent as LocalStorageNodeContract)

    companion object {
        /** The stored properties, in the order the reminder prompt reads them by. */
        @JvmField
        val PROPERTIES: Array<KProperty<Any?>> = arrayOf(ProjectSettings::reminderOffset, ProjectSettings::remindersOffered)
    }
}
