/*
 * Handles the sealed ListMode in JSON by reading its "type" first and only then decoding the same
 * element as a grid.
 */
package com.allevan.lorroren.list.initializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Reads and writes [ListMode] by its "type" field; "grid" is the only mode. */
object ListModeSerializer : KSerializer<ListMode> {
    /**
     * The grid's descriptor, since grid is the only shape written or read.
     */
    override val descriptor: SerialDescriptor = ListMode.Grid.serializer().descriptor

    override fun serialize(encoder: Encoder, value: ListMode) = when (value) {
        is ListMode.Grid -> encoder.encodeSerializableValue(ListMode.Grid.serializer(), value)
    }

    override fun deserialize(decoder: Decoder): ListMode {
        // Works only with kotlinx JSON decoding. Any other decoder throws ClassCastException at
        // this cast.
        val element = (decoder as JsonDecoder).decodeJsonElement()
        // A missing "type" gives null, which is then reported as an unknown mode.
        val type = element.jsonObject["type"]?.jsonPrimitive?.content
        if (type != "grid") throw SerializationException("Unknown list mode $type")
        // The element already read is decoded again as a grid, so every field is read from the
        // same JSON object.
        return decoder.json.decodeFromJsonElement(ListMode.Grid.serializer(), element)
    }
}
