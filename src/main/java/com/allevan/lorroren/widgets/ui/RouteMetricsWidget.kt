/*
 * Declares the key LorroRen.Widget.RouteMetrics on top of UnavailableWidget, which supplies the
 * rest of the widget's behaviour; the route controller and metrics repository passed in are kept
 * as public properties.
 */
package com.allevan.lorroren.widgets.ui

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration
import com.allevan.lorroren.navigation.route.RouteController
import metrics.ContentRepository

/**
 * The widget contents name "LorroRen.Widget.RouteMetrics", built with the route controller and the
 * metrics service (its Compose view is not in this build).
 */
class RouteMetricsWidget(val routeController: RouteController, val metrics: ContentRepository) : UnavailableWidget() {
    /**
     * Each instance reports the companion's key, version 1.
     */
    override val key: WidgetCollectionConfiguration.Instance.WidgetKey get() = Companion.key

    companion object {
        @JvmField
        val key = WidgetCollectionConfiguration.Instance.WidgetKey("LorroRen.Widget.RouteMetrics", 1)
    }
}
