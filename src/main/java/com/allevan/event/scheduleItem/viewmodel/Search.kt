package com.allevan.event.scheduleItem.viewmodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Read from key onTap; required, as it has no default.
 */
@Serializable
data class Search(@SerialName("onTap") val onTapRouteLink: String)
{
    // the name the schedule's reducer reads the route link by
    @kotlinx.serialization.Transient
    @JvmField
    val route: String = onTapRouteLink
}
