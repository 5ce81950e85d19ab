/*
 * Unit conversions between dp, sp and pixels, plus helpers that play animator resources on views,
 * choose touch-feedback animations from motion events and set outline shadow colours on newer API
 * levels. The conversions read Resources.getSystem() display metrics, so they follow the device
 * display rather than any per-context configuration.
 */
package app.ui.binding;

import com.allevan.lorroren.R;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import scope.ComponentContext;
import app.device.DeviceInfo;
import di.AppComponent;
import registry.FactoryDefinition;

import com.google.android.gms.internal.measurement.e0_2;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ViewUtils {
    public static final int dpToPx(Number number) {
        // The cast truncates toward zero: 10 dp at density 2.625 gives 26.25 and returns 26.
        return (int) (number.floatValue() * Resources.getSystem().getDisplayMetrics().density);
    }

    /** dpToPx without the truncation. */
    public static final float dpToPxFloat(Number number) {
        return number.floatValue() * Resources.getSystem().getDisplayMetrics().density;
    }

    public static final void startAnimator(View view, View target, int animatorRes) {
        Animator animator;
        AnimatorSet animatorSet;
        Context context = view.getContext();
        if (context != null) {
            // Only AnimatorSet resources are started; any other animator is loaded and dropped,
            // and a null context does nothing.
            animator = AnimatorInflater.loadAnimator(context, animatorRes);
            if (animator instanceof AnimatorSet) {
                animatorSet = (AnimatorSet) animator;
            } else {
                animatorSet = null;
            }
            if (animatorSet != null) {
                animatorSet.setTarget(target);
                animatorSet.start();
            }
        }
    }

    public static final void animateTouchFeedback(View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        int action = motionEvent.getAction();
        // Action 0 is ACTION_DOWN and plays touch-down; 1 (ACTION_UP) or 3 (ACTION_CANCEL) plays
        // touch-up; any other action, such as a move, plays nothing.
        if (action != 0) {
            if (action == 1 || action == 3) {
                startAnimator(view, view, R.animator.animation_touch_up);
                return;
            }
            return;
        }
        startAnimator(view, view, R.animator.animation_touch_down);
    }

    public static final float pxToDp(Integer num) {
        // Inverse of dpToPxFloat: 26 px at density 2.0 gives 13.0.
        return num.floatValue() / Resources.getSystem().getDisplayMetrics().density;
    }

    @SuppressLint("NewApi")
    public static final void setShadowColor(View view, int color) {
        ComponentContext componentContext = AppComponent.getComponentContext();
        Object[] args = new Object[0];
        Unit unit = Unit.INSTANCE;
        // Outline shadow colours exist from API 28 on
        if (((DeviceInfo) e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(DeviceInfo.class), unit, new FactoryDefinition(Arrays.copyOf(args, 0))))).sdkVersion() >= 28) {
            // OR-ing with 0xFF000000 forces full alpha and keeps the RGB bits, so 0x00336699
            // becomes 0xFF336699.
            int opaqueColor = Color.BLACK | color;
            view.setOutlineSpotShadowColor(opaqueColor);
            view.setOutlineAmbientShadowColor(opaqueColor);
        }
    }

    public static final float spToPx(Number number) {
        // scaledDensity includes the user's font-size setting, so sp values grow with it.
        return number.floatValue() * Resources.getSystem().getDisplayMetrics().scaledDensity;
    }
}
