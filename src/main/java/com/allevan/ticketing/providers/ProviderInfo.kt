package com.allevan.ticketing.providers

import model.SerializableModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/** Represents a third-party Ticketing service provider */
@Serializable
data class ProviderInfo(
    val key: Key,
    val params: JsonElement?,
) : SerializableModel<ProviderInfo> {

    override fun modelSerializer(): KSerializer<ProviderInfo> = serializer()

    @Serializable
    data class Key(
        val name: String,
        val version: Int,
    ) {
        // This no-argument form yields this fixed name at version 1; decoding ignores it and still
        // requires both fields.
        constructor() : this("Ticketing.Provider.Calrerel", 1)
    }
}
