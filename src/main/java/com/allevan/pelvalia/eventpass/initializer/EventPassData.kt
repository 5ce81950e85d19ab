/*
 * Holds an analytics block with a screen name as a kotlinx-serializable model, and hands out its
 * generated serializer through SerializableModel.
 */
package com.allevan.pelvalia.eventpass.initializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

@Serializable
internal data class EventPassData(
    @JvmField
    val analytics: Analytics,
) : SerializableModel<EventPassData> {

    override fun modelSerializer(): KSerializer<EventPassData> = Companion.serializer()

    /**
     * EventPassLayoutData also uses this nested type for its analytics.
     */
    @Serializable
    internal data class Analytics(
        val screenName: String
    )
}
