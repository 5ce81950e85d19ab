/*
 * Declares the key LorroRen.Widget.Route on top of UnavailableWidget, which supplies the rest of
 * the widget's behaviour. The route controller, metrics repository and image service passed to the
 * constructor are kept as public properties.
 */
package com.allevan.lorroren.widgets.initializer

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration
import app.image.ImageService
import com.allevan.lorroren.navigation.route.RouteController
import com.allevan.lorroren.widgets.ui.UnavailableWidget
import metrics.ContentRepository

/**
 * The widget contents name "LorroRen.Widget.Route", built with the route controller, the metrics
 * service and the image service (its Compose view is not in this build).
 */
class RouteInitializer(val routeController: RouteController, val metrics: ContentRepository, val imageService: ImageService) : UnavailableWidget() {
    /**
     * Each instance reports the companion's key.
     */
    override val key: WidgetCollectionConfiguration.Instance.WidgetKey get() = Companion.key

    companion object {
        @JvmField
        val key = WidgetCollectionConfiguration.Instance.WidgetKey("LorroRen.Widget.Route", 1)
    }
}
