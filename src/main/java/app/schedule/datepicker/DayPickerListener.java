package app.schedule.datepicker;

import java.time.ZonedDateTime;
import java.util.ArrayList;

/**
 * Callback for a day picker whose set of shown dates can change.
 */
public interface DayPickerListener {
    /**
     * The dates now shown, plus the date the range is anchored on.
     */
    void onDatesUpdated(ArrayList<DatePickerViewData> dates, ZonedDateTime anchorDate);

    void onDayFocused(ZonedDateTime date);
}
