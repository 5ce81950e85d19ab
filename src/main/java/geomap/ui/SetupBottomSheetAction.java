/*
 * Styles and configures the map screen's bottom sheet. It tints the header background and swipe
 * indicator from the theme, then takes the BottomSheetBehavior of the header's content layout and
 * stores it in the fragment. It sets the behavior up as hideable, with a peek height of a quarter
 * of the display height, not fitted to its contents, half-expanded at 0.65, and with the
 * fragment's callback attached, then hides the sheet. SheetStateRunnable reads the behavior stored
 * here and throws while that field is still null.
 */
package geomap.ui;

import android.content.res.ColorStateList;
import android.content.res.Resources;

import di.AppComponent;
import scope.ComponentContext;
import app.lorroren.ColorResolver;
import app.mapscreen.MapScreenBinding;
import app.theme.GeoMapTheme;
import app.ui.viewbinding.LinearLayoutBinding;
import com.allevan.lorroren.color.ColorNode;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * A coroutine used to setup the bottom sheet.
 */

@DebugMetadata(
        c = "com.allevan.maps.geomap.ui.GeoMapFragment$setupBottomSheet$1",
        f = "GeoMapFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SetupBottomSheetAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final GeoMapFragment fragment;


    public SetupBottomSheetAction(GeoMapFragment fragment, Continuation continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SetupBottomSheetAction) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return (Continuation) (new SetupBottomSheetAction(this.fragment, continuation));
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        GeoMapFragment fragment = this.fragment;
        MapScreenBinding binding = fragment.getViewBinding();

        GeoMapTheme.BottomSheetColors colorScheme = GeoMapTheme.bottomSheet;

        LinearLayoutBinding header = binding.header;
        header.contentLayout.setBackgroundTintList(ColorStateList.valueOf(colorScheme.background()));
        ColorNode colorNode = colorScheme.swipeIndicator;
        colorNode.getClass();
        ComponentContext container = AppComponent.container();

        // The indicator color is looked up under the "swipeIndicator" path of the theme node, with
        // the default neutral base as the fallback value.
        ArrayList list = colorNode.buildPath("swipeIndicator");

        ColorNode.Companion companion = ColorNode.Companion;
        companion.getClass();
        int color = ColorResolver.resolveColor(container, list, ColorNode.Companion.defaultColors().neutral.base);
        header.imageView.setColorFilter(color);
        // BottomSheetBehavior.from throws IllegalArgumentException if the view is not a
        // CoordinatorLayout child carrying a BottomSheetBehavior.
        BottomSheetBehavior from = BottomSheetBehavior.from(header.contentLayout);

        // The behavior is stored on the fragment first; each step below re-reads that field and
        // throws if it is null.
        fragment.bottomSheetBehavior = from;

        if (from == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
            throw null;
        } else {
            // The sheet must be hideable for the final hide to take effect.
            from.setHideable(true);
            // Uses the whole display's height from system resources, not the window's, and the
            // cast truncates. For example, 2400 px gives a 600 px peek, and 2401 px gives 600 as
            // well (600.25 truncated).
            int height = (int) (Resources.getSystem().getDisplayMetrics().heightPixels * 0.25);
            BottomSheetBehavior behaviorForHeight = fragment.bottomSheetBehavior;

            if (behaviorForHeight == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
                throw null;
            } else {
                behaviorForHeight.setPeekHeight(height);
                BottomSheetBehavior behaviorForFlag = fragment.bottomSheetBehavior;

                if (behaviorForFlag == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
                    throw null;
                } else {
                    // With fitToContents off, the sheet has a separate half-expanded state, which
                    // the ratio below places at 65% of the parent's height.
                    behaviorForFlag.setFitToContents(false);
                    BottomSheetBehavior behaviorForRatio = fragment.bottomSheetBehavior;

                    if (behaviorForRatio == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
                        throw null;
                    } else {
                        behaviorForRatio.setHalfExpandedRatio(0.65F);
                        BottomSheetBehavior behaviorForCallback = fragment.bottomSheetBehavior;

                        if (behaviorForCallback == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
                            throw null;
                        } else {
                            BottomSheetBehavior.BottomSheetCallback callback = fragment.bottomSheetCallback;

                            // The fragment's callback is added before the state change below, so
                            // it is already registered when the sheet is hidden.
                            behaviorForCallback.addBottomSheetCallback(callback);

                            BottomSheetBehavior behaviorForState = fragment.bottomSheetBehavior;

                            if (behaviorForState == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
                                throw null;
                            } else {
                                // State 5 is BottomSheetBehavior.STATE_HIDDEN, so the sheet starts
                                // out of view until something changes its state.
                                behaviorForState.setState(5);
                                return Unit.INSTANCE;
                            }
                        }
                    }
                }
            }
        }
    }
}
