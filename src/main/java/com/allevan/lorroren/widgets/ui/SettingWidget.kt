/*
 * Widget definition under LorroRen.Widget.Setting. Params decode into SettingWidgetParameters, and
 * each createView call returns a new GeoMapFragment from app.settings, a different class from the
 * one the image-with-label widget uses, typed as a view of these parameters.
 */
package com.allevan.lorroren.widgets.ui

import android.content.Context
import app.settings.GeoMapFragment
import com.allevan.lorroren.widgets.WidgetCollectionConfiguration
import com.allevan.lorroren.widgets.initializer.SettingWidgetParameters
import kotlinx.serialization.json.JsonElement
import widgetdefs.Widget
import widgetkit.WidgetView

/**
 * The setting widget: a title and subtitle (app.settings.GeoMapFragment) whose tap follows the setting's
 * route link.
 */
class SettingWidget : Widget<SettingWidgetParameters>() {
    override val key: WidgetCollectionConfiguration.Instance.WidgetKey get() = Companion.key

    /**
     * The generated serializer decides the accepted JSON shape, so fields must match
     * SettingWidgetParameters.
     */
    override fun createDetails(params: JsonElement): SettingWidgetParameters =
        decodeDetails(SettingWidgetParameters.serializer(), params)

    override fun createView(context: Context): WidgetView<SettingWidgetParameters> = GeoMapFragment(context)

    companion object {
        @JvmField
        val key = WidgetCollectionConfiguration.Instance.WidgetKey("LorroRen.Widget.Setting", 1)
    }
}
