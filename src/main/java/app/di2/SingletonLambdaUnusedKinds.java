/*
 * Holds a touch-listener body for a ConstraintLayout: for any kind it casts the owner to
 * ConstraintLayout and the arguments to the View and MotionEvent, throws on a null, and plays the
 * touch feedback animation on the layout for that event.
 */
package app.di2;

import app.ui.binding.ViewUtils;
import android.view.MotionEvent;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import kotlin.jvm.internal.Intrinsics;

// The lambda kind R8 merged into SingletonLambda that nothing in the tree constructs (a
// ConstraintLayout's touch feedback); moved here, out of the build, until its owner comes in.
// SingletonLambda keeps kind 0 (AppModule's ContextHolder).
final class SingletonLambdaUnusedKinds {
    static Object invoke(int kind, Object owner, Object o1, Object o2) {
        // Only a default branch exists, so the kind value never changes what runs.
        switch (kind) {
            default:
                ConstraintLayout layout = (ConstraintLayout) this.owner;
                Intrinsics.checkNotNullParameter(layout, "$this_with");
                Intrinsics.checkNotNullParameter((View) o1, "<unused var>");
                Intrinsics.checkNotNullParameter((MotionEvent) o2, "event");
                ViewUtils.animateTouchFeedback(layout, (MotionEvent) o2);
                // Returns false so the event is not consumed and normal click handling still
                // happens.
                return false;
        }
    }
}
