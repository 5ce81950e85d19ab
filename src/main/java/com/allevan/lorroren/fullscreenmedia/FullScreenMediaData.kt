/*
 * Holds the serializable params that open the full-screen media screen: an image identifier and
 * the screen name for analytics.
 */
package com.allevan.lorroren.fullscreenmedia

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

/**
 * The params of the full-screen media feature: the image's identifier in the content assets.
 */
@Serializable
data class FullScreenMediaData(
    @JvmField val identifier: String,
    @JvmField val analytics: Analytics,
) : SerializableModel<FullScreenMediaData> {
    /**
     * Gives the generated serializer so the model can be written and read by SerializableModel's
     * callers.
     */
    override fun modelSerializer(): KSerializer<FullScreenMediaData> = serializer()

    /**
     * Also reused as is by FullScreenMediaLayoutData.
     */
    @Serializable
    data class Analytics(
        val screenName: String,
    )
}
