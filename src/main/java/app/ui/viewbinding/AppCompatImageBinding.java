/*
 * A view binding that holds a root view and one AppCompatImageView. getRoot returns the root
 * exactly as passed, and callers construct it with views they have already found.
 */
package app.ui.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class AppCompatImageBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final View rootView;

    public AppCompatImageBinding(@NonNull View rootView, @NonNull AppCompatImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
