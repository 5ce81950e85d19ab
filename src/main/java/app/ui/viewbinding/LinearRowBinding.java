/*
 * Binding that pairs a root view of any type with one LinearLayout. getRoot returns the root
 * argument, and both views are stored as passed.
 */
package app.ui.viewbinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final View rootView;

    public LinearRowBinding(@NonNull View rootView, @NonNull LinearLayout linearLayout) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
