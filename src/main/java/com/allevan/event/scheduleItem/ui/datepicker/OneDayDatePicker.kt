/*
 * Shows one label holding the first date of each update, written in full style in the zone from
 * TimeZoneProvider. Focus changes and the date listener are ignored, so this picker only displays.
 * At construction, the background and label colors are resolved from the oneDayDatePicker key
 * paths, falling back to the default picker colors, and the label gets the schedule oneDayDate
 * text style.
 */
package com.allevan.event.scheduleItem.ui.datepicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.lorroren.ColorResolver
import com.google.android.gms.internal.measurement.e0_2
import com.allevan.lorroren.color.ColorNode
import com.allevan.lorroren.textstyle.subsystem.TextStyleToken
import databinding.OneDayDatePickerBinding
import app.schedule.datepicker.DatePickerListener
import app.schedule.datepicker.DatePickerViewData
import app.schedule.datepicker.DayPickerListener
import di.AppComponent
import dates.DateTimes as DateFormatter
import registry.FactoryDefinition
import java.time.ZonedDateTime
import java.time.format.FormatStyle
import styling.applyTextStyle
import theme.Theme
import app.timezone.TimeZoneProvider
import app.textstyles.TextStyles

internal class OneDayDatePicker(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0),
    DayPickerListener {
    private val binding: OneDayDatePickerBinding = OneDayDatePickerBinding.inflate(LayoutInflater.from(context), this, false)
    /**
     * The provider fetched from the app component goes through e0_2.g and is cast; a result of any
     * other type throws ClassCastException when the view is built.
     */
    private val localeProvider: TimeZoneProvider = e0_2.g(
        AppComponent.instance().get(TimeZoneProvider::class, Unit, FactoryDefinition(*arrayOf<Any?>())),
    ) as TimeZoneProvider

    init {
        addView(binding.root)
        with(Theme.colors) {
            binding.root.apply {
                // Resolved under the "background" key path, falling back to the default picker
                // background.
                val bckgColor = oneDayDatePicker
                    .run {
                        ColorResolver.resolve(
                            AppComponent.instance(),
                            keyPath("background"),
                            ColorNode.defaults().pickers.background,
                        )
                    }
                setBackgroundColor(bckgColor)
            }
            binding.label.apply {
                // Resolved under the "label" key path, falling back to the default picker label
                // color.
                val textColor = oneDayDatePicker
                    .run {
                        ColorResolver.resolve(
                            AppComponent.instance(),
                            keyPath("label"),
                            ColorNode.defaults().pickers.label,
                        )
                    }
                setTextColor(textColor)
                applyTextStyle(
                    TextStyles.current.schedule.oneDayDate.style("label", TextStyleToken.Defaults.titleS),
                )
            }
        }
    }

    /**
     * Only one date is ever shown, so there is no selection to move.
     */
    override fun onDayFocused(selectedDate: ZonedDateTime) {
        // No-op
    }

    /**
     * Only newDates[0] is used, and selectedDate is ignored; an empty list leaves the previous
     * text in place.
     */
    override fun onDatesUpdated(newDates: ArrayList<DatePickerViewData>, selectedDate: ZonedDateTime) {
        if (newDates.isNotEmpty()) {
            with(binding.label) {
                // The zone comes from the provider on each update, so a zone change takes effect
                // on the next update.
                val dateStr = DateFormatter.format(
                    newDates[0].fullDate,
                    FormatStyle.FULL,
                    null,
                    localeProvider.getZoneId(),
                )
                text = dateStr
            }
        }
    }

    fun setDateChangeListener(dateChangeListener: DatePickerListener) {
        // Only one date is shown; the listener is not used.
    }
}
