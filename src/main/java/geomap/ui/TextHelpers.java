/*
 * Thin wrappers over text APIs added in Android API 28: an upright weight-600 version of a
 * typeface, and a PrecomputedText parameter builder.
 */
package geomap.ui;

import android.graphics.Typeface;
import android.text.TextPaint;

public final class TextHelpers {

    public static Typeface bold(Typeface tf) {
        return Typeface.create(tf, 600, false);
    }

    public static android.text.PrecomputedText.Params.Builder params(TextPaint paint) {
        return new android.text.PrecomputedText.Params.Builder(paint);
    }

}
