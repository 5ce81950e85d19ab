package com.allevan.ticketing.providers

import model.SerializableModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonElement

/** Represents a third-party Ticketing service provider */
@Serializable
data class ProviderInfo(
    @JvmField val key: Key,
    val params: JsonElement?,
) : SerializableModel<ProviderInfo> {

    override fun modelSerializer(): KSerializer<ProviderInfo> = serializer()

    /** The params, under the name the provider resolver reads them by. */
    @Transient
    @JvmField
    val config: JsonElement? = params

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
