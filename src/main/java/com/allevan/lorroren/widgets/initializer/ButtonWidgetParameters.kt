/*
 * Holds serializable settings for a button widget: optional icon name, label text, optional colors
 * (null when absent), an analytics item name and a tap Route encoded through RouteSerializers.
 */
package com.allevan.lorroren.widgets.initializer

import com.allevan.lorroren.navigation.route.Route
import com.allevan.lorroren.navigation.route.RouteSerializers
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

@Serializable
data class ButtonWidgetParameters(
    val iconName: String?,
    val text: String,
    val colors: ButtonWidgetColors? = null,
    val analytics: Analytics,
    @Serializable(with = RouteSerializers::class)
    @JvmField val onTap: Route
) : SerializableModel<ButtonWidgetParameters> {
    override fun modelSerializer(): KSerializer<ButtonWidgetParameters> = serializer()

    /**
     * Also used as the analytics type of ButtonWidgetV2Parameters.
     */
    @Serializable
    data class Analytics(val itemName: String)
}
