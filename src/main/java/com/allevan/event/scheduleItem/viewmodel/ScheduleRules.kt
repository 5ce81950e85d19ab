package com.allevan.event.scheduleItem.viewmodel

import app.schedule4.ScheduleFilter
import com.allevan.event.scheduleItem.ScheduleLayoutData

/** The schedule's rules on which items it loads. */
object ScheduleRules {
    /** Whether only items from today on are loaded: when My Schedule shows all its dates at once. */
    @JvmStatic
    fun isUpcomingOnly(filter: ScheduleFilter, layout: ScheduleLayoutData): Boolean = ScheduleStates.showsAllDates(filter, layout)
}
