/*
 * Declares the key of a widget that has no view, inheriting the refusal of its params from
 * UnavailableWidget.
 */
package com.allevan.lorroren.widgets.ui

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration

/**
 * The widget contents name "LorroRen.Widget.Web" (its view is not in this build).
 */
class WebWidget : UnavailableWidget() {
    override val key: WidgetCollectionConfiguration.Instance.WidgetKey get() = Companion.key

    companion object {
        @JvmField
        val key = WidgetCollectionConfiguration.Instance.WidgetKey("LorroRen.Widget.Web", 1)
    }
}
