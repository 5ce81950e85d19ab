package events

/** A screen view, under the name the project switching screen reports it by. */
typealias ScreenAnalytics = app.analytics.ScreenChange
