/*
 * A missing services field decodes as an empty map, which makes ConcreteServiceManager switch
 * every aspect off.
 */
package com.allevan.core.services.manager

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

/**
 * The services part of a content's configuration: how each service aspect, by its name, starts.
 */
@Serializable
data class ServicesConfiguration(
    val services: Map<String, Settings> = emptyMap(),
) : SerializableModel<ServicesConfiguration> {
    override fun modelSerializer(): KSerializer<ServicesConfiguration> = serializer()

    /** Whether a service starts with the app or waits for the user to start it. */
    @Serializable
    enum class Start { AT_LAUNCH, BY_USER }

    /**
     * start has no default, so a settings entry without it fails the whole decode.
     */
    @Serializable
    class Settings(@JvmField val start: Start)
}
