/*
 * Binding that pairs a root view of any type with one MaterialTextView. getRoot returns the root
 * argument, and both views are stored as passed.
 */
package app.ui.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class MaterialTextViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final MaterialTextView textView;

    public MaterialTextViewBinding(@NonNull View rootView, @NonNull MaterialTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
