/*
 * Pairs the EventPassData.Analytics block with a RedirectionHash in one kotlinx-serializable
 * model.
 */
package com.allevan.pelvalia.eventpass.initializer

import com.allevan.lorroren.navigation.layout.RedirectionHash
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

@Serializable
internal data class EventPassLayoutData(
    val analytics: EventPassData.Analytics,
    val redirectionHash: RedirectionHash
) : SerializableModel<EventPassLayoutData> {

    /**
     * Returns the plugin-generated serializer for this class, as SerializableModel requires.
     */
    override fun modelSerializer(): KSerializer<EventPassLayoutData> = Companion.serializer()
}
