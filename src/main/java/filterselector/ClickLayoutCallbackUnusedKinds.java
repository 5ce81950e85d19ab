/*
 * Static dispatcher that runs one of three callbacks picked by type. Type 1 places a measured
 * item, type 2 forwards a view's click to a date picker button, and every other type dismisses a
 * badge detail bottom sheet. Each case casts p0 to the value it expects, checks its arguments are
 * non-null, and returns Unit.INSTANCE.
 */
package filterselector;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.badges3.BadgesFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.allevan.event.scheduleItem.ui.datepicker.DatePickerButton;

import properties.StateProperty;

import layout.MeasuredItem;

// The kinds R8 merged into ClickLayoutCallback whose owners are not in the build: a layout's single
// placeable (layout.MeasuredItem), a date picker button's forwarded click (DatePickerButton's
// CHECKED_STATE is its own) and the badges screen's detail dismissal (app.badges3.BadgesFragment,
// properties.StateProperty); moved here, out of the build, until they come in. ClickLayoutCallback
// keeps kind 0, a filter option row's tap.
final class ClickLayoutCallbackUnusedKinds {
    static Object invoke(int type, Object receiver, Object p0) {
        switch (type) {
            case 1: {
                // A p0 of another type throws ClassCastException here, before the null checks run.
                MeasuredItem.Placement placement = (MeasuredItem.Placement) p0;
                MeasuredItem placeable = (MeasuredItem) this.receiver;
                Intrinsics.checkNotNullParameter(placeable, "$placeable");
                Intrinsics.checkNotNullParameter(placement, "$this$layout");
                // The single placeable is placed at the origin, at offset (0, 0).
                MeasuredItem.Placement.placeAt(placement, placeable, 0, 0);
                return Unit.INSTANCE;
            }
            case 2: {
                // The view is only checked for null; the button's own click is what runs.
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
            // Type 0 and every type above 2 land here, so an unknown type dismisses the dialog
            // rather than failing.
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
