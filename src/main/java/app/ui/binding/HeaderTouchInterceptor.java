/*
 * Decides which touches the sticky header takes in the list's item-touch chain. A down event at or
 * above the bottom of the cached header view is claimed, and every other event goes to the list.
 * It reads StickyHeaderDecoration.currentHeader, which that decoration sets while drawing.
 */
package app.ui.binding;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import base.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * A touch listener which intercepts touches that land on the sticky header.
 */
public final class HeaderTouchInterceptor extends RecyclerView.SimpleOnItemTouchListener {

    public final StickyHeaderDecoration decoration;

    public HeaderTouchInterceptor(StickyHeaderDecoration stickyHeaderDecoration) {
        this.decoration = stickyHeaderDecoration;
    }
    /**
     * Intercepts a down event whose position is above the bottom of the sticky header.
     */
    @Override
    public final boolean b(RecyclerView recyclerView, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        boolean intercept = true;
        // Action 0 is MotionEvent.ACTION_DOWN; every other action falls through to false.
        if (motionEvent.getAction() == 0) {
            float y = motionEvent.getY();
            Pair<Integer, ? extends RecyclerView.ViewHolder> header = decoration.currentHeader;

            RecyclerView.ViewHolder viewHolder;
            View view;
            if (header != null && (viewHolder = (RecyclerView.ViewHolder) header.second) != null) {
                view = viewHolder.itemView;
            } else {
                view = null;
            }
            // With no cached header the bottom stays 0, so only a down at y 0 or less is claimed.
            // Example: header bottom 48, down at y 30 gives true, at y 60 false.
            float headerBottom = 0;
            if (view != null) {
                headerBottom = view.getBottom();
            }
            if (y <= headerBottom) {
                return intercept;
            }
        }
        intercept = false;
        return intercept;
    }
}
