/*
 * Binds the launch layout, activity_main, whose root must be a ConstraintLayout. inflate builds
 * the tree without a parent and hands it to bind, which looks up four children by id in a fixed
 * order. bind throws NullPointerException with the resource name when one is missing, or builds
 * the binding from the root and the background image.
 */
package app.ui.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevan.lorroren.R;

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

    /**
     * The launch layout (activity_main), inflated with no parent.
     */
    @NonNull
    public static ConstraintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    @NonNull
    public static ConstraintLayoutBinding bind(@NonNull View rootView) {
        // The guidelines and progress bar are only checked for presence; the error names the first
        // required view that is missing.
        int id;
        // Each failed lookup leaves the labelled block with id still holding that view's id. The
        // block can only end by break or by the return at its end, so the throw below runs only on
        // a missing view.
        missingId: {
            id = R.id.backgroundImageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.firstGuideline;
            // Order decides the message: with both guidelines missing, firstGuideline is the one
            // named.
            if (ViewBindings.<Guideline>findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.launchProgress;
            if (ViewBindings.<ProgressBar>findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.secondGuideline;
            if (ViewBindings.<Guideline>findChildViewById(rootView, id) == null) {
                break missingId;
            }
            // The cast assumes the root is a ConstraintLayout; any other root type throws
            // ClassCastException here even though every child was found.
            return new ConstraintLayoutBinding((ConstraintLayout) rootView, imageView);
        }
        // getResourceName gives the full package:type/entry form, for example
        // com.allevan.lorroren:id/launchProgress.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
