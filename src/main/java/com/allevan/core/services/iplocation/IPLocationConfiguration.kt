/*
 * Configuration naming the endpoint the IP location is fetched from, serializable through its own
 * generated serializer.
 */
package com.allevan.core.services.iplocation

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

@Serializable
data class IPLocationConfiguration(
    val endpoint: String,
) : SerializableModel<IPLocationConfiguration> {
    override fun modelSerializer(): KSerializer<IPLocationConfiguration> = serializer()
}
