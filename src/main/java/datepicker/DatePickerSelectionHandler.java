/*
 * Callback for a chosen date: it tells the listener the date, then asks the picker to scroll to
 * the chosen index a little later.
 */
package datepicker;

import kotlin.jvm.functions.Function2;

import com.allevan.event.scheduleItem.ui.datepicker.dynamic.DynamicDatePicker;
import com.allevan.event.scheduleItem.ui.datepicker.dynamic.DynamicDatePicker.ScrollTask;

import app.schedule.datepicker.DatePickerListener;

import java.time.ZonedDateTime;

import kotlin.Unit;

public final class DatePickerSelectionHandler implements Function2 {

    public final DatePickerListener listener;

    public final DynamicDatePicker picker;

    public DatePickerSelectionHandler(DatePickerListener datePickerListener, DynamicDatePicker dynamicDatePicker) {
        this.listener = datePickerListener;
        this.picker = dynamicDatePicker;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ZonedDateTime zonedDateTime = (ZonedDateTime) obj;
        int index = (Integer) obj2;
        // Reads a static of the picker class, which makes sure it is initialized
        int initialIndex = DynamicDatePicker.INITIAL_INDEX;

        this.listener.onDateSelected(zonedDateTime);
        ScrollTask scrollTask = new ScrollTask(this.picker, index);
        // The scroll task is posted to the picker view with a 100 ms delay, so it runs on that
        // view's queue after this call has returned.
        this.picker.getPicker().postDelayed(scrollTask, 100L);
        return Unit.INSTANCE;
    }
}
