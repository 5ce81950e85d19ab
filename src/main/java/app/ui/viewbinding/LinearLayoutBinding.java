/*
 * Binds an existing tree whose root is a LinearLayout holding a fragment container
 * (container_main) and a shadow ImageView (widget_container_shadow). bind requires both by id, in
 * that order, and throws NullPointerException naming the first missing one. The root fills both
 * rootLayout and contentLayout.
 */
package app.ui.viewbinding;

import com.allevan.lorroren.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class LinearLayoutBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final LinearLayout contentLayout;
    public final ImageView imageView;

    public LinearLayoutBinding(LinearLayout rootLayout, LinearLayout contentLayout, ImageView imageView) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LinearLayoutBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            id = R.id.container_main;
            // Checked first, so container_main is the id named when both views are missing.
            FragmentContainerView containerMain = (FragmentContainerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (containerMain == null) {
                break missingId;
            }

            // The cast comes before the shadow lookup, so a root that is not a LinearLayout throws
            // ClassCastException even if the shadow is also missing.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.widget_container_shadow;
            ImageView widgetContainerShadow = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (widgetContainerShadow == null) {
                break missingId;
            }

            return new LinearLayoutBinding(contentLayout, contentLayout, widgetContainerShadow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
