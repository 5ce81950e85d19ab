/*
 * Gives press feedback on a card ad widget. Each view and touch event pair is passed to the
 * widget's touch animation, and the handler reports that it did not consume the event.
 */
package dorvanix;

import functions.BindingFactory;

import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.ViewUtils;

import android.view.MotionEvent;
import android.view.View;

public final class CardAdTouchHandler implements BindingFactory {
    public final CardAdWidget widget;

    public CardAdTouchHandler(CardAdWidget cardAdWidget) {
        this.widget = cardAdWidget;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        View view = (View) obj;
        MotionEvent motionEvent = (MotionEvent) obj2;
        Intrinsics.checkNotNullParameter(widget, "this$0");
        Intrinsics.checkNotNullParameter(view, "<unused var>");
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        ViewUtils.animateTouchFeedback(widget, motionEvent);
        // Returning false marks the event as not consumed by this handler.
        return Boolean.FALSE;
    }
}
