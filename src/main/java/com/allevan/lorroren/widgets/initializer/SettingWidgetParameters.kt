/*
 * Describes a setting widget as serializable data: a title label, an optional subtitle and a tap
 * action carrying a route link and an analytics item name. Its JSON setup and encoding are handed
 * off to ModelDefaults.
 */
package com.allevan.lorroren.widgets.initializer

import model.SerializableModel.ModelDefaults
import model.SerializableModel
import app.theme2.ColorSerializer
import com.allevan.lorroren.color.Color
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class SettingWidgetParameters(
    val title: Label,
    val subtitle: Label? = null,
    @JvmField val onTap: OnTap
) : SerializableModel<SettingWidgetParameters> {

    override fun serializersModule(): Json {
        return ModelDefaults.serializersModule()
    }

    /**
     * The serializer generated by the kotlinx plugin for this class.
     */
    override fun modelSerializer(): KSerializer<SettingWidgetParameters> = serializer()

    override fun toJson(): String {
        return ModelDefaults.toJson(this)
    }


    /**
     * The color is encoded through ColorSerializer and may be left out, in which case it is null.
     */
    @Serializable data class Label(val label: String, @Serializable(with = ColorSerializer::class) val color: Color? = null)
    @Serializable data class Analytics(val itemName: String)
    @Serializable data class OnTap(@JvmField val routeLink: String, val analytics: Analytics)
}
