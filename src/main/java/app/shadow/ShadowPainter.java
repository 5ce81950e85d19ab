/*
 * Holds paints and colour values for drawing a shadow in a base colour. setBaseColor derives three
 * colours with alphas 68, 20 and 0 and puts the first on keyPaint. The static stop arrays have the
 * same lengths as the colour arrays.
 */
package app.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowPainter {

    public static final float[] threeStops = { 0.0f, 0.5f, 1.0f };

    public static final int[] threeColors = new int[3];

    public static final float[] fourStops = { 0.0f, 0.0f, 0.5f, 1.0f };

    public static final int[] fourColors = new int[4];

    public final Path shadowPath = new Path();

    public final Paint keyPaint;

    public final Paint fillPaint;

    public final Paint clearPaint;

    public final Paint fillPaintCopy;

    public int ambientAlpha;

    public int spotAlpha;

    public int keyAlpha;

    public ShadowPainter() {
        this.keyPaint = new Paint();
        // setBaseColor must run after keyPaint is created, because it sets keyPaint's colour. With
        // black, keyAlpha becomes 0x44000000 (alpha 68 is 0x44).
        this.setBaseColor(Color.BLACK);
        this.clearPaint = new Paint();
        this.clearPaint.setColor(Color.TRANSPARENT);
        this.fillPaint = new Paint(4);
        this.fillPaint.setStyle(Paint.Style.FILL);
        // This copy is made after fillPaint's style is set, so it starts with FILL style and the
        // same flag.
        this.fillPaintCopy = new Paint(this.fillPaint);
    }

    public final void setBaseColor(final int color) {
        // Each field holds a full ARGB colour: the base colour's RGB with its alpha replaced.
        // Black gives 0x44000000, 0x14000000 and 0x00000000.
        this.keyAlpha = ColorUtils.setAlphaComponent(color, 68);
        this.ambientAlpha = ColorUtils.setAlphaComponent(color, 20);
        this.spotAlpha = ColorUtils.setAlphaComponent(color, 0);
        this.keyPaint.setColor(this.keyAlpha);
    }
}
