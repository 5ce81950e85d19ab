/*
 * Routes analytics events to the providers. send goes through the global AppComponent and dispatch
 * through a context the caller holds. ScreenAction and URL supply a screen-view event and the url
 * key.
 */
package app.analytics

import analytics.AnalyticsKey
import analytics.EventPayload
import app.registration.Screen
import di.AppComponent
import dispatch.dispatch
import scope.ComponentContext

/** Where screens report what the user is shown: each event goes to the app's analytics. */
object Navigation

/** Reports [event] to the app's analytics providers. */
fun Navigation.send(event: EventPayload) = AppComponent.get().dispatch(event)

/** The screen-view event of [screen] (a [ScreenChange]) under the names screens build it with. */
fun ScreenAction(screen: Screen, analyticsProperties: Map<AnalyticsKey, String>): ScreenChange = ScreenChange(screen, analyticsProperties)

/** The URL a screen shows. */
val AnalyticsKey.Companion.URL: AnalyticsKey
    get() = urlKey

/**
 * Built once when the file loads and shared by every read of URL.
 */
private val urlKey = AnalyticsKey("url")

/** Reports [event] to the analytics providers of [context], the name some screens use. */
fun Navigation.dispatch(context: ComponentContext, event: EventPayload) = context.dispatch(event)
