/*
 * Holds serializable add and remove button icons and accessibility labels, plus an optional flag
 * that defaults to true.
 */
package com.allevan.event.scheduleItem.data

import kotlinx.serialization.Serializable

@Serializable
data class MyScheduleEditingInfo(val add: ButtonDetail, val remove: ButtonDetail, val onMainScheduleItem: Boolean? = true) {
    @Serializable
    data class ButtonDetail(val icon: String, val accessibilityLabel: String)
}
