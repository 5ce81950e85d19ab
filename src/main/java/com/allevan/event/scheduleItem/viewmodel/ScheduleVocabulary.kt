/*
 * Type aliases that let state and action code use their own names for the filter and view types.
 */
package com.allevan.event.scheduleItem.viewmodel

import app.schedule4.ScheduleFilter
import app.schedule4.ScheduleView

/** The schedule's state and actions name the schedule filter and the view by these names. */
typealias SelectedSchedule = ScheduleFilter
typealias SelectedView = ScheduleView
