/*
 * Serializable root of the color settings, holding a single default ColorTheme.
 */
package com.allevan.lorroren.color

import model.SerializableModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ColorsConfiguration(@JvmField val defaultTheme: ColorTheme) : SerializableModel<ColorsConfiguration> {
    /**
     * Hands SerializableModel callers the plugin-generated serializer for this class.
     */
    override fun modelSerializer(): KSerializer<ColorsConfiguration> = serializer()
}
