/*
 * Holds the full-screen media screen's serializable state: the params' identifier and analytics
 * plus the redirection hash of those params.
 */
package com.allevan.lorroren.fullscreenmedia

import com.allevan.lorroren.navigation.layout.RedirectionHash
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

/**
 * What the full-screen media screen shows: the image identifier, with the analytics and the hash
 * of the params it was opened with.
 */
@Serializable
data class FullScreenMediaLayoutData(
    val identifier: String,
    val analytics: FullScreenMediaData.Analytics,
    val redirectionHash: RedirectionHash,
) : SerializableModel<FullScreenMediaLayoutData> {
    /**
     * Returns the generated serializer, the same pattern as FullScreenMediaData.
     */
    override fun modelSerializer(): KSerializer<FullScreenMediaLayoutData> = serializer()
}
