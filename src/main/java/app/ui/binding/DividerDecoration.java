/*
 * Draws a drawable divider below RecyclerView children. The constructor copies the given drawable
 * so this decoration owns its own mutable instance. getItemOffsets reserves the drawable's
 * intrinsic height under each child that shouldDrawDivider accepts, and onDraw paints into that
 * space. shouldDrawDivider accepts every child here and is the hook a subclass overrides to skip
 * some.
 */
package app.ui.binding;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.math.MathKt;
import kotlin.jvm.internal.Intrinsics;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    public final DividerInfo info;

    public DividerDecoration(ColorDividerInfo decoratorInfos) {
        Intrinsics.checkNotNullParameter(decoratorInfos, "decoratorInfos");
        Drawable newDrawable;
        Drawable.ConstantState constantState = decoratorInfos.drawable.getConstantState();
        // newDrawable().mutate() yields a drawable whose state is not shared with the source, so
        // setBounds here leaves other users of that drawable alone; if any step gives null, an
        // empty GradientDrawable is used instead.
        if (constantState == null || (newDrawable = constantState.newDrawable()) == null || (newDrawable = newDrawable.mutate()) == null) {
            newDrawable = new GradientDrawable();
        }
        this.info = new DividerInfo(newDrawable, decoratorInfos.drawLast, decoratorInfos.useInset, decoratorInfos.inset);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        if (shouldDrawDivider(parent, view)) {
            // The divider sits under the child, so only the bottom is set; for a rejected child
            // outRect is left as passed.
            outRect.set(0, 0, 0, info.drawable.getIntrinsicHeight());
        }
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int width;
        int left;
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");

        // Under clipToPadding the horizontal span runs between the paddings and the canvas is
        // clipped to the padded area; note that width holds a right edge, not a width.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            width = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), width, parent.getHeight() - parent.getPaddingBottom());
        } else {
            width = parent.getWidth();
            left = 0;
        }
        if (!info.useInset) {
            // Without inset the divider keeps its intrinsic width, centred in the available space
            int center = (width - left) / 2;
            // Example with left 0, right edge 400 and intrinsic width 100: centre 200, half-width
            // 50, so the divider spans 150 to 250.
            int intrinsicWidth = info.drawable.getIntrinsicWidth() / 2;
            int right = center + intrinsicWidth;
            center -= intrinsicWidth;
            width = right;
            left = center;
        } else if (info.inset != null) {
            int dpToPx = ViewUtils.dpToPx(info.inset.intValue());
            left += dpToPx;
            width -= dpToPx;
        }
        // With drawLast the loop visits every attached child; without it, it stops one short, so
        // with 5 children indices 0 to 3 get dividers and the last attached child gets none.
        for (int index = 0; index <= parent.getChildCount() - (info.drawLast ? 1 : 2); index++) {
            View childAt = parent.getChildAt(index);
            Intrinsics.checkNotNull(childAt);
            if (shouldDrawDivider(parent, childAt)) {
                Rect rect = new Rect();
                parent.getDecoratedBoundsWithMargins(childAt, rect);
                // Decorated bounds include the bottom offset reserved in getItemOffsets, and
                // adding the rounded translationY makes the divider follow items that are
                // animating; it fills the last intrinsic-height pixels of that space.
                int round = rect.bottom + MathKt.roundToInt(childAt.getTranslationY());
                info.drawable.setBounds(left, round - info.drawable.getIntrinsicHeight(), width, round);
                info.drawable.draw(canvas);
            }
        }
    }

    public boolean shouldDrawDivider(RecyclerView recyclerView, View child) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(child, "child");
        return true;
    }

    /**
     * Holds the drawable, whether the last attached child gets a divider, whether to stretch
     * across the span or centre at intrinsic width, and the optional inset in dp.
     */
    public static class DividerInfo {
        public final Drawable drawable;
        public final boolean drawLast;
        public final boolean useInset;
        public final Integer inset;

        public DividerInfo(Drawable drawable, boolean drawLast, boolean useInset, Integer inset) {
            this.drawable = drawable;
            this.drawLast = drawLast;
            this.useInset = useInset;
            this.inset = inset;
        }
    }
}
