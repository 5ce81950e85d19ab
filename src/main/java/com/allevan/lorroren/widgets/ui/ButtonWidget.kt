/*
 * Widget definition under LorroRen.Widget.Button. Its JSON params decode into
 * ButtonWidgetParameters through the base decodeDetails. Each createView call returns a new
 * ButtonWidgetLayout, which is already typed as a view of those parameters, so no cast is needed.
 */
package com.allevan.lorroren.widgets.ui

import android.content.Context
import app.buttonwidget.ButtonWidgetLayout
import com.allevan.lorroren.widgets.WidgetCollectionConfiguration
import com.allevan.lorroren.widgets.initializer.ButtonWidgetParameters
import kotlinx.serialization.json.JsonElement
import widgetdefs.Widget
import widgetkit.WidgetView

/**
 * The button widget: a button with an icon and text (ButtonWidgetLayout) whose tap follows its
 * route.
 */
class ButtonWidget : Widget<ButtonWidgetParameters>() {
    override val key: WidgetCollectionConfiguration.Instance.WidgetKey get() = Companion.key

    override fun createDetails(params: JsonElement): ButtonWidgetParameters =
        decodeDetails(ButtonWidgetParameters.serializer(), params)

    override fun createView(context: Context): WidgetView<ButtonWidgetParameters> = ButtonWidgetLayout(context)

    companion object {
        @JvmField
        val key = WidgetCollectionConfiguration.Instance.WidgetKey("LorroRen.Widget.Button", 1)
    }
}
