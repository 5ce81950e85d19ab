/*
 * Holds a single text string as widget parameters, serializable through kotlinx.serialization.
 */
package com.allevan.lorroren.widgets.initializer

import model.SerializableModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class TextWidgetParameters(
    val text: String,
) : SerializableModel<TextWidgetParameters> {

    /**
     * Supplies the generated serializer to SerializableModel.
     */
    override fun modelSerializer(): KSerializer<TextWidgetParameters> = Companion.serializer()
}
