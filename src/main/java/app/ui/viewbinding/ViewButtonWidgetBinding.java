/*
 * Binds the view_button_widget layout, whose single button inflate adds straight into the given
 * parent. bind looks that button up among the root's children by buttonWidgetButton and wraps root
 * and button together.
 */
package app.ui.viewbinding;

import com.allevan.lorroren.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

/**
 * The binding AGP generates for layout view_button_widget (a merge layout, added to its parent).
 */
public final class ViewButtonWidgetBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final MaterialButton button;

    private ViewButtonWidgetBinding(@NonNull View rootView, @NonNull MaterialButton button) {
        this.rootView = rootView;
        this.button = button;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewButtonWidgetBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The layout attaches to parent, so parent is both the root of the binding and the view
        // bind searches.
        inflater.inflate(R.layout.view_button_widget, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewButtonWidgetBinding bind(@NonNull View rootView) {
        // id is set before the lookup, so the code after the labelled block can name the id that
        // was not found.
        int id;
        missingId:
        {
            id = R.id.buttonWidgetButton;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            return new ViewButtonWidgetBinding(rootView, button);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // With only one lookup, the message always names buttonWidgetButton.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
