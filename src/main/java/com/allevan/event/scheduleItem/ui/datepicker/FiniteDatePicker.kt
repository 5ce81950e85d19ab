/*
 * Binds a list of dates to the DatePickerButton children already in the layout, in order, and
 * hides any buttons that are left over. The checked state follows the focused date: exactly the
 * buttons whose date equals it are checked. A tap on a button both refocuses it and reports the
 * date to the listener, if one is set.
 */
package com.allevan.event.scheduleItem.ui.datepicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import databinding.FiniteDatePickerBinding
import app.schedule.datepicker.DatePickerListener
import app.schedule.datepicker.DatePickerViewData
import app.schedule.datepicker.DayPickerListener
import java.time.ZonedDateTime
import theme.Theme
import ui2.setDebouncedOnClickListener

internal class FiniteDatePicker(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0), DayPickerListener {
    /**
     * Matches the button order by index: dates[i] belongs to the i-th DatePickerButton child.
     */
    private var dates: List<DatePickerViewData> = emptyList()
    private val binding: FiniteDatePickerBinding = FiniteDatePickerBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
        with(Theme.colors) {
            val layout = binding.root
            layout.setBackgroundColor(datePicker.backgroundColor())
        }
    }

    private var dateChangeListener: DatePickerListener? = null

    /**
     * ZonedDateTime equality is used, so a date with the same instant but a different zone or
     * offset does not match. Buttons without a date are unchecked through getOrNull, and if
     * nothing matches, no button stays checked.
     */
    override fun onDayFocused(selectedDate: ZonedDateTime) {
        binding.root.children.filterIsInstance<DatePickerButton>().toList().forEachIndexed { index, button ->
            button.isChecked = dates.getOrNull(index)?.fullDate == selectedDate
        }
    }

    /**
     * For example, with 3 buttons and 5 dates, only the first 3 dates are shown; with 2 dates, the
     * third button stays GONE.
     */
    override fun onDatesUpdated(newDates: ArrayList<DatePickerViewData>, selectedDate: ZonedDateTime) {
        dates = newDates

        val dateButtons = binding.root.children.filterIsInstance<DatePickerButton>().toList()
        dateButtons.forEach { it.visibility = GONE }

        dates.forEachIndexed { index, date ->
            if (index < dateButtons.size) {
                val button = dateButtons[index]
                button.setDate(date)
                button.visibility = VISIBLE
                button.isChecked = false
                // Replaces any listener set by an earlier update, so each button reports only its
                // current date.
                button.setDebouncedOnClickListener(1000) {
                    onDayFocused(date.fullDate)
                    dateChangeListener?.onDateSelected(date.fullDate)
                }
            }
        }

        // Runs after all buttons are rebound so that the checks set to false above give way to the
        // selected date.
        onDayFocused(selectedDate)
    }

    fun setDateChangeListener(dateChangeListener: DatePickerListener) {
        this.dateChangeListener = dateChangeListener
    }

    private companion object {
        const val DEFAULT_VALUE = 0
    }
}
