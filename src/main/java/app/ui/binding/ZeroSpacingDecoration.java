/*
 * Divider decoration for lists that mix ordinary rows with widget-collection cells. Widget cells
 * get zero top and bottom insets and never draw a divider. Ordinary rows skip the divider when the
 * next item's view type is 999999. zeroSpacingEnabled is fixed at true, so widget cells always get
 * zero insets.
 */
package app.ui.binding;

import com.allevan.lorroren.R;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCell;

import kotlin.jvm.internal.Intrinsics;

public final class ZeroSpacingDecoration extends DividerDecoration {
    public final boolean zeroSpacingEnabled = true;

    public ZeroSpacingDecoration(ColorDividerInfo colorDividerInfo) {
        super(colorDividerInfo);
        Intrinsics.checkNotNullParameter(colorDividerInfo, "decoratorInfos");
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // The base offsets apply first; for widget cells only top and bottom are overwritten, and
        // left and right keep the base values.
        super.getItemOffsets(rect, view, recyclerView, state);
        View itemView = recyclerView.findContainingItemView(view);
        // A view not inside any item view yields null here and is treated as an ordinary row.
        if ((itemView == null ? null : recyclerView.findContainingViewHolder(itemView)) instanceof WidgetCollectionCell) {
            int spacing;
            if (this.zeroSpacingEnabled) {
                spacing = 0;
            } else {
                spacing = view.getResources().getDimensionPixelSize(R.dimen.divider_spacing);
            }
            rect.top = spacing;
            rect.bottom = spacing;
        }
    }

    @Override
    public final boolean shouldDrawDivider(RecyclerView recyclerView, View view) {
        Integer nextViewType;
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(view, "child");
        View itemView = recyclerView.findContainingItemView(view);
        RecyclerView.ViewHolder viewHolder = itemView == null ? null : recyclerView.findContainingViewHolder(itemView);
        try {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter == null) {
                nextViewType = null;
            } else {
                // This reads the type of the following item. A view without a position gives -1 +
                // 1 = 0, the first item's type, and for the last row the lookup may throw, which
                // is caught below.
                nextViewType = Integer.valueOf(adapter.getItemViewType(recyclerView.getChildAdapterPosition(view) + 1));
            }
        } catch (IndexOutOfBoundsException e) {
            // With no next type known, the check below lets the divider draw.
            nextViewType = null;
        }
        // Widget cells never draw a divider, whatever follows them.
        if (viewHolder instanceof WidgetCollectionCell) {
            return false;
        }
        // No divider before an item of view type 999999
        if (nextViewType == null || nextViewType.intValue() != 999999) {
            return true;
        }
        return false;
    }
}
