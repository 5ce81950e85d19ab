/*
 * Animation update listener whose action depends on kind. kind 0 redraws an AnimatedDrawable on
 * each frame, and any other kind applies the animated value as a uniform scale to the View held by
 * a g_2 target.
 */
package app.view;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;

import i4.g_2;
import i4.p_2;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {

    public final int kind;
    public final Object target;

    public AnimatorUpdateHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        switch (kind) {
            case 0: {
                // For kind 0 the target must be an AnimatedDrawable, or the cast throws.
                Drawable drawable = (AnimatedDrawable) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawable, "this$0");
                drawable.invalidateSelf();
                return;
            }
            default: {
                p_2 host = (g_2) this.target;
                host.getClass();
                // The animator must produce Float values, as ValueAnimator.ofFloat does. A value
                // of 0.5 halves the view on both axes.
                float scale = (Float) it.getAnimatedValue();
                View view = host.d;
                view.setScaleX(scale);
                view.setScaleY(scale);
                return;
            }
        }
    }
}
