/*
 * Bundles a text, an image name and a RedirectionHash into one serializable model, with ordinary
 * Kotlin getters unlike SampleData.
 */
package com.allevan.lorroren.sample

import com.allevan.lorroren.navigation.layout.RedirectionHash
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

@Serializable
data class SampleLayoutData(
    val text: String,
    val imageName: String,
    val redirectionHash: RedirectionHash,
) : SerializableModel<SampleLayoutData> {
    /**
     * The generated serializer needs RedirectionHash to be serializable too.
     */
    override fun modelSerializer(): KSerializer<SampleLayoutData> = serializer()
}
