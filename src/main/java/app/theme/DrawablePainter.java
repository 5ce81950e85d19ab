/*
 * Adapts an Android Drawable into a Painter. Intrinsic size and a draw counter live in snapshot
 * state; the drawable's callback, attached in onRemembered, bumps the counter and re-reads the
 * size on each invalidation, and because onDraw reads the counter, the draw runs again after
 * invalidations. Animation frames are posted to the main-looper Handler from ImagePainters, and
 * onForgotten or onAbandoned stop the animation, hide the drawable and detach the callback,
 * undoing onRemembered.
 */
package app.theme;

import app.collections.Intrinsics;

import runtime.EqualityPolicy;
import runtime.MutableIntState;
import runtime.RememberObserver;
import runtime.SnapshotMutableState;

import painting.Painter;

import android.graphics.ColorFilter;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.google.android.gms.internal.measurement.T1_2;

import graphics.Canvas;
import graphics.CanvasBridge;
import graphics.PainterColorFilter;

import drawing.DrawScope;

import geom.Size;

import layout.LayoutDirection;

import lang.Lazy;
import lang.LazyValue;
import lang.UnmatchedBranchException;

import math.Rounding;

import ranges.Ranges;

import app.compose.helpers.ComposeHelpers;

import app.dorlalor.main.MainActivityLambda;

public final class DrawablePainter extends Painter implements RememberObserver {
    /**
     * The painter changes this drawable's bounds, alpha, colour filter and layout direction in
     * place.
     */
    public final Drawable drawable;
    /**
     * Only the write in invalidateDrawable and the read in onDraw matter, not the number itself.
     */
    public final MutableIntState drawCount;
    /**
     * Holds a packed Size, or the unspecified NaN pair when either intrinsic dimension is
     * negative.
     */
    public final SnapshotMutableState intrinsicSize;
    /**
     * Built on the first onRemembered and reused on every later one.
     */
    public final Lazy callback;

    public static final class PainterCallback implements Drawable.Callback {
        public final DrawablePainter painter;

        public PainterCallback(DrawablePainter painter) {
            this.painter = painter;
        }

        @Override
        public final void invalidateDrawable(Drawable d) {
            Intrinsics.checkNotNullParameter(d, "d");
            DrawablePainter drawablePainter = this.painter;
            // Changing the counter marks every draw that read it as stale, so the next frame
            // redraws the drawable.
            drawablePainter.drawCount.setIntValue(drawablePainter.drawCount.getIntValue() + 1);
            LazyValue mainHandler = ImagePainters.mainHandler;
            Drawable drawable = drawablePainter.drawable;
            // Two packed NaN floats: the drawable reports no intrinsic size.
            long size = drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0
                    ? T1_2.a(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()) : 9205357640488583168L;
            // Re-reading on each invalidation lets the painter follow a drawable whose intrinsic
            // size changes, without rebuilding the painter.
            drawablePainter.intrinsicSize.setValue(new Size(size));
        }

        @Override
        public final void scheduleDrawable(Drawable d, Runnable what, long when) {
            Intrinsics.checkNotNullParameter(d, "d");
            Intrinsics.checkNotNullParameter(what, "what");
            ((Handler) ImagePainters.mainHandler.getValue()).postAtTime(what, when);
        }

        @Override
        public final void unscheduleDrawable(Drawable d, Runnable what) {
            Intrinsics.checkNotNullParameter(d, "d");
            Intrinsics.checkNotNullParameter(what, "what");
            ((Handler) ImagePainters.mainHandler.getValue()).removeCallbacks(what);
        }
    }

    public DrawablePainter(Drawable drawable) {
        this.drawable = drawable;
        EqualityPolicy policy = EqualityPolicy.DEFAULT;
        this.drawCount = T1_2.r(0);
        // Two packed NaN floats: the drawable reports no intrinsic size.
        long size = 9205357640488583168L;
        // Both dimensions must be non-negative; a drawable that reports -1 for either, such as a
        // plain colour, gets the unspecified size.
        if (drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0) {
            size = T1_2.a(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        this.intrinsicSize = ComposeHelpers.createState(new Size(size), policy);
        this.callback = new Lazy(new MainActivityLambda(this, 1));
        if (drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0) {
            // These bounds only apply until the first onDraw, which sets them to the draw area.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
    }

    @Override
    public final boolean applyAlpha(float alpha) {
        // Maps alpha from 0..1 to 0..255 and clamps the result: 0.5 becomes 127.5 and rounds to
        // 128, while 1.2 clamps to 255.
        this.drawable.setAlpha(Ranges.coerceIn(Rounding.roundToInt(alpha * 255), 0, 255));
        return true;
    }

    @Override
    public final boolean applyColorFilter(PainterColorFilter painterColorFilter) {
        Drawable drawable = this.drawable;
        ColorFilter colorFilter = null;
        // A null filter clears any filter already set on the drawable.
        if (painterColorFilter != null) {
            colorFilter = painterColorFilter.nativeFilter;
        }
        drawable.setColorFilter(colorFilter);
        return true;
    }

    @Override
    public final void applyLayoutDirection(LayoutDirection layoutDirection) {
        int direction;
        Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
        // Ordinal 0 maps to 0 and ordinal 1 to 1, which are Android's left-to-right and
        // right-to-left layout direction values; any other ordinal throws.
        int ordinal = layoutDirection.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                direction = 1;
            } else {
                throw new UnmatchedBranchException();
            }
        } else {
            direction = 0;
        }
        this.drawable.setLayoutDirection(direction);
    }

    @Override
    public final long getIntrinsicSize() {
        return ((Size) this.intrinsicSize.getValue()).packed;
    }

    @Override
    public final void onDraw(DrawScope drawScope) {
        Intrinsics.checkNotNullParameter(drawScope, "<this>");
        Canvas canvas = drawScope.getDrawContext().getCanvas();
        // Read so that this draw follows invalidations of the drawable.
        this.drawCount.getIntValue();
        // The draw area is rounded to whole pixels, so 100.4 by 50.6 gives bounds of 100 by 51.
        int width = Rounding.roundToInt(Size.width(drawScope.getSize()));
        int height = Rounding.roundToInt(Size.height(drawScope.getSize()));
        this.drawable.setBounds(0, 0, width, height);
        try {
            // The restore in finally returns the canvas to its saved state even if drawing throws.
            canvas.save();
            this.drawable.draw(CanvasBridge.toNative(canvas));
        } finally {
            canvas.restore();
        }
    }

    @Override
    public final void onAbandoned() {
        // An abandoned painter is cleaned up in exactly the same way as a forgotten one.
        onForgotten();
    }

    @Override
    public final void onForgotten() {
        Object obj = this.drawable;
        if (obj instanceof Animatable) {
            ((Animatable) obj).stop();
        }
        this.drawable.setVisible(false, false);
        // Detaching the callback stops invalidations and frame posts from reaching this painter
        // once it leaves composition.
        this.drawable.setCallback(null);
    }

    @Override
    public final void onRemembered() {
        // The callback is attached before the drawable is made visible and started, so frames
        // scheduled while starting reach the main handler.
        this.drawable.setCallback((Drawable.Callback) this.callback.getValue());
        this.drawable.setVisible(true, true);
        Object obj = this.drawable;
        if (obj instanceof Animatable) {
            ((Animatable) obj).start();
        }
    }
}
