/*
 * Text view that serves as the text widget's view. bind replaces the shown text with the
 * parameters' text passed through the injected TextTranslator. The widget category and vertical
 * margin are fixed for every instance.
 */
package com.allevan.lorroren.widgets.ui

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import app.translation.TextTranslator
import com.allevan.lorroren.R
import com.allevan.lorroren.widgets.initializer.TextWidgetParameters
import di.inject
import kotlinx.coroutines.Job
import widgetkit.WidgetView

/**
 * The view of the text widget: the widget's text, translated.
 */
class TextWidgetView(context: Context) : AppCompatTextView(context), WidgetView<TextWidgetParameters> {
    private val translator: TextTranslator by inject()

    override val widgetCategory: String = "text_widget"

    /**
     * Read from resources once, at construction, and converted to whole pixels.
     */
    override val verticalMargin: Int = resources.getDimensionPixelSize(R.dimen.widget_vertical_spacing)

    override fun bind(model: TextWidgetParameters, screenName: String, origin: Fragment, bindables: MutableList<Job>) {
        // Each bind overwrites the earlier text, so rebinding with new params updates what is
        // shown.
        text = translator.translateOrKey(model.text)
    }
}
