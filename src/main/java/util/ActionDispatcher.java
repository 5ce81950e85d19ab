/*
 * Sets a text view's typeface from a list of font family names.
 */
package util;

import android.graphics.Typeface;
import android.widget.TextView;

import java.util.List;

/**
 * Applies a text style of the theme to a view.
 */
public final class ActionDispatcher {
    /** The view takes the style's first font; a style without fonts leaves the view as it is. */
    public static void applyTextStyle(TextView view, List<String> fonts) {
        if (!fonts.isEmpty()) {
            // Only the first name is used, in the normal style; the rest of the list is ignored.
            view.setTypeface(Typeface.create(fonts.get(0), Typeface.NORMAL));
        }
    }
}
