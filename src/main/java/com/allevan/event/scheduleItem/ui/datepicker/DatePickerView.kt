package com.allevan.event.scheduleItem.ui.datepicker

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.schedule.datepicker.DatePickerListener
import app.schedule.datepicker.DatePickerViewData
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The schedule's date picker: a row of buttons (FiniteDatePicker), one per day (or month) of the
 * schedule's picker state, the selected one checked. A tapped button tells the listener its date.
 */
class DatePickerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /** Whether the dates are days or months. */
    enum class Mode { DAILY, MONTHLY }

    private val picker = FiniteDatePicker(context, null).also { addView(it) }

    fun setDateChangeListener(listener: DatePickerListener) = picker.setDateChangeListener(listener)

    /**
     * Shows [dates] as buttons: a day as its weekday over its day of the month ("Fri", "3"), a
     * month as its year over its name ("2026", "Jul"); the button of [selectedDate] is checked.
     */
    fun render(dates: List<ZonedDateTime>, mode: Mode, selectedDate: ZonedDateTime?) {
        val locale = Locale.getDefault()
        val (top, bottom, description) = when (mode) {
            Mode.DAILY -> Triple("EEE", "d", "EEEE d MMMM yyyy")
            Mode.MONTHLY -> Triple("yyyy", "MMM", "MMMM yyyy")
        }.toList().map { DateTimeFormatter.ofPattern(it, locale) }
        val viewData = dates.mapTo(ArrayList()) { date ->
            DatePickerViewData(date.format(top), date.format(bottom), date.format(description), date)
        }
        picker.onDatesUpdated(viewData, selectedDate ?: dates.first())
    }
}
