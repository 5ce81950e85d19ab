package filterselector;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import app.badges3.BadgesFragment;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.allevan.event.scheduleItem.ui.datepicker.DatePickerButton;

import properties.StateProperty;

import kotlin.Unit;

import layout.MeasuredItem;

/**
 * A one-argument callback whose type chooses the action and whose receiver is cast for that
 * action; a receiver of the wrong kind throws a ClassCastException.
 */
public final class ClickLayoutCallback implements Function1 {

    public final int type;
    public final Object receiver;

    public ClickLayoutCallback(Object obj, int i) {
        this.type = i;
        this.receiver = obj;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (type) {
            case 0: {
                View view = (View) p0;
                FilterViewData.OptionItemViewData data = (FilterViewData.OptionItemViewData) this.receiver;
                Intrinsics.checkNotNullParameter(data, "$data");
                Intrinsics.checkNotNullParameter(view, "it");
                // The tap runs the option's own handler; this row does not change its checked
                // state itself.
                data.onTap.create();
                return Unit.INSTANCE;
            }
            case 1: {
                MeasuredItem.Placement placement = (MeasuredItem.Placement) p0;
                MeasuredItem placeable = (MeasuredItem) this.receiver;
                Intrinsics.checkNotNullParameter(placeable, "$placeable");
                Intrinsics.checkNotNullParameter(placement, "$this$layout");
                // The single placeable is placed at the origin, at offset (0, 0).
                MeasuredItem.Placement.placeAt(placement, placeable, 0, 0);
                return Unit.INSTANCE;
            }
            case 2: {
                View view = (View) p0;
                // Read only for its side effect of loading the button class; the value is unused.
                int[] checkedState2 = DatePickerButton.CHECKED_STATE;
                DatePickerButton button = (DatePickerButton) this.receiver;
                Intrinsics.checkNotNullParameter(button, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                // Clicks are forwarded so that the button's own click listeners run.
                button.performClick();
                return Unit.INSTANCE;
            }
            default: {
                View view = (View) p0;
                StateProperty<Object>[] properties = BadgesFragment.delegatedProperties;
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.receiver;
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$badgeDetailDialog");
                Intrinsics.checkNotNullParameter(view, "it");
                bottomSheetDialog.dismiss();
                return Unit.INSTANCE;
            }
        }
    }
}
