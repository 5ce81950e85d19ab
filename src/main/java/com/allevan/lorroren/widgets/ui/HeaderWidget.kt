/*
 * Declares the key LorroRen.Widget.Header, version 1, and leaves every other part of the widget's
 * behaviour to UnavailableWidget.
 */
package com.allevan.lorroren.widgets.ui

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration

/**
 * The widget contents name "LorroRen.Widget.Header" (its view is not in this build).
 */
class HeaderWidget : UnavailableWidget() {
    override val key: WidgetCollectionConfiguration.Instance.WidgetKey get() = Companion.key

    companion object {
        @JvmField
        val key = WidgetCollectionConfiguration.Instance.WidgetKey("LorroRen.Widget.Header", 1)
    }
}
