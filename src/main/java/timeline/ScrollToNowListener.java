/*
 * Sets a timeline's initial scroll once its view has been laid out. The listener unregisters
 * itself on its first callback, so later layouts never move the scroll. It acts only when the
 * adapter has a RecyclerView whose layout manager is a TimelineLayoutManager.
 */
package timeline;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.allevan.event.scheduleItem.ui.timeline.TimelineAdapter;
import com.allevan.event.scheduleItem.ui.timeline.TimelineLayoutManager;

import java.time.ZonedDateTime;

public final class ScrollToNowListener implements View.OnLayoutChangeListener {
    public final TimelineAdapter timeline;

    public ScrollToNowListener(TimelineAdapter timeline) {
        this.timeline = timeline;
    }

    // Restores a pending saved position; otherwise scrolls to shortly before now when now lies inside the timeline.
    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        v.removeOnLayoutChangeListener(this);
        TimelineAdapter t = timeline;
        ZonedDateTime now = t.getNow();
        RecyclerView recyclerView = t.recyclerView;
        RecyclerView.LayoutManager mgr = recyclerView != null ? recyclerView.getLayoutManager() : null;
        TimelineLayoutManager lm = mgr instanceof TimelineLayoutManager ? (TimelineLayoutManager) mgr : null;
        if (lm != null) {
            TimelineLayoutManager.SavedState pending = lm.pendingSavedState;
            boolean handled;
            if (pending != null) {
                lm.restoreScrollOffset(pending.xOffset, pending.yOffset);
                // Clearing the pending state keeps it from being applied a second time.
                lm.pendingSavedState = null;
                handled = true;
            } else {
                handled = false;
            }
            if (!handled) {
                // now must lie between start and end, both inclusive; otherwise the view scrolls
                // to the origin.
                if (now.compareTo(t.end) <= 0 && now.compareTo(t.start) >= 0) {
                    // Backs off a third of visibleMinutes from now: with visibleMinutes 180, 180 ×
                    // 0.33 is 59.4, which the long cast truncates to 59 minutes.
                    ZonedDateTime positioned = now.minusMinutes((long) (t.visibleMinutes * 0.33));
                    ZonedDateTime clamped = t.start;
                    // Near the start of the timeline the target is clamped to start, so the offset
                    // never precedes it.
                    if (positioned.compareTo(clamped) < 0) positioned = clamped;
                    lm.restoreScrollOffset(t.toScrollOffset(positioned), 0);
                } else {
                    lm.restoreScrollOffset(0, 0);
                }
            }
        }
    }
}
