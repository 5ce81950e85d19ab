/*
 * Sends one authorized check-in POST and reports its outcome as an analytics event. checkIn builds
 * the URL from host, item id and user token and sends the jwt as a bearer header. It then
 * dispatches CheckInSuccessEvent, or on any exception dispatches CheckInFailureEvent and rethrows.
 * Each event class logs under its own event name with the item id as its only parameter.
 */
package pelvalia.elvetix

import analytics.AnalyticsEvent
import analytics.AnalyticsKey
import analytics.EventPayload
import analytics.itemId
import tracking.EventProvider
import di.AppComponent
import app.modules.PelvaliaApi
import app.modules.elvetixCheckInFailure
import app.modules.elvetixCheckInSuccess
import dispatch.dispatch

/**
 * Performs check-in calls against the Pelvalia Elvetix Api.
 *
 * @property jwt The token sent as bearer authorization with each call.
 *
 * @property pelvaliaAPI The Pelvalia API implementation.
 */
class ElvetixApiCaller(private val jwt: String, private val pelvaliaAPI: PelvaliaApi) {

    data class CheckInFailureEvent(val itemId: String) : EventPayload {

        override fun track(provider: EventProvider) {
            provider.logEvent(AnalyticsEvent.elvetixCheckInFailure, mapOf(AnalyticsKey.itemId to itemId))
        }
    }

    data class CheckInSuccessEvent(val itemId: String) : EventPayload {

        override fun track(provider: EventProvider) {
            provider.logEvent(AnalyticsEvent.elvetixCheckInSuccess, mapOf(AnalyticsKey.itemId to itemId))
        }
    }

    internal suspend fun checkIn(host: String, itemId: String, userToken: String) {
        try {
            // No separator is added between host and item id, e.g. host "h/", item "7" and token
            // "u" give "h/7/u".
            pelvaliaAPI.postAuthorized(host + itemId + "/" + userToken, "Bearer $jwt")
            AppComponent.scope().dispatch(CheckInSuccessEvent(itemId))
        } catch (e: Exception) {
            AppComponent.scope().dispatch(CheckInFailureEvent(itemId))
            throw e
        }
    }
}
