package app.ui.binding;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Horizontal spacing put on the leading side of every item except position 0, so the spacing only
 * appears between items.
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;
    public final int verticalSpacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
        // Always 0 here, so top and bottom offsets are zero.
        this.verticalSpacing = 0;
    }

    /**
     * Determine the element spacing depending on its position and the layout direction.
     */
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        boolean isRtl = view.getLayoutDirection() == 1;
        // Apply the vertical spacing
        outRect.bottom = verticalSpacing;
        outRect.top = verticalSpacing;

        // If the position of the element is > 0 add the spacing
        if (parent.getChildAdapterPosition(view) != 0) {
            // According to the layout direction put the spacing on the leading side
            if (isRtl) {
                outRect.right = spacing;
            } else {
                outRect.left = spacing;
            }
        }
    }
}
