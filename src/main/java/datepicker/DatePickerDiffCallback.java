/*
 * Diff rules for date picker items: two rows are the same item when their full dates match, and
 * unchanged when the whole view data is equal.
 */
package datepicker;

import androidx.recyclerview.widget.DiffUtil;

import app.schedule.datepicker.DatePickerViewData;

import java.util.Objects;

public final class DatePickerDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return Objects.equals((DatePickerViewData) oldItem, (DatePickerViewData) newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        DatePickerViewData datePickerViewData = (DatePickerViewData) oldItem;
        DatePickerViewData datePickerViewData2 = (DatePickerViewData) newItem;
        // Example: two entries with the same fullDate but a different label count as one item
        // whose content changed, so the row is rebound in place.
        return Objects.equals(datePickerViewData.fullDate, datePickerViewData2.fullDate);
    }
}
