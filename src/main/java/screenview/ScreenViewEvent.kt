package screenview

/** A screen view, under the package the project picker imports it from. */
typealias ScreenViewEvent = app.analytics.ScreenChange
