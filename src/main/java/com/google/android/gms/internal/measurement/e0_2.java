/*
 * Static helpers: one unwraps a resolved binding tuple, one builds a checked/unchecked colour
 * list, and one reports night mode.
 */
package com.google.android.gms.internal.measurement;

import android.content.res.ColorStateList;
import app.color.SharedHelpers;
import base.Tuple;

/**
 * Unwraps the result of ComponentContext.resolve.
 */
public final class e0_2 {
    private e0_2() {
    }

    /**
     * Returns the resolved instance; fails naming the key when nothing is bound under it.
     */
    public static Object g(Object result) {
        Tuple<?, ?> resolved = (Tuple<?, ?>) result;
        // A tuple with a null value means nothing is bound, and its key is named in the message.
        if (resolved.value == null) {
            throw new IllegalStateException("No binding found for " + resolved.key + ".");
        }
        return resolved.value;
    }

    /** The colour of a view's state: [selected] while checked, else [normal]. */
    public static ColorStateList f(int normal, int selected) {
        // States are tried in order and the empty set matches every state, so a checked view gets
        // selected and any other view gets normal.
        return new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}}, new int[]{selected, normal});
    }

    /** True while the device is in night (dark) mode, where the dark variant of an image applies. */
    public static boolean j() {
        return SharedHelpers.isNightMode();
    }
}
