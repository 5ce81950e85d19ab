/*
 * Click callback that pairs a FiniteDatePicker with one date entry: a click sets the picker to
 * that entry's full date and then, when a listener is attached, reports the same date to it.
 */
package app.schedule.datepicker;

import app.functions.OneArgFunction;

import app.collections.Intrinsics;

import android.view.View;

import com.allevan.event.scheduleItem.ui.datepicker.FiniteDatePicker;

import java.time.ZonedDateTime;

import app.core.Unit;

public final class DatePickerClickHandler implements OneArgFunction {
    public final DatePickerViewData $dateData;
    public final FiniteDatePicker this$0;

    public DatePickerClickHandler(FiniteDatePicker finiteDatePicker, DatePickerViewData datePickerViewData) {
        this.this$0 = finiteDatePicker;
        this.$dateData = datePickerViewData;
    }

    @Override
    public final Object invoke(Object obj) {
        View it = (View) obj;
        int defaultValue = FiniteDatePicker.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this.this$0, "this$0");
        DatePickerViewData dateData = this.$dateData;
        Intrinsics.checkNotNullParameter(dateData, "$dateData");
        Intrinsics.checkNotNullParameter(it, "it");
        ZonedDateTime date = dateData.fullDate;
        // setDate runs before the listener is told, so the picker already has the new date when
        // the listener is called; with no listener, the click only updates the picker.
        this.this$0.setDate(date);
        DatePickerListener datePickerListener = this.this$0.dateChangeListener;
        if (datePickerListener != null) {
            datePickerListener.onDateSelected(date);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
