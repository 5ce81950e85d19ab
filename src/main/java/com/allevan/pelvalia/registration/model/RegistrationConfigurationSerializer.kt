/*
 * Converts between RegistrationConfiguration and JSON through a private, plugin-serializable
 * Surrogate with the same fields. Decoding reads a Surrogate and builds the configuration from it.
 * Encoding copies the configuration into a Surrogate and writes that.
 */
package com.allevan.pelvalia.registration.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Reads and writes a [RegistrationConfiguration] as a JSON object of its fields, analytics nested
 * as {"screenName": ...}; deviceLinkingUrl may be missing.
 */
object RegistrationConfigurationSerializer : KSerializer<RegistrationConfiguration> {
    /**
     * The fields are passed by position in both directions, so their order here must match
     * RegistrationConfiguration's constructor; most are Strings, so a swapped pair would still
     * compile and would silently exchange values.
     */
    @Serializable
    private class Surrogate(
        val apiUrl: String,
        val activationUrl: String,
        val deviceLinkingUrl: String? = null,
        val userStateUpdateUrl: String,
        val brandId: String,
        val eventId: String,
        val project: String,
        val analytics: RegistrationConfiguration.Analytics,
    )

    /**
     * Taken from the Surrogate, so the descriptor describes the shape that is actually written.
     */
    override val descriptor: SerialDescriptor = Surrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): RegistrationConfiguration =
        decoder.decodeSerializableValue(Surrogate.serializer()).run {
            RegistrationConfiguration(
                apiUrl, activationUrl, deviceLinkingUrl, userStateUpdateUrl, brandId, eventId, project, analytics,
            )
        }

    override fun serialize(encoder: Encoder, value: RegistrationConfiguration) =
        encoder.encodeSerializableValue(
            Surrogate.serializer(),
            value.run {
                Surrogate(apiUrl, activationUrl, deviceLinkingUrl, userStateUpdateUrl, brandId, eventId, project, analytics)
            },
        )
}
