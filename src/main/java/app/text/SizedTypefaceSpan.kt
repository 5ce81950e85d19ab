/*
 * A span that changes font metrics, so it sets the typeface and the size both for drawing and for
 * measuring.
 */
package app.text

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/** Draws the text it spans in the typeface and at the size (in pixels) given. */
class SizedTypefaceSpan(private val typeface: Typeface, private val size: Float) : MetricAffectingSpan() {
    /**
     * Both hooks share apply, so text is drawn at the size it was measured with; otherwise layout
     * would measure with the old size.
     */
    override fun updateDrawState(paint: TextPaint) = apply(paint)

    override fun updateMeasureState(paint: TextPaint) = apply(paint)

    private fun apply(paint: TextPaint) {
        paint.typeface = typeface
        paint.textSize = size
    }
}
