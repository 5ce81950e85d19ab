/*
 * Sets the fragment's bottom sheet to collapsed or hidden, according to the expanded flag, but
 * only while the fragment's lifecycle is at least CREATED.
 */
package geomap.ui;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class SheetStateRunnable implements Runnable {

    public final boolean expanded;

    public final GeoMapFragment owner;


    public SheetStateRunnable(GeoMapFragment owner, boolean expanded) {
        this.owner = owner;
        this.expanded = expanded;
    }

    @Override
    public final void run() {
        KProperty<Object>[] properties = GeoMapFragment.delegatedProperties;
        GeoMapFragment fragment = this.owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Skips the change once the fragment is DESTROYED, or while it is still INITIALIZED, since
        // both rank below CREATED.
        if (fragment.getLifecycle().getCurrentState().compareTo(Lifecycle.State.CREATED) >= 0) {
            // 4 collapses the sheet, 5 hides it
            int state = this.expanded ? 4 : 5;
            BottomSheetBehavior<View> bottomSheetBehavior = fragment.bottomSheetBehavior;
            // bottomSheetBehavior is assigned by SetupBottomSheetAction; running before then
            // throws.
            if (bottomSheetBehavior == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
                throw null;
            } else {
                bottomSheetBehavior.setState(state);
            }
        }
    }

}
