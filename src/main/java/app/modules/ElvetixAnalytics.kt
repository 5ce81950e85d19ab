package app.modules

import analytics.AnalyticsEvent

/** Sent when an Elvetix check-in was accepted (the event ServiceHolder.firstService holds). */
val AnalyticsEvent.Companion.elvetixCheckInSuccess: AnalyticsEvent
    get() = checkInSuccess

/** Sent when an Elvetix check-in failed (the event ServiceHolder.secondService holds). */
val AnalyticsEvent.Companion.elvetixCheckInFailure: AnalyticsEvent
    get() = checkInFailure

private val checkInSuccess = AnalyticsEvent("fan_scan/checkin_success")
private val checkInFailure = AnalyticsEvent("fan_scan/checkin_failure")
