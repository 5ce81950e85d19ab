/*
 * Adapts a no-argument widget constructor to a binding factory: invoke ignores the context and
 * definition and returns whatever create builds, a new one each call.
 */
package com.allevan.lorroren.widgets

import functions.BindingFactory
import widgetdefs.Widget

/**
 * Builds the widget [create] makes for its widget key, for the widgets whose views need nothing
 * from the container at construction (the text-on-image, image-with-label, setting and button
 * widgets).
 */
class ViewWidgetFactory(private val create: () -> Widget<*>) : BindingFactory<Any, Any, Any> {
    override fun invoke(context: Any, definition: Any): Any = create()
}
