/*
 * Declares the key LorroRen.Widget.List, version 1, with every other part of the widget's
 * behaviour coming from UnavailableWidget.
 */
package com.allevan.lorroren.widgets.ui

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration

/**
 * The widget contents name "LorroRen.Widget.List" (its view is not in this build).
 */
class ListWidget : UnavailableWidget() {
    override val key: WidgetCollectionConfiguration.Instance.WidgetKey get() = Companion.key

    companion object {
        @JvmField
        val key = WidgetCollectionConfiguration.Instance.WidgetKey("LorroRen.Widget.List", 1)
    }
}
