package app.schedule4

/** The schedule's view (list or timeline) under the name the state collectors read it by. */
typealias ScheduleMode = ScheduleView
