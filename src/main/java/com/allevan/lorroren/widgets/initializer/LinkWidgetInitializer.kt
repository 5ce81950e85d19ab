/*
 * Declares the key LorroRen.Widget.Link on top of UnavailableWidget, which supplies the rest of
 * the widget's behaviour; the DeepLinkResolver passed in is kept as a public property.
 */
package com.allevan.lorroren.widgets.initializer

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration
import com.allevan.lorroren.widgets.ui.UnavailableWidget
import navigation.DeepLinkResolver

/**
 * The widget contents name "LorroRen.Widget.Link", built with the deep link resolver (its Compose
 * view is not in this build).
 */
class LinkWidgetInitializer(val deepLinkResolver: DeepLinkResolver) : UnavailableWidget() {
    override val key: WidgetCollectionConfiguration.Instance.WidgetKey get() = Companion.key

    companion object {
        @JvmField
        val key = WidgetCollectionConfiguration.Instance.WidgetKey("LorroRen.Widget.Link", 1)
    }
}
