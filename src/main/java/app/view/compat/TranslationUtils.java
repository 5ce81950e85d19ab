/*
 * Static helpers that route view geometry and transition alpha changes through viewImpl. The
 * static block picks viewImpl once by SDK level: ViewImplApi29 on API 29 and above, ViewImpl
 * below. transitionAlpha exposes that same alpha as an animatable Property.
 */
package app.view.compat;

import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.View;

public final class TranslationUtils {
    public static ViewImpl viewImpl;
    /**
     * Boxes values to and from Float, so animators must supply Float values; set throws
     * ClassCastException on any other type.
     */
    public static final Property<View, Object> transitionAlpha;

    static {
        viewImpl = Build.VERSION.SDK_INT >= 29 ? new ViewImplApi29() : new ViewImpl();
        transitionAlpha = new Property<View, Object>(Float.class, "translationAlpha") {
            @Override
            public final Object get(View view) {
                return TranslationUtils.viewImpl.getTransitionAlpha(view);
            }

            @Override
            public final void set(View view, Object obj) {
                View view2 = view;
                TranslationUtils.viewImpl.setTransitionAlpha(view2, ((Float) obj).floatValue());
            }
        };
        new Property<View, Object>(Rect.class, "clipBounds") {
            @Override
            public final Object get(View view) {
                return view.getClipBounds();
            }

            @Override
            public final void set(View view, Object obj) {
                View view2 = view;
                view2.setClipBounds((Rect) obj);
            }
        };
    }

    public static void setLeftTopRightBottom(View view, int l, int t, int r, int b) {
        viewImpl.setLeftTopRightBottom(view, l, t, r, b);
    }

    /**
     * Takes an int rather than the float used by transitionAlpha, and passes it to a separate
     * ViewImpl method.
     */
    public static void setTransitionAlpha(View view, int value) {
        viewImpl.setTransitionAlphaValue(view, value);
    }
}
