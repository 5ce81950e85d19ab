package T7

/** The reminders step under the package Ob's BindingFactory imports it from. */
typealias ScheduleRemindersStep = app.reminders.ScheduleRemindersStep
