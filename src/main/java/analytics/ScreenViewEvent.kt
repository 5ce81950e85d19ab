package analytics

/** A screen shown to the user, under the name the reminders selector sends it by. */
typealias ScreenViewEvent = app.analytics.ScreenChange
