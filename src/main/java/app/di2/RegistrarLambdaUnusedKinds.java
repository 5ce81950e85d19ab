/*
 * Holds a touch-listener body for an image label: it casts the owner to ImageLabelView and the two
 * arguments to the touched View and the MotionEvent, throws on a null, then plays the touch
 * feedback animation for that event.
 */
package app.di2;

import app.ui.binding.ViewUtils;
import app.widget.imagelabel.ImageLabelView;
import android.view.MotionEvent;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

// The lambda kind R8 merged into RegistrarLambda that nothing in the tree constructs (an image
// label's touch feedback); moved here, out of the build, until its owner (ImageLabelView) comes in.
// RegistrarLambda keeps kind 0 (AppModule's Context).
final class RegistrarLambdaUnusedKinds {
    static Object invoke(int kind, Object owner, Object o1, Object o2) {
        // The switch has only a default branch, so every kind value runs the same body.
        switch (kind) {
            default:
                ImageLabelView labelView = (ImageLabelView) this.owner;
                Intrinsics.checkNotNullParameter(labelView, "this$0");
                Intrinsics.checkNotNullParameter((View) o1, "<unused var>");
                Intrinsics.checkNotNullParameter((MotionEvent) o2, "event");
                ViewUtils.animateTouchFeedback(labelView, (MotionEvent) o2);
                // Returning false leaves the touch event unconsumed, so clicks and other listeners
                // still receive it.
                return false;
        }
    }
}
