/*
 * Publishes a set of region ids as an urgent remote state entry under the key "regions".
 */
package com.allevan.core.location

import com.allevan.core.remotestate.RemoteStateEntry
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive

/**
 * Each id becomes a JSON number, in the set's iteration order.
 */
@Serializable
data class RegionsRemoteStateEntry(val regions: Set<Int>) : RemoteStateEntry(
    key = "regions",
    value = JsonArray(regions.map { JsonPrimitive(it) }),
    isUrgent = true
)
