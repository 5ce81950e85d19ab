/*
 * Adds the user registration analytics event as a property on AnalyticsEvent's companion.
 */
@file:JvmName("RegistrationEvents")

package registrationevents

import analytics.AnalyticsEvent

/** Logged when the registration page tells the app that the attendee registered. */
val AnalyticsEvent.Companion.userRegistration: AnalyticsEvent
    get() = userRegistrationEvent

/**
 * One shared instance, returned on every read.
 */
private val userRegistrationEvent = AnalyticsEvent("user_registration")
