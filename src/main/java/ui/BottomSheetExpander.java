/*
 * Expands a Material bottom sheet dialog fully as soon as it is shown and skips the collapsed
 * state.
 */
package ui;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetExpander implements DialogInterface.OnShowListener {
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        BottomSheetContainerFragment.Companion companion = BottomSheetContainerFragment.Companion;
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        // The dialog must be a BottomSheetDialog or the cast throws; if the sheet view is missing,
        // nothing changes.
        FrameLayout frameLayout = (FrameLayout) ((com.google.android.material.bottomsheet.BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet);
        if (frameLayout != null) {
            BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(frameLayout);
            Intrinsics.checkNotNullExpressionValue(bottomSheetBehavior, "from(...)");
            // 3 is BottomSheetBehavior.STATE_EXPANDED.
            bottomSheetBehavior.setState(3);
            // With this set, dragging the expanded sheet down hides it instead of stopping at the
            // peek height.
            bottomSheetBehavior.setSkipCollapsed(true);
        }
    }
}
