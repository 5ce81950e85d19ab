/*
 * Builds divider settings from one colour: a GradientDrawable 1 pixel wide and ViewUtils.dpToPx(1)
 * tall, filled with that colour, with useInset fixed to true.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;

public final class ColorDividerInfo extends DividerDecoration.DividerInfo {

    public ColorDividerInfo(int color, boolean drawLast, Integer inset) {
        super(createDrawable(color), drawLast, true, inset);
    }

    private static GradientDrawable createDrawable(int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setSize(1, ViewUtils.dpToPx(1));
        gradientDrawable.setColor(ColorStateList.valueOf(color));
        return gradientDrawable;
    }
}
