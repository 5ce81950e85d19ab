/*
 * setData clears the chips and builds one text view per filter, in the order the data gives them.
 * Colour comes from ColorResolver with a path from [style], falling back to [colors]. The typeface
 * comes from the first of [fonts], and a tap runs the filter's deferred action.
 */
package com.allevan.lorroren.filtering.filteringbar.ui

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import app.filtering2.FilteringBarData
import app.filtering3.DeferredActionRunnable
import app.lorroren.ColorResolver
import com.allevan.lorroren.color.ColorNode
import com.allevan.lorroren.color.DefaultColors
import di.AppComponent
import ui2.ViewExtensionsKt

/**
 * The filtering bar of the lists (listscreen.ListScreenFragment) and of the map screen's layout
 * (MapScreenBinding.filteringBar): its filters as chips in a row
 * that scrolls sideways, hidden when there are none. A chip shows its filter's name (with an arrow
 * where the filter opens options), bold and in the "selectedText" colour of [style] when the filter
 * is selected, else in its "text" colour; a tap runs the filter's action. The map keeps its bar
 * hidden: its setup and filters (geomap.ui SetupFilteringAction, CollectMapPinsSuspend) are not in
 * the build.
 */
class FilteringBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : HorizontalScrollView(context, attrs) {
    /** The chips, one per filter. */
    val chips = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }

    /** The colours of the chips (text, selectedText). */
    lateinit var style: ColorNode

    /** The fonts of the chips (the first one that exists is used). */
    var fonts: List<String> = emptyList()

    /** The theme's default colours, where [style] sets none. */
    lateinit var colors: DefaultColors

    /**
     * A HorizontalScrollView takes only one direct child, so chips is that child and the chips go
     * inside it.
     */
    init {
        addView(chips)
    }

    /**
     * style and colors are lateinit and must be set before a call with any filter, or the first
     * chip throws UninitializedPropertyAccessException.
     */
    fun setData(data: FilteringBarData) {
        // Each call replaces the previous chips rather than adding to them.
        chips.removeAllViews()
        visibility = if (data.filters.isEmpty()) View.GONE else View.VISIBLE
        // 8 dp in pixels; at density 2.0 this is 16 px on every side.
        val padding = (8 * resources.displayMetrics.density).toInt()
        for (filter in data.filters) {
            chips.addView(TextView(context).apply {
                // The arrow is appended only when the filter asks for it.
                text = if (filter.showArrow) filter.name + " \u25BE" else filter.name
                isSelected = filter.isSelected
                val color = if (filter.isSelected) {
                    // A selected chip falls back to the theme's primary colour and an unselected
                    // one to its primary text colour.
                    ColorResolver.resolve(AppComponent.instance(), style.buildPath("selectedText"), colors.primary.color)
                } else {
                    ColorResolver.resolve(AppComponent.instance(), style.buildPath("text"), colors.text.primary)
                }
                setTextColor(color)
                // Only the first font name is used. With no fonts, the chip keeps its default
                // typeface and is not bolded.
                fonts.firstOrNull()?.let { typeface = Typeface.create(it, if (filter.isSelected) Typeface.BOLD else Typeface.NORMAL) }
                setPadding(padding, padding, padding, padding)
                // The listener is debounced with 1000 so repeated taps do not run the action again
                // straight away.
                ViewExtensionsKt.setDebouncedOnClickListener(this, 1000) { DeferredActionRunnable(filter, 0).invoke() }
            })
        }
    }
}
