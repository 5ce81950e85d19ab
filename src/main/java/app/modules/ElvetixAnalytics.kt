/*
 * Adds two check-in analytics events to AnalyticsEvent's companion. The success event is read from
 * ServiceHolder's lazy holder on each access. The failure event is built once and reused.
 */
package app.modules

import analytics.AnalyticsEvent

/** Sent when an Elvetix check-in was accepted (the event ServiceHolder.firstService holds). */
val AnalyticsEvent.Companion.elvetixCheckInSuccess: AnalyticsEvent
    get() = ServiceHolder.firstService.getValue() as AnalyticsEvent

/** Sent when an Elvetix check-in failed (the event ServiceHolderUnusedParts.secondService holds, out of the build). */
val AnalyticsEvent.Companion.elvetixCheckInFailure: AnalyticsEvent
    get() = checkInFailure

private val checkInFailure = AnalyticsEvent("fan_scan/checkin_failure")
