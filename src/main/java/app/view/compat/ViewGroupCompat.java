/*
 * Suppresses or restores layout on a ViewGroup across releases. API 29 and above call
 * ViewGroup.suppressLayout directly. Older releases try the same method once, and after the first
 * NoSuchMethodError they stop trying for the rest of the process.
 */
package app.view.compat;

import android.os.Build;
import android.view.ViewGroup;

public final class ViewGroupCompat {
    // Cleared once the hidden method turns out to be missing on older releases.
    public static boolean tryHiddenSuppressLayout = true;

    public static void suppressLayout(ViewGroup group, boolean suppress) {
        if (Build.VERSION.SDK_INT >= 29) {
            Api29Impl.suppressLayout(group, suppress);
        } else if (tryHiddenSuppressLayout) {
            try {
                Api29Impl.suppressLayout(group, suppress);
            } catch (NoSuchMethodError e) {
                tryHiddenSuppressLayout = false;
            }
        }
    }

    public static final class Api29Impl {
        public static int getChildDrawingOrder(ViewGroup group, int drawingPosition) {
            return group.getChildDrawingOrder(drawingPosition);
        }

        public static void suppressLayout(ViewGroup group, boolean suppress) {
            group.suppressLayout(suppress);
        }
    }
}
