/*
 * Tells DiffUtil how to compare old and new ListRow entries. Identity comes from itemId for
 * locations and from key for widget collections, while contents come from equality. Every element
 * is cast to ListRow first, so any other type throws ClassCastException.
 */
package app.locations.list;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

/**
 * Diff rules for location rows and widget-collection rows; mixed kinds pass content checks but
 * never match as items; items of one kind differ only by id or key.
 */
public final class LocationDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        ListRow oldRow = (ListRow) obj;
        ListRow newRow = (ListRow) obj2;
        boolean isLocation = oldRow instanceof ListRow.LocationListItem;
        boolean same = true;
        if (isLocation && newRow instanceof ListRow.LocationListItem) {
            // Both equals over all five fields and the favorite flags must agree. For example, a
            // row whose name changed fails here, and same becomes false.
            if (Intrinsics.areEqual(oldRow, newRow)) {
                ListRow.LocationListItem oldItem = (ListRow.LocationListItem) oldRow;
                ListRow.LocationListItem newItem = (ListRow.LocationListItem) newRow;
                if (Intrinsics.areEqual(oldItem.isFavorite, newItem.isFavorite)) {
                    return same;
                }
            }
            same = false;
        } else if (oldRow instanceof ListRow.WidgetCollectionListItem && newRow instanceof ListRow.WidgetCollectionListItem) {
            ListRow.WidgetCollectionListItem oldItem = (ListRow.WidgetCollectionListItem) oldRow;
            ListRow.WidgetCollectionListItem newItem = (ListRow.WidgetCollectionListItem) newRow;
            // Widget rows compare only their lists here, because the key is already checked in
            // areItemsTheSame.
            same = Intrinsics.areEqual(oldItem.widgets, newItem.widgets);
        }
        return same;
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        ListRow oldRow = (ListRow) obj;
        ListRow newRow = (ListRow) obj2;
        boolean same;
        if (oldRow instanceof ListRow.LocationListItem && newRow instanceof ListRow.LocationListItem) {
            ListRow.LocationListItem oldItem = (ListRow.LocationListItem) oldRow;
            ListRow.LocationListItem newItem = (ListRow.LocationListItem) newRow;
            // Locations match on itemId alone, so a renamed or re-favorited row counts as the same
            // item with changed contents, which DiffUtil reports as a change and not as a removal
            // and insert.
            same = Intrinsics.areEqual(oldItem.itemId, newItem.itemId);
        } else {
            if (oldRow instanceof ListRow.WidgetCollectionListItem && newRow instanceof ListRow.WidgetCollectionListItem) {
                ListRow.WidgetCollectionListItem oldItem = (ListRow.WidgetCollectionListItem) oldRow;
                ListRow.WidgetCollectionListItem newItem = (ListRow.WidgetCollectionListItem) newRow;
                // Different keys return at once; equal keys fall through to the type test below,
                // which then yields true.
                if (oldItem.key != newItem.key) {
                    return false;
                }
            }
            // Two widget collections with equal keys count as the same item; a mixed pair does not.
            same = oldRow instanceof ListRow.WidgetCollectionListItem && newRow instanceof ListRow.WidgetCollectionListItem;
        }
        return same;
    }
}
