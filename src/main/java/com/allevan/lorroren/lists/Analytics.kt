package com.allevan.lorroren.lists

import kotlinx.serialization.Serializable

/**
 * Serializable; screenName has no default, so decoding requires it.
 */
@Serializable
data class Analytics(
    val screenName: String,
) {
    // the name the activities list reads the screen name under
    val widgetId: String get() = screenName
}
