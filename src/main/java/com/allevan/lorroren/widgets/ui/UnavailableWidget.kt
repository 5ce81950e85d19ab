/*
 * Base for widgets whose key can be registered but which can never be built: both ways of making
 * one throw, so parsing fails and the widget is left out.
 */
package com.allevan.lorroren.widgets.ui

import android.content.Context
import kotlinx.serialization.json.JsonElement
import widgetdefs.Widget
import widgetkit.WidgetErrors
import widgetkit.WidgetView

/**
 * A widget whose view is not in this build (the Compose ones need a newer Compose than the build
 * has; the views of the others are missing from the sources). A collection that names it skips
 * it: its params are refused with a ConfigFailure, which the widget parser logs.
 */
abstract class UnavailableWidget : Widget<Nothing>() {
    /**
     * Declared to return Nothing, so no details value can ever exist; the message names the key
     * the subclass overrides.
     */
    override fun createDetails(params: JsonElement): Nothing =
        throw WidgetErrors.ConfigFailure("The view of widget $key is not in this build")

    override fun createView(context: Context): WidgetView<Nothing> =
        throw WidgetErrors.ConfigFailure("The view of widget $key is not in this build")
}
