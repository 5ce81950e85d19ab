/*
 * Item decoration that gives every RecyclerView child the same left and right inset and a top gap
 * between consecutive items; the bottom inset is never set.
 */
package app.ui.binding;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration2 extends RecyclerView.ItemDecoration {
    public final int verticalSpacing;
    public final int horizontalSpacing;

    public SpacingItemDecoration2(int verticalSpacing, int horizontalSpacing) {
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int spacing = this.horizontalSpacing;
        rect.left = spacing;
        rect.right = spacing;
        // The first item gets no top spacing
        if (recyclerView.getChildAdapterPosition(view) == 0) {
            return;
        }
        rect.top = this.verticalSpacing;
    }
}
