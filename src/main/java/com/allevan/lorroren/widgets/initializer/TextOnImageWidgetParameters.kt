/*
 * Holds the parameters for a widget that shows title text, and optionally body text, over an image
 * named by a string. An optional tap action pairs a route link with an analytics item name.
 */
package com.allevan.lorroren.widgets.initializer

import app.theme2.ColorSerializer
import com.allevan.lorroren.color.Color
import model.SerializableModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class TextOnImageWidgetParameters(
    val imageName: String,
    val title: Text,
    val body: Text? = null,
    val onTap: OnTap? = null,
) : SerializableModel<TextOnImageWidgetParameters> {

    /**
     * Hands SerializableModel the plugin-generated serializer for this class.
     */
    override fun modelSerializer(): KSerializer<TextOnImageWidgetParameters> = Companion.serializer()

    @Serializable
    data class Text(
        val text: String,
        @Serializable(with = ColorSerializer::class) val color: Color,
    )

    @Serializable
    data class OnTap(
        val routeLink: String,
        val analytics: Analytics,
    )

    @Serializable
    data class Analytics(
        val itemName: String,
    )
}
