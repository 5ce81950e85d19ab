/*
 * Pairs a text with an image name in a serializable model.
 */
package com.allevan.lorroren.sample

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

@Serializable
data class SampleData(
    @JvmField
    val text: String,
    @JvmField
    val imageName: String
) : SerializableModel<SampleData> {
    override fun modelSerializer(): KSerializer<SampleData> = serializer()
}
