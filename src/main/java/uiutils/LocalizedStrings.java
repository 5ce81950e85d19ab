/*
 * Static helpers that pass straight through to strings.LocalizedStrings for translations and to
 * ViewBindings for finding views.
 */
package uiutils;

import android.view.View;

import app.translation.TextTranslator;

/**
 * The widgets' view helpers: a text looked up by its localization key, and a view of a binding
 * found by its id.
 */
public final class LocalizedStrings {
    /**
     * Cannot be instantiated; only the static helpers are used.
     */
    private LocalizedStrings() {
    }

    /** The translation of the key; a key without a translation shows as itself. */
    public static String localize(TextTranslator translator, String key) {
        return strings.LocalizedStrings.get(translator, key);
    }

    /** The view of the id under the root, or null when the layout has none. */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        // T is whatever type the caller assigns the result to, so a view of another type fails
        // with a ClassCastException at the caller.
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
