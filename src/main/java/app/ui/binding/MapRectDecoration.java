/*
 * Gives AdapterRectDecoration rectangles looked up in a map by the value of adapter.d(position),
 * so positions with the same value get the same spacing. Edges are ignored, and the next-item
 * lookup is the same map lookup for the following position. A missing key yields null, which
 * leaves the offsets unset, or counts as a next top of 0.
 */
package app.ui.binding;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class MapRectDecoration extends AdapterRectDecoration {

    public final Map<Integer, Rect> rects;

    public MapRectDecoration(Map rects) {
        super(true);
        this.rects = rects;
    }

    @Override
    public final Rect getItemRect(RecyclerView recycler, RecyclerView.Adapter<?> adapter, int adapterPosition) {
        Intrinsics.checkNotNullParameter(recycler, "recycler");
        Integer d = adapter.d(adapterPosition);
        return rects.get(d);
    }

    @Override
    public final Rect getNextItemRect(RecyclerView recycler, RecyclerView.Adapter<?> adapter, int adapterPosition) {
        Intrinsics.checkNotNullParameter(recycler, "recycler");
        Integer d = adapter.d(adapterPosition);
        return rects.get(d);
    }
}
