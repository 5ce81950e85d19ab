/*
 * A horizontal date RecyclerView that reverses its layout in right-to-left mode, lets items scroll
 * through its side padding and, when asked to scroll to an edge item, scrolls one step further.
 */
package com.allevan.event.scheduleItem.ui.datepicker.dynamic

import com.allevan.lorroren.R

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SpacingItemDecoration

class ScrollableDatePicker(
    context: Context,
    attrs: AttributeSet?
) : RecyclerView(context, attrs, 0) {

    /**
     * This is read once during construction, so the layout manager must already be a
     * LinearLayoutManager by then, or the cast throws.
     */
    @JvmField
    val layoutManager = getLayoutManager() as LinearLayoutManager
    var itemDecoration: SpacingItemDecoration? = null

    init {
        if (layoutDirection == LAYOUT_DIRECTION_RTL) {
            layoutManager.setReverseLayout(true)
        }

        itemAnimator = null

        val padding = resources.getDimension(R.dimen.marginPreset3)
        setPadding(padding.toInt(), 0, padding.toInt(), 0)
        // With clipToPadding off, items draw into the side padding while scrolling instead of
        // being cut at it.
        clipToPadding = false
    }

    // A target at either edge of the visible range also brings its neighbour into view.
    override fun scrollToPosition(position: Int) {
        if (position < 0) return
        val firstVisible = position <= layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition() <= position
        if (firstVisible || lastVisible) {
            val scrollTo = when {
                // Example: if item 5 is the first visible one, a target of 5 scrolls to 4; a
                // target of 0 stays at 0 because the range is 0..0.
                firstVisible -> (position - 1).coerceIn(0, position)
                else -> {
                    val adapter = this.adapter
                    // Without an adapter, the bound is the target itself; with 10 items, target 9
                    // stays at 9.
                    val lastIndex =
                        if (adapter != null) adapter.itemCount - 1
                        else position
                    (position + 1).coerceIn(0, lastIndex)
                }
            }

            super.scrollToPosition(scrollTo)
        }
    }
}
