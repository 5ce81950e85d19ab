/*
 * Holds the four colors of a button widget, each nullable, so any of them can be left unset.
 */
package com.allevan.lorroren.widgets.initializer

import com.allevan.lorroren.color.Color
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel
import app.theme2.ColorSerializer

@Serializable
data class ButtonWidgetColors(
    @Serializable(ColorSerializer::class) val background: Color?,
    @Serializable(ColorSerializer::class) val border: Color?,
    @Serializable(ColorSerializer::class) val title: Color?,
    @Serializable(ColorSerializer::class) val image: Color?
) : SerializableModel<ButtonWidgetColors> {
    /**
     * Returns the plugin-generated serializer, which reads and writes each color field through
     * ColorSerializer.
     */
    override fun modelSerializer(): KSerializer<ButtonWidgetColors> = Companion.serializer()
}
