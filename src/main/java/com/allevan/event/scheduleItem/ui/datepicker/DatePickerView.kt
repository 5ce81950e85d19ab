/*
 * Hosts three pickers at once and shows only one of them, chosen by how many dates render
 * receives. render formats each date into top, bottom and description text for the mode, then
 * passes the list and the selected date to the chosen picker through DayPickerListener. The
 * date-change listener is set on the button row and the scrolling picker only; the one-day label
 * gets none.
 */
package com.allevan.event.scheduleItem.ui.datepicker

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children
import app.schedule.datepicker.DatePickerListener
import app.schedule.datepicker.DatePickerViewData
import app.schedule.datepicker.DayPickerListener
import com.allevan.event.scheduleItem.ui.datepicker.dynamic.DynamicDatePicker
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

/**
 * The schedule's date picker: for one day its label (OneDayDatePicker), for as many days as
 * FiniteDatePicker has buttons a row of buttons, else the scrolling DynamicDatePicker; one button
 * per day (or month) of the schedule's picker state, the selected one checked. A tapped button
 * tells the listener its date.
 */
class DatePickerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /** Whether the dates are days or months. */
    enum class Mode { DAILY, MONTHLY }

    /**
     * All three pickers are added at construction and stacked in the frame; render hides all but
     * one with GONE, so none is removed later.
     */
    private val picker = FiniteDatePicker(context, null).also { addView(it) }
    private val oneDay = OneDayDatePicker(context, null).also { addView(it) }
    private val scrolling = DynamicDatePicker(context, null).also { addView(it) }

    /** The buttons of FiniteDatePicker's row (its layout's): the most days it shows. */
    private val finiteButtons = ((picker.getChildAt(0) as ViewGroup).children.count { it is DatePickerButton })

    fun setDateChangeListener(listener: DatePickerListener) {
        picker.setDateChangeListener(listener)
        scrolling.setDateChangeListener(listener)
    }

    /**
     * Shows [dates] as buttons: a day as its weekday over its day of the month ("Fri", "3";
     * described "Friday, July 3, 2026"), a month as its year over its name ("2026", "Jul"); the
     * button of [selectedDate] is checked. One date alone is shown as its label.
     */
    fun render(dates: List<ZonedDateTime>, mode: Mode, selectedDate: ZonedDateTime?) {
        val locale = Locale.getDefault()
        // The when yields a list of three formatters, destructured as top, bottom and description,
        // so each branch must list them in that order. Each formatter takes the device's default
        // locale, read at this call.
        val (top, bottom, description) = when (mode) {
            Mode.DAILY -> listOf(DateTimeFormatter.ofPattern("EEE"), DateTimeFormatter.ofPattern("d"), DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL))
            Mode.MONTHLY -> listOf("yyyy", "MMM", "MMMM yyyy").map { DateTimeFormatter.ofPattern(it) }
        }.map { it.withLocale(locale) }
        val viewData = dates.mapTo(ArrayList()) { date ->
            DatePickerViewData(date.format(top), date.format(bottom), date.format(description), date)
        }
        // If the row has 7 buttons, 1 date shows the label, 2 to 7 dates show the row, and 8 or
        // more go to the scrolling picker.
        val shown: DayPickerListener = when {
            dates.size == 1 -> oneDay
            dates.size <= finiteButtons -> picker
            else -> scrolling
        }
        for (child in listOf(picker, oneDay, scrolling)) child.visibility = if (child == shown) VISIBLE else GONE
        // When no date is selected, the first date is used. With an empty list and no selection,
        // first() throws, so render needs at least one date or a selected date.
        shown.onDatesUpdated(viewData, selectedDate ?: dates.first())
    }
}
