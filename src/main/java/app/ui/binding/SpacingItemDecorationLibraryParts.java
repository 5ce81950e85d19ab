/*
 * getItemOffsets only reads the static WeakHashMap ViewCompat.a into a local and drops it; the
 * read makes the JVM initialize ViewCompat first if that has not happened yet.
 */
package app.ui.binding;

import android.view.View;

import java.util.WeakHashMap;

import compat.ViewCompat;
import compat.ViewPropertyAnimatorCompat;

/**
 * Library internals R8 inlined into SpacingItemDecoration.getItemOffsets (androidx.core's
 * ViewCompat touching its animator map before reading the layout direction), kept here verbatim;
 * SpacingItemDecoration reads the layout direction through View.getLayoutDirection.
 */
final class SpacingItemDecorationLibraryParts {
    static void getItemOffsets() {
        WeakHashMap<View, ViewPropertyAnimatorCompat> weakHashMap = ViewCompat.a;
    }
}
