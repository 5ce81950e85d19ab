/*
 * Mirrors ButtonWidgetParameters and reuses its Analytics type, but onTap is a plain String rather
 * than a Route, so it needs no custom serializer.
 */
package com.allevan.lorroren.widgets.initializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

@Serializable
data class ButtonWidgetV2Parameters(
    val iconName: String?,
    val text: String,
    val colors: ButtonWidgetColors? = null,
    val analytics: ButtonWidgetParameters.Analytics,
    val onTap: String
) : SerializableModel<ButtonWidgetV2Parameters> {
    /**
     * Returns this class's generated serializer.
     */
    override fun modelSerializer(): KSerializer<ButtonWidgetV2Parameters> = serializer()
}
