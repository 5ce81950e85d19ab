package com.allevan.lorroren.widgets.initializer

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration
import com.allevan.lorroren.counter.CounterResolver
import com.allevan.lorroren.widgets.ui.UnavailableWidget

/**
 * The widget contents name "LorroRen.Widget.Counter", built with the counter resolver (its Compose
 * view is not in this build).
 */
class CounterInitializer(val counterResolver: CounterResolver) : UnavailableWidget() {
    override val key: WidgetCollectionConfiguration.Instance.WidgetKey get() = Companion.key

    companion object {
        @JvmField
        val key = WidgetCollectionConfiguration.Instance.WidgetKey("LorroRen.Widget.Counter", 1)
    }
}
