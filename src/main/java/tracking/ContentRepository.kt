package tracking

/**
 * The metrics service as the main activity names it: it starts and stops tracking with the
 * activity.
 */
typealias ContentRepository = metrics.ContentRepository
