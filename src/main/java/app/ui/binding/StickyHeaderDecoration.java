/*
 * Draws a copy of the nearest header item at or before the first visible child over the top of the
 * list. The constructor registers a HeaderDataObserver through adapter.a so adapter changes drop
 * the cached header, adds a layout change listener, and passes a HeaderTouchInterceptor to
 * recyclerView.M so touches on the header are claimed. e finds the header position with
 * headerPredicate, and it builds and binds a holder only when the cached pair does not match. It
 * then draws the header pinned at the top padding or, when the child under its bottom edge is
 * itself a header, shifted up so the incoming header pushes it away.
 */
package app.ui.binding;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.T1_2;

import base.Pair;
import functions.Function1;
import listing.HeaderPredicate;
import ranges.IntProgressionIterator;
import app.collections.Intrinsics;

public final class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    /**
     * Fixed to false here, so e clips the header rather than fading it with a layer.
     */
    public final boolean layerAlpha;

    public final Function1<Integer, Boolean> headerPredicate;
    /**
     * Pairs a header position with its bound holder; set in e, cleared by HeaderDataObserver, read
     * by HeaderTouchInterceptor.
     */
    public Pair<Integer, ? extends RecyclerView.ViewHolder> currentHeader;

    public StickyHeaderDecoration(RecyclerView recyclerView, HeaderPredicate headerPredicate) {
        this.layerAlpha = false;
        this.headerPredicate = headerPredicate;

        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        // Only an adapter present at construction gets the observer; otherwise the cache is
        // renewed only when the position or holder type stops matching.
        if (adapter != null) {
            HeaderDataObserver headerDataObserver = new HeaderDataObserver(this);
            adapter.a.registerObserver(headerDataObserver);
        }
        recyclerView.addOnLayoutChangeListener(new HeaderLayoutChangeListener(this));
        HeaderTouchInterceptor headerTouchInterceptor = new HeaderTouchInterceptor(this);
        recyclerView.M.add(headerTouchInterceptor);
    }

    /**
     * Draws the sticky header over the list items.
     */
    @Override
    public final void e(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.e(canvas, "c");
        Intrinsics.e(recyclerView, "parent");
        Intrinsics.e(state, "state");
        View firstChildView = recyclerView.getChildAt(0);
        if (firstChildView == null) {
            return;
        }
        int adapterPosition = RecyclerView.K(firstChildView);
        // When RecyclerView.K gives -1 for child 0, nothing is drawn this frame.
        if (adapterPosition == -1) {
            return;
        }

        View stickyHeaderView = null;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            // The iterator steps by -1 from the first visible position toward the bound from
            // T1_2.l, testing each with headerPredicate; from 7 it tests 7, 6, then 5, and if 5
            // passes that is the header, while no match leaves -1 and nothing drawn.
            int lastPosition = T1_2.l(adapterPosition, 0, -1);
            int firstIndex = adapterPosition;
            IntProgressionIterator indices = new IntProgressionIterator(firstIndex, lastPosition, -1);
            // Walk back from the first visible position to the nearest header
            Object result;
            do {
                if (!indices.hasNext) {
                    result = null;
                    break;
                }
                result = indices.next();
            } while (!((Boolean) headerPredicate.invoke(((Number) result).intValue())).booleanValue());
            Integer num = (Integer) result;
            int headerPosition = num != null ? num : -1;

            if (headerPosition != -1) {
                int viewType = adapter.d(headerPosition);
                Pair<Integer, ? extends RecyclerView.ViewHolder> pair = currentHeader;
                RecyclerView.ViewHolder viewHolder;
                // The cached holder is reused only if its position matches and its f equals
                // adapter.d(headerPosition); otherwise a holder is made with adapter.a and filled
                // with adapter.f.
                if (pair == null || pair.first.intValue() != headerPosition || (pair = currentHeader) == null || (viewHolder = pair.second) == null || viewHolder.f != viewType) {
                    RecyclerView.ViewHolder holder = adapter.a(recyclerView, viewType);
                    adapter.f(holder, headerPosition);
                    View view = holder.itemView;
                    Intrinsics.d(view, "itemView");
                    // 1073741824 is MeasureSpec.EXACTLY and 0 is UNSPECIFIED, so the width follows
                    // the list and the height is the view's own; getChildMeasureSpec subtracts the
                    // padding and applies the item's layout params.
                    int widthSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), 1073741824);
                    int heightSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getHeight(), 0);
                    int paddingLeft = recyclerView.getPaddingLeft();
                    int paddingRight = recyclerView.getPaddingRight();
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    view.measure(ViewGroup.getChildMeasureSpec(widthSpec, paddingLeft + paddingRight, layoutParams.width),
                            ViewGroup.getChildMeasureSpec(heightSpec, recyclerView.getPaddingTop() + recyclerView.getPaddingBottom(), layoutParams.height));
                    // The holder is not added to the RecyclerView, so it must be measured and laid
                    // out here or it would have no size; placing it at origin makes its bottom
                    // equal its height.
                    view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                    currentHeader = new Pair<>(headerPosition, holder);
                }
                stickyHeaderView = currentHeader.second.itemView;
            }
        }
        if (stickyHeaderView == null) {
            return;
        }
        int bottom = stickyHeaderView.getBottom();
        int paddingTop = recyclerView.getPaddingTop();
        // Example: a header 48 tall with top padding 8 ends at 56 in list coordinates.
        int headerBottom = bottom + paddingTop;
        int childCount = recyclerView.getChildCount();
        // Find the child that lies under the bottom edge of the header
        View touchingView = null;
        int index = 0;
        while (true) {
            if (index >= childCount) {
                break;
            }
            View child = recyclerView.getChildAt(index);
            Rect rect = new Rect();
            RecyclerView.N(child, rect);
            // The first child whose decorated bounds from RecyclerView.N straddle that line, top
            // at or above it and bottom below, is the one under the header; if none does, nothing
            // is drawn.
            if (rect.bottom > headerBottom && rect.top <= headerBottom) {
                touchingView = child;
                break;
            }
            index++;
        }
        if (touchingView == null) {
            return;
        }
        // When that child is itself a header, the pinned header is drawn ending at its top so it
        // slides up; example: height 48, incoming top 30, translate by -18, so it spans -18 to 30.
        if (((Boolean) this.headerPredicate.invoke(RecyclerView.K(touchingView))).booleanValue()) {
            int paddingTop2 = recyclerView.getPaddingTop();
            canvas.save();
            if (!this.layerAlpha) {
                // Clipping to the band from the top padding to padding plus header height keeps
                // the pushed header out of the top padding.
                canvas.clipRect(0, paddingTop2, canvas.getWidth(), paddingTop2 + stickyHeaderView.getHeight());
            } else {
                // Alpha scales with how far the incoming header sits below the padding, for
                // example top 24, padding 0, height 48 gives 127.
                canvas.saveLayerAlpha(new RectF(0.0f, 0.0f, canvas.getWidth(), canvas.getHeight()),
                        (int) ((float) (touchingView.getTop() - paddingTop2) / touchingView.getHeight() * 255));
            }
            canvas.translate(0.0f, touchingView.getTop() - stickyHeaderView.getHeight());
            stickyHeaderView.draw(canvas);
            // saveLayerAlpha adds a second save entry, so two restores are needed to balance the
            // stack.
            if (this.layerAlpha) {
                canvas.restore();
            }
            canvas.restore();
            return;
        }
        // Otherwise the header is drawn pinned just below the top padding.
        int paddingTop3 = recyclerView.getPaddingTop();
        canvas.save();
        canvas.translate(0.0f, paddingTop3);
        stickyHeaderView.draw(canvas);
        canvas.restore();
    }
}
