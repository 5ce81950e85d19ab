/*
 * Predicate that returns true only for DatePickerButton instances, shared through INSTANCE with
 * arity 1.
 */
package app.schedule.datepicker;

import app.functions.OneArgFunction;

import app.collections.Lambda;

import com.allevan.event.scheduleItem.ui.datepicker.DatePickerButton;

public final class DatePickerButtonMatcher extends Lambda implements OneArgFunction {
    public static final DatePickerButtonMatcher INSTANCE = new DatePickerButtonMatcher(1);

    public DatePickerButtonMatcher(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument yields false, because instanceof rejects null.
        return obj instanceof DatePickerButton;
    }
}
