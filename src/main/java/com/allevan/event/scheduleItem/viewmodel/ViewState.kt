/*
 * Groups the serializable header state: the top bar and the date picker state. The picker's dates
 * and selected date are encoded through the instant-based ZonedDateTime serializer.
 */
package com.allevan.event.scheduleItem.viewmodel

import app.schedule4.ScheduleInterval
import app.serializers.ZonedDateTimeWithInstantSerializer
import com.allevan.lorroren.topbar.TopBarState
import java.time.ZonedDateTime
import kotlinx.serialization.Serializable

/** What the schedule shows above its items. */
object ViewState {
    /** The top bar's buttons and the date picker, each null until the reducer has built it. */
    @Serializable
    data class HeaderState(
        @JvmField val topBar: TopBarState<ScheduleAction>?,
        @JvmField val datePicker: DatePickerState?,
    ) {
        /**
         * With mask 3, copyWith returns both parts of state; with 0, both given parts; with 2, the
         * given top bar and state's date picker. Bits above the second are ignored.
         */
        companion object {
            /** A copy with the given parts; a set bit of [mask] keeps the part of [state] (bit 1 the top bar, bit 2 the date picker). */
            @JvmStatic
            fun copyWith(state: HeaderState, topBar: TopBarState<ScheduleAction>?, datePicker: DatePickerState?, mask: Int) =
                HeaderState(if (mask and 1 != 0) state.topBar else topBar, if (mask and 2 != 0) state.datePicker else datePicker)
        }
    }

    /** The days (or months) the picker offers, the one selected, and whether they are days or months. */
    @Serializable
    data class DatePickerState(
        @JvmField val dates: List<@Serializable(with = ZonedDateTimeWithInstantSerializer::class) ZonedDateTime>,
        @JvmField @Serializable(with = ZonedDateTimeWithInstantSerializer::class) val selectedDate: ZonedDateTime?,
        @JvmField val interval: ScheduleInterval,
    )
}
