/*
 * Holds named groups of JSON values, keyed by a string, with serialization delegated to
 * CustomRemoteStateSerializer.
 */
package com.allevan.core.remotestate.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import remotestate.CustomRemoteStateSerializer
import java.util.LinkedHashMap

@Serializable(CustomRemoteStateSerializer::class)
class CustomRemoteState(
    remoteStates: LinkedHashMap<String, Map<String, JsonElement>> = LinkedHashMap()
) {
    val remoteStates: Map<String, Map<String, JsonElement>> = remoteStates

    /**
     * Each inner map becomes a nested object under its outer key, keeping the outer map's
     * iteration order.
     */
    fun toJsonObject(): JsonObject = JsonObject(remoteStates.mapValues {
        JsonObject(it.value)
    })
}
