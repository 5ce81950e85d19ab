package datepicker;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.schedule.datepicker.DatePickerViewData;

import kotlin.Unit;

/**
 * Click handler for one date button: moves the checked mark to the tapped item and reports the
 * date with its position.
 */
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
        RecyclerView.Adapter bindingAdapter = viewHolder.s;
        // Stays -1 if the holder is detached or its bound adapter is no longer the one attached to
        // the RecyclerView.
        int position = -1;
        if (bindingAdapter != null) {
            RecyclerView recyclerView = viewHolder.r;
            if (recyclerView != null) {
                RecyclerView.Adapter attachedAdapter = recyclerView.getAdapter();
                if (attachedAdapter != null) {
                    int adapterPosition = viewHolder.r.I(viewHolder);
                    if (adapterPosition != -1 && viewHolder.s == attachedAdapter) {
                        position = adapterPosition;
                    }
                }
            }
        }
        // The previous position is read before the new one is stored, so both rows get redrawn.
        int previousPosition = datePickerAdapter.selectedPosition;
        RecyclerView.f_2 observable = datePickerAdapter.a;
        // Redraw the previously checked and the newly checked item
        observable.d(null, previousPosition, 1);
        datePickerAdapter.selectedPosition = position;
        // If position is -1 this notifies a change at -1 and the selection becomes -1, clearing
        // the checked item.
        observable.d(null, position, 1);
        Function2 callback = datePickerAdapter.onDateSelected;
        if (callback != null) {
            callback.invoke(this.item.fullDate, position);
        }
        return Unit.INSTANCE;
    }
}
