/*
 * Static Java entry points that only forward: localize goes straight to the localization object's
 * localize, and findChildView goes to ViewBindings.findChildViewById, with no checks added.
 */
package app.localization;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import app.translation.TextTranslator;

/**
 * The view lookup the inlined view bindings call (the view with the id among the root's children,
 * or null when the layout has none) and the localized text of a key.
 */
public final class LocalizedStrings {
    public static String localize(TextTranslator translator, String key) {
        return localization.LocalizedStrings.INSTANCE.localize(translator, key);
    }

    public static <T extends View> T findChildView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
