/*
 * Serializable parameters for a performer list widget: an optional title, performer strings and a
 * tap action string, exposing their own generated serializer.
 */
package com.allevan.event.performers.widgets

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

@Serializable
data class PerformerCollectionWidgetParameters(
    val title: String? = null,
    val performers: List<String>,
    val onPerformerTap: String,
) : SerializableModel<PerformerCollectionWidgetParameters> {
    /**
     * Returns the plugin-generated serializer, so code holding only a SerializableModel can encode
     * this type.
     */
    override fun modelSerializer(): KSerializer<PerformerCollectionWidgetParameters> = Companion.serializer()
}
