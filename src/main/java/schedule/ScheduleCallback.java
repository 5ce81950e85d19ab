/*
 * Turns a back press on the map screen into a step down for its bottom sheet. Each instance holds
 * a receiver and a case id. invoke casts its argument to an OnBackPressedCallback and the receiver
 * to a GeoMapFragment. An expanded sheet collapses, and a collapsed or half-expanded sheet hides.
 * In any other state the press is passed to the activity. Each call returns Unit.
 */
package schedule;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import geomap.ui.GeoMapFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Callback object that picks its behaviour by case id; the receiver's type depends on that case.
 * Case 2 is the map's back press over its bottom sheet; the other cases wait in
 * ScheduleCallbackUnusedKinds.
 */
public final class ScheduleCallback implements Function1 {
    public final int caseId;
    public final Object receiver;

    public ScheduleCallback(Object obj, int i) {
        this.caseId = i;
        this.receiver = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.receiver;
        switch (this.caseId) {
            // default shares the body of case 2, so any case id runs this code.
            default:
            case 2:
                OnBackPressedCallback addCallback = (OnBackPressedCallback) obj;
                KProperty<Object>[] mapProperties = GeoMapFragment.delegatedProperties;
                GeoMapFragment mapFragment = (GeoMapFragment) obj2;
                // Both checks throw NullPointerException on a null receiver or argument before the
                // sheet is read.
                Intrinsics.checkNotNullParameter(mapFragment, "this$0");
                Intrinsics.checkNotNullParameter(addCallback, "$this$addCallback");
                BottomSheetBehavior bottomSheetBehavior = mapFragment.bottomSheetBehavior;
                // An unset bottomSheetBehavior throws instead of being used, so this needs the
                // fragment to have set it first.
                if (bottomSheetBehavior == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
                    throw null;
                }
                // Per BottomSheetBehavior's states, 3 (expanded) goes to 4 (collapsed); 4 or 6
                // (half expanded) goes to 5 (hidden); hidden, dragging or settling passes the
                // press on.
                int i = bottomSheetBehavior.getState();
                if (i != 3) {
                    if (i != 4 && i != 6) {
                        // Disabled before forwarding, since the activity's back dispatch would
                        // otherwise reach this same enabled callback again. Nothing here
                        // re-enables it.
                        addCallback.setEnabled(false);
                        FragmentActivity activity = mapFragment.getActivity();
                        if (activity != null) {
                            activity.onBackPressed();
                        }
                    } else {
                        if (bottomSheetBehavior == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
                            throw null;
                        }
                        bottomSheetBehavior.setState(5);
                    }
                } else {
                    if (bottomSheetBehavior == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
                        throw null;
                    }
                    bottomSheetBehavior.setState(4);
                }
                return unit;
        }
    }
}
