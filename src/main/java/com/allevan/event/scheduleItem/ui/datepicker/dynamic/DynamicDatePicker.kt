/*
 * Shows a horizontal strip of dates whose selected day is highlighted and scrolled into view.
 * onDatesUpdated submits a new list and registers a callback that runs onDayFocused once the
 * adapter invokes it. onDayFocused moves the adapter's selection to the matching date, then after
 * 100 ms recomputes item spacing and scrolls. Taps reach the listener given to
 * setDateChangeListener through a handler that also holds this view.
 */
package com.allevan.event.scheduleItem.ui.datepicker.dynamic

import com.allevan.lorroren.R

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import datepicker.DatePickerAdapter
import datepicker.DatePickerDiffCallback
import datepicker.DatePickerSelectionHandler
import app.ui.binding.SpacingItemDecoration
import app.schedule.datepicker.DatePickerListener
import app.schedule.datepicker.DatePickerViewData
import app.schedule.datepicker.DayPickerListener
import theme.Theme
import java.time.ZonedDateTime
import kotlin.math.abs
import kotlin.math.truncate

class DynamicDatePicker(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0), DayPickerListener {

    companion object {
        const val INITIAL_INDEX = 0
    }

    val adapter = DatePickerAdapter(DatePickerDiffCallback())
    val picker: ScrollableDatePicker

    init {
        LayoutInflater.from(context).inflate(R.layout.dynamic_date_picker, this)

        picker = findViewById<ScrollableDatePicker>(R.id.picker)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.picker))

        setBackgroundColor(Theme.current.colors.background())
        picker.adapter = adapter
    }

    override fun onDayFocused(selectedDate: ZonedDateTime) {
        // ZonedDateTime equality also compares the zone, so the same instant in another zone does
        // not match; with no match, position is -1.
        val position = adapter.currentList.indexOfFirst {
            it.fullDate == selectedDate
        }

        // Both the old and the new row are redrawn, so the highlight leaves one and appears on the
        // other.
        val previousIndex = adapter.selectedPosition
        adapter.notifyItemRangeChanged(previousIndex, 1, null)

        adapter.selectedPosition = position
        adapter.notifyItemRangeChanged(position, 1, null)

        picker.postDelayed({
            // Spread the visible items evenly over the available width, showing at least four of them.
            val itemWidth = picker.resources.getDimension(R.dimen.datePickerItemWidth).toDouble()
            // Example: with 60 px items, a 500 px wide picker and 20 px start padding,
            // availableWidth is 500 - 40.2 - 20 = 439.8. That fits 7 items and leaves 19.8 px, so
            // spacing is about 2.83 and the decoration gets 2.
            val availableWidth = picker.width - 0.67 * itemWidth - picker.paddingStart
            var visibleItems = truncate(availableWidth / itemWidth)
            val tooFewItems = visibleItems < 4.0
            // When fewer than four items fit, spacing becomes 0; for example, a 250 px picker
            // gives 189.8 / 60, which truncates to 3.
            if (tooFewItems) {
                visibleItems = 4.0
            }
            val itemsWidth = itemWidth * visibleItems
            val spacing: Number = if (tooFewItems) 0 else abs(availableWidth - itemsWidth) / visibleItems

            // RecyclerView decorations accumulate, so the earlier one is removed first;
            // picker.itemDecoration keeps the reference needed to do that.
            val previousDecoration = picker.itemDecoration
            if (previousDecoration != null) {
                picker.removeItemDecoration(previousDecoration)
            }
            val decoration = SpacingItemDecoration(spacing.toInt())
            picker.addItemDecoration(decoration)
            picker.itemDecoration = decoration

            picker.scrollToPosition(position)
        }, 100)
    }

    override fun onDatesUpdated(filters: ArrayList<DatePickerViewData>, selectedDate: ZonedDateTime) {
        // The callback is set before submitList, so it is already in place for the new list; it
        // refocuses selectedDate against that list.
        adapter.onListChanged = { onDayFocused(selectedDate) }
        adapter.submitList(filters)
    }

    fun setDateChangeListener(listener: DatePickerListener) {
        adapter.onDateSelected = DatePickerSelectionHandler(listener, this)
    }

    class ScrollTask(
        val picker: DynamicDatePicker,
        val position: Int
    ) : Runnable {
        override fun run() {
            picker.picker.scrollToPosition(position)
        }
    }
}
