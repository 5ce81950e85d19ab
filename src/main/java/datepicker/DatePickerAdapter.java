/*
 * RecyclerView adapter that shows date buttons and marks one as checked by a remembered position.
 * Each bind attaches a tap handler that moves the check and reports the chosen date. The owner
 * sets optional callbacks for a selected date and for a changed list, and each is skipped while
 * null. Items are diffed by the callback passed to the constructor.
 */
package datepicker;

import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.allevan.event.scheduleItem.ui.datepicker.DatePickerButton;

import app.schedule.datepicker.DatePickerViewData;

import java.time.ZonedDateTime;
import java.util.List;

import kotlin.Unit;

import theme.Theme;

import ui2.ViewExtensionsKt;

public final class DatePickerAdapter extends ListAdapter<DatePickerViewData, RecyclerView.ViewHolder> {

    /**
     * Adapter position of the checked date; the tap handler writes it, and each bind checks a row
     * only when its position equals this value.
     */
    public int selectedPosition;
    /**
     * Called with the tapped date and its position; while null, taps only move the check.
     */
    public Function2 onDateSelected;

    public kotlin.jvm.functions.Function0<Unit> onListChanged;

    public static final class DatePickerViewHolder extends RecyclerView.ViewHolder {

        public final DatePickerButton dateButton;

        public DatePickerViewHolder(DatePickerButton datePickerButton) {
            super(datePickerButton);
            this.dateButton = datePickerButton;
        }

    }

    public DatePickerAdapter(DiffUtil.ItemCallback itemCallback) {
        super(itemCallback);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i2) {
        final DatePickerViewHolder datePickerViewHolder = (DatePickerViewHolder) viewHolder;
        final DatePickerViewData datePickerViewData = (DatePickerViewData) getItem(i2);
        DatePickerButton datePickerButton = datePickerViewHolder.dateButton;
        datePickerButton.setDate(datePickerViewData);
        datePickerButton.setChecked(this.selectedPosition == i2);
        // Clicks are debounced with a 1000 ms window; the handler is rebuilt on each bind, so it
        // holds the item currently bound to this holder.
        ViewExtensionsKt.setDebouncedOnClickListener(datePickerButton, 1000, new DatePickerTapHandler(datePickerViewHolder, this, datePickerViewData));

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i2) {

        Object obj = DatePickerButton.class;
        Context context = viewGroup.getContext();
        DatePickerButton datePickerButton = new DatePickerButton(context);
        // The background comes from the theme that is current when the holder is created.
        datePickerButton.setBackgroundColor(Theme.current.colors.background());

        return new DatePickerViewHolder(datePickerButton);
    }

    /**
     * Runs after each new list is committed, whatever the old and new lists hold.
     */
    @Override
    public final void onCurrentListChanged(List list, List list2) {
        kotlin.jvm.functions.Function0<Unit> callback = this.onListChanged;
        if (callback != null) {
            callback.invoke();
        }
    }
}
