package com.allevan.lorroren.widgets.initializer

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration
import com.allevan.lorroren.widgets.ui.UnavailableWidget

/**
 * The widget contents name "LorroRen.Widget.Image" (its view is not in this build).
 */
class ImageInitializer : UnavailableWidget() {
    override val key: WidgetCollectionConfiguration.Instance.WidgetKey get() = Companion.key

    companion object {
        @JvmField
        val key = WidgetCollectionConfiguration.Instance.WidgetKey("LorroRen.Widget.Image", 1)
    }
}
