/*
 * Fits the sealed FilterInfo into kotlinx.serialization by delegating both ways to the checkbox's
 * generated serializer, then checking the decoded "type".
 */
package com.allevan.lorroren.filtering

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Reads and writes [FilterInfo] by its "type" field; "checkbox" is the only kind. */
object FilterInfoSerializer : KSerializer<FilterInfo> {
    /**
     * The descriptor is the checkbox's own, since it is the only shape written or read.
     */
    override val descriptor: SerialDescriptor = FilterInfo.CheckBox.serializer().descriptor

    /**
     * The when has one branch because CheckBox is the only subtype; a new subtype would need a
     * branch here.
     */
    override fun serialize(encoder: Encoder, value: FilterInfo) = when (value) {
        is FilterInfo.CheckBox -> encoder.encodeSerializableValue(FilterInfo.CheckBox.serializer(), value)
    }

    override fun deserialize(decoder: Decoder): FilterInfo {
        val info = decoder.decodeSerializableValue(FilterInfo.CheckBox.serializer())
        // The type is checked only after the checkbox serializer has decoded the whole object.
        if (info.type != "checkbox") throw SerializationException("Unknown filter type ${info.type}")
        return info
    }
}
