package app.localization;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The view lookup the inlined view bindings call: the view with the id among the root's children,
 * or null when the layout has none.
 */
public final class LocalizedStrings {
    public static <T extends View> T findChildView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
