/*
 * Click handler for one date row. It works out the row's current position, moves the adapter's
 * checked position there, redraws the old and new rows, and passes the row's date and position to
 * the adapter's date callback.
 */
package datepicker;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.schedule.datepicker.DatePickerViewData;

import kotlin.Unit;

public final class DatePickerTapHandler implements Function1 {

    public final DatePickerAdapter.DatePickerViewHolder holder;

    public final DatePickerAdapter adapter;

    public final DatePickerViewData item;

    public DatePickerTapHandler(DatePickerAdapter.DatePickerViewHolder datePickerViewHolder, DatePickerAdapter datePickerAdapter, DatePickerViewData datePickerViewData) {
        this.holder = datePickerViewHolder;
        this.adapter = datePickerAdapter;
        this.item = datePickerViewData;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        RecyclerView.ViewHolder viewHolder = this.holder;
        DatePickerAdapter datePickerAdapter = this.adapter;
        // Position of the holder in its bound adapter, -1 when it is not bound
        RecyclerView.Adapter bindingAdapter = viewHolder.getBindingAdapter();
        // Stays -1 unless the holder is bound, its parent RecyclerView has an adapter, that
        // adapter is the one that bound the holder, and the absolute position is valid.
        int position = -1;
        if (bindingAdapter != null) {
            RecyclerView recyclerView = (RecyclerView) viewHolder.itemView.getParent();
            if (recyclerView != null) {
                RecyclerView.Adapter attachedAdapter = recyclerView.getAdapter();
                if (attachedAdapter != null) {
                    int adapterPosition = viewHolder.getAbsoluteAdapterPosition();
                    if (adapterPosition != -1 && viewHolder.getBindingAdapter() == attachedAdapter) {
                        position = adapterPosition;
                    }
                }
            }
        }
        // Read before it is overwritten, so the previously checked row can be redrawn unchecked.
        int previousPosition = datePickerAdapter.selectedPosition;
        RecyclerView.Adapter observable = datePickerAdapter;
        // Redraw the previously checked and the newly checked item
        observable.notifyItemRangeChanged(previousPosition, 1, null);
        datePickerAdapter.selectedPosition = position;
        // With position -1 the new selection matches no bound row, so no row ends up checked.
        observable.notifyItemRangeChanged(position, 1, null);
        Function2 callback = datePickerAdapter.onDateSelected;
        if (callback != null) {
            // The date is the one captured at bind time, while the position is the one computed at
            // click time.
            callback.invoke(this.item.fullDate, position);
        }
        return Unit.INSTANCE;
    }
}
