/*
 * Toggles the app bar shadow on the location detail screen as its content scrolls. It swaps
 * between the fragment's add-shadow and remove-shadow StateListAnimators and records the result in
 * the fragment's shadowVisible flag.
 */
package app.location.detail;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import android.animation.StateListAnimator;
import android.view.View;

import app.mapscreen.LocationDetailBinding;

public final class ShadowScrollListener implements View.OnScrollChangeListener {
    public final LocationDetailBinding binding;
    public final LocationDetailFragment fragment;

    public ShadowScrollListener(LocationDetailBinding binding, LocationDetailFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        KProperty<?>[] delegatedProperties = LocationDetailFragment.delegatedProperties;
        LocationDetailBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(binding, "$this_with");
        LocationDetailFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        View appBar = binding.appBar;
        // The app bar shows a shadow only while the content is scrolled away from the top.
        if (scrollY == 0) {
            // At the top, the remove animator is set on every event, whatever the flag says.
            StateListAnimator stateListAnimator = fragment.animationRemoveShadow;
            if (stateListAnimator != null) {
                appBar.setStateListAnimator(stateListAnimator);
                fragment.shadowVisible = false;
                return;
            }
            // An unset animator field raises UninitializedPropertyAccessException, so the fragment
            // must assign both animators before scrolling starts.
            Intrinsics.throwUninitializedPropertyAccessException("animationRemoveShadow");
            throw null;
        } else if (!fragment.shadowVisible) {
            StateListAnimator stateListAnimator2 = fragment.animationAddShadow;
            if (stateListAnimator2 != null) {
                appBar.setStateListAnimator(stateListAnimator2);
                fragment.shadowVisible = true;
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("animationAddShadow");
            throw null;
        }
    }
}
