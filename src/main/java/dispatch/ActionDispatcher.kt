/*
 * A single extension that sends events through the graph it is called on.
 */
@file:JvmName("ActionDispatcher")

package dispatch

import analytics.EventPayload
import app.di.get
import metrics.ContentRepository
import scope.ComponentContext

/**
 * Hands the event to the app's metrics service, which passes it on to every analytics provider.
 */
fun ComponentContext.dispatch(event: EventPayload) {
    // The repository is looked up on every call.
    get<ContentRepository>().track(event)
}
