/*
 * Draws a small tinted rectangle as an image sized from the given width and height. The drawing is
 * skipped when neither input changed, and DotIndicatorContent is registered to redraw it on
 * recomposition.
 */
package app.schedule.compose;

import app.runtime.Composer;
import app.runtime.ComposerImpl;
import app.runtime.RecomposeScopeImpl;

import app.theme.ImagePainters;

import app.list.PaddedLayoutMeasure;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;

import androidx.compose.foundation.layout.c_2;

import app.colorutil.ColorConversions;

import app.graphics.Colors;

import app.layout.ContentScale;

import app.unit.Density;

import app.uicompose.CompositionLocals;

import app.foundation.ImageComposables;

public final class DotIndicatorKt {
    public static final void DrawDot(Integer num, Integer num2, Composer composer, int i) {
        int i2;
        ComposerImpl composerImpl = composer.startRestartGroup(-1959005760);
        // Bits 1 to 3 carry num's state: when the caller left them 0, the composer is asked and 4
        // (changed) or 2 (unchanged) is stored; bits 4 to 6 do the same for num2 with 32 or 16.
        if ((i & 14) == 0) {
            i2 = (composerImpl.changed(num) ? 4 : 2) | i;
        } else{
            i2=i;
        }
        if ((i & 112) == 0) {
            i2 |= composerImpl.changed(num2) ? 32 : 16;
        }
        // Mask 91 keeps bit 0 and the changed and unchanged bits of both slots, so the result
        // equals 18 only when both report unchanged and bit 0 is clear: flags 2|16 skip, while
        // 4|16 give 16 and redraw.
        if ((i2 & 91) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else{
            long j2 = Colors.DEFAULT;
            composerImpl.startReplaceableGroup(363453053);
            Density density = (Density)composerImpl.consume(CompositionLocals.localDensity);
            ShapeDrawable shapeDrawable = new ShapeDrawable(new RectShape());
            shapeDrawable.setIntrinsicHeight(density.roundToPx(1));
            shapeDrawable.setIntrinsicWidth(density.roundToPx(1));
            shapeDrawable.setTint(ColorConversions.toArgb(j2));
            composerImpl.end(false);
            // A null width or height falls back to 0.
            ImageComposables.image(ImagePainters.rememberDrawablePainter(shapeDrawable, null, composerImpl, 2), null , androidx.compose.foundation.layout.d_2.d(c_2.e(androidx.compose.ui.layout.a_2.a(new PaddedLayoutMeasure(16)), (num != null ? num.intValue() : 0), (num2 != null ? num2.intValue() : 0), 5), 50), null, ContentScale.Companion.DEFAULT , 0.0f , null, composerImpl, 24632, 104);
        }
        RecomposeScopeImpl scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new DotIndicatorContent(i, num, num2);
        }
    }
}
