/*
 * Binding that pairs a root view of any type with one MaterialButton. getRoot returns the root
 * argument, and both views are stored exactly as passed.
 */
package app.ui.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class MaterialButtonBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final MaterialButton button;

    public MaterialButtonBinding(@NonNull View rootView, @NonNull MaterialButton button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
