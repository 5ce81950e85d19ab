/*
 * Callback that receives the date chosen in a date picker.
 */
package app.schedule.datepicker;

import java.time.ZonedDateTime;

public interface DatePickerListener {
    void onDateSelected(ZonedDateTime date);
}
