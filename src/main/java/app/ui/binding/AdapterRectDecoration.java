/*
 * Turns per-item rectangles from the subclass hooks getItemRect and getNextItemRect into
 * RecyclerView item offsets. Left and right swap under right-to-left layout. The top inset is
 * applied only at position 0, and the last position's bottom only when edges are not ignored.
 * Between items the bottom gap is the larger of this item's bottom and the next item's top, so
 * neighbouring spacings overlap instead of adding up.
 */
package app.ui.binding;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

import compat.ViewCompat;
import compat.ViewPropertyAnimatorCompat;
import app.collections.Intrinsics;

public abstract class AdapterRectDecoration extends RecyclerView.ItemDecoration {

    public final boolean ignoreEdges;

    public AdapterRectDecoration(boolean ignoreEdges) {
        this.ignoreEdges = ignoreEdges;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.e(outRect, "outRect");
        Intrinsics.e(view, "view");
        Intrinsics.e(parent, "parent");
        Intrinsics.e(state, "state");
        WeakHashMap<View, ViewPropertyAnimatorCompat> weakHashMap = ViewCompat.a;
        // Layout direction 1 is View.LAYOUT_DIRECTION_RTL.
        boolean isRtl = view.getLayoutDirection() == 1;
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter == null) {
            return;
        }
        int adapterPosition = RecyclerView.K(view);
        Rect itemRect = getItemRect(parent, adapter, adapterPosition);
        if (itemRect == null) {
            return;
        }
        // In RTL the rectangle's left value lands on the view's right side and the reverse, so
        // rectangle sides mean leading and trailing, not screen sides.
        if (isRtl) {
            outRect.right = itemRect.left;
        } else {
            outRect.right = itemRect.right;
        }
        if (isRtl) {
            outRect.left = itemRect.right;
        } else {
            outRect.left = itemRect.left;
        }
        // With ignoreEdges set the first item gets no top offset, and outRect.top keeps whatever
        // value it was passed.
        if (adapterPosition == 0 && !ignoreEdges) {
            outRect.top = itemRect.top;
        }
        int bottom = itemRect.bottom;
        if (adapterPosition == adapter.b() - 1 && !ignoreEdges) {
            outRect.bottom = bottom;
        } else if (adapterPosition < adapter.b() - 1) {
            Rect nextItemRect = getNextItemRect(parent, adapter, adapterPosition + 1);
            outRect.bottom = Math.max(nextItemRect != null ? nextItemRect.top : 0, bottom);
        }
    }

    public abstract Rect getItemRect(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter, int position);
    public abstract Rect getNextItemRect(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter, int position);

}
