/*
 * Base class for drawable content that subclasses render in onDraw. draw caches the last alpha,
 * color filter and layout direction so that repeated draws with the same values do no extra work.
 * A subclass may apply alpha or a filter itself. If it declines, draw falls back to an offscreen
 * layer drawn with a shared Paint. The drawing area is shrunk to the requested size around onDraw
 * and always restored afterwards.
 */
package app.graphics.painter;

import app.bounds.Rects;

import kotlin.jvm.internal.Intrinsics;

import app.drawscope.DrawScope;

import app.geometry.Rect;

import app.geometry.Size;

import app.graphics.Canvas;

import app.graphics.ColorFilter;

import app.graphics.Paint;

import app.graphics.PaintFactory;

import app.unit.LayoutDirection;

import com.google.android.gms.internal.measurement.T1_2;

public abstract class Painter {

    public LayoutDirection layoutDirection;
    public float alpha;
    public Paint painter;
    public ColorFilter colorFilter;
    /**
     * Set when the latest alpha or filter change was declined by the subclass and needs an
     * offscreen layer. The last change to either value decides it.
     */
    public boolean usesLayer;

    public Painter() {
        // These starting values match the defaults, so a first draw at full opacity in
        // left-to-right layout triggers no change.
        this.alpha = 1.0f;
        this.layoutDirection = LayoutDirection.Ltr;
    }

    public abstract long getIntrinsicSize();

    public abstract void onDraw(DrawScope scope);

    /**
     * Returning true means the subclass applies the alpha itself. The default false sends the
     * change to the layer path.
     */
    public boolean applyAlpha(float alpha) {
        return false;
    }

    public boolean applyColorFilter(ColorFilter colorFilter) {
        return false;
    }

    public void onLayoutDirectionChanged(LayoutDirection layoutDirection) {
    }

    public final void draw(DrawScope scope, long size, float alpha, ColorFilter colorFilter) {
        if (this.alpha != alpha) {
            if (!applyAlpha(alpha)) {
                // Full opacity needs no layer. The existing paint's alpha is still reset so that a
                // later reuse of that paint starts from the right value.
                if (alpha == 1.0f) {
                    Paint paint = this.painter;
                    if (paint != null) {
                        paint.setAlpha(alpha);
                    }
                    this.usesLayer = false;
                } else {
                    // One Paint is created lazily and then reused for both alpha and filter.
                    final Paint paint = this.painter != null ? painter : PaintFactory.create();
                    this.painter = paint;
                    paint.setAlpha(alpha);
                    this.usesLayer = true;
                }
            }
            this.alpha = alpha;
        }
        if (!Intrinsics.areEqual(this.colorFilter, colorFilter)) {
            if (!applyColorFilter(colorFilter)) {
                if (colorFilter == null) {
                    final Paint paint = this.painter;
                    if (paint != null) {
                        paint.setColorFilter(null);
                    }
                    this.usesLayer = false;
                } else {
                    final Paint paint = this.painter != null ? painter : PaintFactory.create();
                    this.painter = paint;
                    paint.setColorFilter(colorFilter);
                    this.usesLayer = true;
                }
            }
            this.colorFilter = colorFilter;
        }
        final LayoutDirection layoutDirection = scope.getLayoutDirection();
        if (this.layoutDirection != layoutDirection) {
            onLayoutDirectionChanged(layoutDirection);
            this.layoutDirection = layoutDirection;
        }

        // Shrink the drawing area to the requested size, and restore it afterwards.
        final float right = Size.getWidth(scope.getSize()) - Size.getWidth(size);
        final float bottom = Size.getHeight(scope.getSize()) - Size.getHeight(size);
        scope.getDrawContext().transform.inset(0.0f, 0.0f, right, bottom);
        // Nothing is drawn at zero or negative alpha, but the inset is still undone at the end of
        // the method.
        if (alpha > 0.0f) {
            try {
                if (Size.getWidth(size) > 0.0f && Size.getHeight(size) > 0.0f) {
                    if (this.usesLayer) {
                        // The layer covers exactly the requested area, starting at the origin.
                        final Rect bounds = Rects.of(0L, T1_2.a(Size.getWidth(size), Size.getHeight(size)));

                        final Canvas canvas = scope.getDrawContext().getCanvas();
                        Paint paint = this.painter;
                        if (paint == null) {
                            paint = PaintFactory.create();
                            this.painter = paint;
                        }
                        try {
                            canvas.saveLayer(bounds, paint);
                            onDraw(scope);
                        } finally {
                            // restore pairs with saveLayer even when onDraw throws, so the
                            // canvas's save stack stays balanced.
                            canvas.restore();
                        }
                    } else {
                        onDraw(scope);
                    }
                }
            } catch (final Throwable t) {
                // The inset is undone before rethrowing so that a failing onDraw does not leave
                // the transform shrunk. The normal path undoes it below.
                scope.getDrawContext().transform.inset(-0.0f, -0.0f, -right, -bottom);
                throw t;
            }
        }


        scope.getDrawContext().transform.inset(-0.0f, -0.0f, -right, -bottom);
    }
}
