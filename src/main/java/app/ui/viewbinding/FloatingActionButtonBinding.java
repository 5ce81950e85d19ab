/*
 * Binding for a layout merged straight into a given parent. inflate attaches
 * view_floating_action_button to parent, finds the FloatingActionButton among parent's children,
 * and uses parent itself as the root. A null parent or a missing button throws
 * NullPointerException.
 */
package app.ui.viewbinding;

import com.allevan.lorroren.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FloatingActionButtonBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final FloatingActionButton floatingButton;

    public FloatingActionButtonBinding(
            @NonNull View rootView,
            @NonNull FloatingActionButton floatingButton
    ) {
        this.rootView = rootView;
        this.floatingButton = floatingButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FloatingActionButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, so the lookup below must search parent; the
        // returned view is not needed.
        inflater.inflate(R.layout.view_floating_action_button, parent);
        int id;
        missingId:
        {
            id = R.id.floating_button;
            // looks the view up among the children of the parent
            FloatingActionButton floatingButton = (FloatingActionButton) androidx.viewbinding.ViewBindings.findChildViewById(parent, id);
            if (floatingButton == null) {
                break missingId;
            }

            // parent becomes rootView, so getRoot returns the caller's container rather than a
            // view from the layout.
            return new FloatingActionButtonBinding(parent, floatingButton);
        }
        // Resources are read from parent, since no separate layout root is kept.
        String missingId = parent.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
