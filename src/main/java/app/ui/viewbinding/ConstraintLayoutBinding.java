package app.ui.viewbinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a root constraint layout and one image view. The root returned by getRoot is the layout
 * passed in, not looked up.
 */
public final class ConstraintLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView imageView;

    public ConstraintLayoutBinding(ConstraintLayout rootLayout, ImageView imageView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
