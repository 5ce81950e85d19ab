/*
 * Defines the actions a schedule screen's reducers consume, as subclasses of one abstract base,
 * nearly all marked for kotlinx.serialization so they can be encoded. Several classes copy a
 * constructor value into a second, transient @JvmField property under another name. That copy is
 * set once at construction and left out of the encoded form. Because it sits in the class body, it
 * plays no part in the data class's equals, hashCode, toString or copy parameters. Dates are
 * encoded through ZonedDateTimeWithInstantSerializer.
 */
package com.allevan.event.scheduleItem.viewmodel

import com.allevan.event.data.TimedScheduleItem
import java.time.ZonedDateTime
import kotlinx.serialization.Serializable
import layout.ScreenLayout
import app.serializers.ZonedDateTimeWithInstantSerializer

/**
 * Abstract rather than sealed, so the compiler cannot check a when over these actions for
 * exhaustiveness.
 */
@Serializable
abstract class ScheduleAction {

    @Serializable
    data object LoadItems: ScheduleAction()

    @Serializable
    data class LoadedItemsFromDatabase(
        @JvmField
        val items: List<TimedScheduleItem>
    ): ScheduleAction()

    @Serializable
    data object LoadDatePicker: ScheduleAction()

    /**
     * Two LoadContent values with the same purge are equal, and refresh always matches purge
     * because it is derived only from it.
     */
    @Serializable
    data class LoadContent(
        val purge: Boolean
    ): ScheduleAction()
    {
        // the name the reducer reads purge by: rebuild the views' content even when it is there
        @kotlinx.serialization.Transient
        @JvmField
        val refresh: Boolean = purge
    }

    // Not serializable: carries the loaded screen layout
    data class ViewAttached(
        val layout: ScreenLayout
    ): ScheduleAction()
    {
        // the name the reducer reads the screen by
        @JvmField
        val context: ScreenLayout = layout
    }

    /**
     * Because ids is a Set, a duplicate id collapses to one entry.
     */
    @Serializable
    data class MyScheduleIdsUpdated(
        @JvmField
        val ids: Set<Long>
    ): ScheduleAction()

    // Actions triggered by the user
    object User {

        /**
         * User is a plain object used as a namespace, and its nested classes extend ScheduleAction
         * directly.
         */
        @Serializable
        data class ViewSelected(val selectedView: SelectedView): ScheduleAction()
        {
            @kotlinx.serialization.Transient
            @JvmField
            val view: SelectedView = selectedView
        }

        @Serializable
        data class ScheduleSelected(val selectedSchedule: SelectedSchedule): ScheduleAction()
        {
            @kotlinx.serialization.Transient
            @JvmField
            val filter: SelectedSchedule = selectedSchedule
        }

        @Serializable
        data class TappedScheduleItem(
            val scheduleItemId: Long
        ): ScheduleAction()
        {
            @kotlinx.serialization.Transient
            @JvmField
            val id: Long = scheduleItemId
        }

        @Serializable
        data object TappedSearch: ScheduleAction()

        /**
         * TappedDay and TappedNext have the same shape, so a reducer can tell them apart only by
         * class.
         */
        @Serializable
        data class TappedDay(
            @Serializable(with = ZonedDateTimeWithInstantSerializer::class)
            @JvmField
            val date: ZonedDateTime
        ): ScheduleAction()

        @Serializable
        data class TappedNext(
            @Serializable(with = ZonedDateTimeWithInstantSerializer::class)
            @JvmField
            val date: ZonedDateTime
        ): ScheduleAction()

        @Serializable
        data object TappedScheduleReminders: ScheduleAction()

        /**
         * id and itemId both hold scheduleItemId, and copy(scheduleItemId = 5) gives a new
         * instance whose three aliases are 5 and the start.
         */
        @Serializable
        data class TappedAddToMySchedule(
            val scheduleItemId: Long,
            @JvmField
            val itemName: String,
            @Serializable(with = ZonedDateTimeWithInstantSerializer::class)
            val startDateTime: ZonedDateTime?
        ): ScheduleAction()
        {
            // the names the reducers read the item and its start by
            @kotlinx.serialization.Transient
            @JvmField
            val id: Long = scheduleItemId
            @kotlinx.serialization.Transient
            @JvmField
            val itemId: Long = scheduleItemId
            @kotlinx.serialization.Transient
            @JvmField
            val startDate: ZonedDateTime? = startDateTime
        }

        /**
         * Mirrors TappedAddToMySchedule field for field, so only the class distinguishes remove
         * from add.
         */
        @Serializable
        data class TappedRemoveFromMySchedule(
            val scheduleItemId: Long,
            @JvmField
            val itemName: String,
            @Serializable(with = ZonedDateTimeWithInstantSerializer::class)
            val startDateTime: ZonedDateTime?
        ): ScheduleAction()
        {
            // the names the reducers read the item and its start by
            @kotlinx.serialization.Transient
            @JvmField
            val id: Long = scheduleItemId
            @kotlinx.serialization.Transient
            @JvmField
            val itemId: Long = scheduleItemId
            @kotlinx.serialization.Transient
            @JvmField
            val startDate: ZonedDateTime? = startDateTime
        }
    }

}
