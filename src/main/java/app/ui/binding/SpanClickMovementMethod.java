package app.ui.binding;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

/**
 * A movement method which dispatches clicks to the text blocks that have a ClickableSpan.
 */
public final class SpanClickMovementMethod extends BaseMovementMethod {

    /**
     * This method is called when a touch event has occurred.
     * @param widget The TextView the event occurred on.
     * @param buffer The content of the TextView.
     * @param event The MotionEvent.
     * @return True if a ClickableSpan received the click, otherwise the result of the default handling.
     */
    @Override
    public final boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        Intrinsics.checkNotNullParameter(event, "event");
        // Action 1 is ACTION_UP, so a span is clicked on release only.
        if (event.getAction() == 1) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // The touch point is turned into layout coordinates by removing the padding and adding
            // the scroll offset, before the character offset is looked up.
            int totalPaddingLeft = x - widget.getTotalPaddingLeft();
            int totalPaddingTop = y - widget.getTotalPaddingTop();
            int scrollX = widget.getScrollX() + totalPaddingLeft;
            int scrollY = widget.getScrollY() + totalPaddingTop;
            Layout layout = widget.getLayout();
            int lineForVertical = layout.getLineForVertical(scrollY);
            final int offsetForHorizontal = layout.getOffsetForHorizontal(lineForVertical, scrollX);
            ClickableSpan[] clickableSpans = buffer.getSpans(offsetForHorizontal, offsetForHorizontal, ClickableSpan.class);
            Intrinsics.checkNotNull(clickableSpans);
            // When several spans cover the offset, only the first one gets the click.
            if (!(clickableSpans.length == 0)) {
                clickableSpans[0].onClick(widget);
                return true;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
