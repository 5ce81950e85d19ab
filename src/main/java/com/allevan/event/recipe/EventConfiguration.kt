/*
 * Every field has a default, so an empty JSON object decodes to a configuration whose reminders is
 * null. A reminders object without intervals gets an empty list, and defaultMinutes stays null
 * when absent.
 */
package com.allevan.event.recipe

import kotlinx.serialization.Serializable

/**
 * The event's configuration, read from the content's "event/config.json": for now its reminders
 * (the schedule's reminders icon, the prompt shown after the first add to My Schedule, and the
 * intervals offered by the reminders selector).
 */
@Serializable
data class EventConfiguration(
    @JvmField val reminders: Reminders? = null,
) {
    /**
     * [intervals] are the choices of the selector (minutes before the start, -1 for "off"), each
     * with its label key and the notification message key ("%@" stands for the item's title);
     * [defaultMinutes] is the choice before the user makes one.
     */
    @Serializable
    data class Reminders(
        @JvmField val icon: String? = null,
        @JvmField val message: String? = null,
        @JvmField val intervals: List<Interval> = emptyList(),
        @JvmField val defaultMinutes: Int? = null,
    ) {
        // the name the reminders service reads the intervals by
        val timeIntervals: List<Interval> get() = intervals
    }

    /**
     * minutes and text have no defaults, so one incomplete interval fails the whole decode; e.g.
     * {"minutes": 15, "text": "k"} decodes with message null.
     */
    @Serializable
    data class Interval(
        @JvmField val minutes: Int,
        @JvmField val text: String,
        @JvmField val message: String? = null,
    )
}
