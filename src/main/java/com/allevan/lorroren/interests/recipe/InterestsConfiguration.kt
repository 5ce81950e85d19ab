/*
 * Holds the list of Interest entries as a SerializableModel whose serializer comes from the
 * kotlinx.serialization plugin.
 */
package com.allevan.lorroren.interests.recipe

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

/**
 * Interests configuration.
 *
 * @param interests the interests.
 */
@Serializable
data class InterestsConfiguration(
    val interests: List<Interest>,
) : SerializableModel<InterestsConfiguration> {
    /**
     * Returns the generated serializer for this concrete type.
     */
    override fun modelSerializer(): KSerializer<InterestsConfiguration> = Companion.serializer()
}
