@file:JvmName("Tracking")

package tracking

import analytics.EventPayload
import app.analytics.ScreenChange
import dispatch.dispatch
import scope.ComponentContext

/** Reports [event] to the analytics providers of this container. */
fun ComponentContext.trackEvent(event: EventPayload) = dispatch(event)

/** Reports the screen-view [event] to the analytics providers of this container. */
fun ComponentContext.trackScreenView(event: ScreenChange) = dispatch(event)
