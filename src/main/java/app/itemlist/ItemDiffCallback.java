/*
 * DiffUtil callback for a list of ItemList.Row values that mixes items and headers: each row type
 * is matched by its own id, and only items have their displayed fields compared for content
 * changes.
 */
package app.itemlist;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class ItemDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        ItemList.Row oldRow = (ItemList.Row) oldItem;
        ItemList.Row newRow = (ItemList.Row) newItem;
        // Rows of different types, or of types other than Item and Header, are never the same row,
        // so DiffUtil treats a row that changes type as a removal plus an insertion.
        if ((oldRow instanceof ItemList.Item) && (newRow instanceof ItemList.Item)) {
            return Intrinsics.areEqual(((ItemList.Item) oldRow).itemId, ((ItemList.Item) newRow).itemId);
        }
        if ((oldRow instanceof ItemList.Header) && (newRow instanceof ItemList.Header)) {
            return Intrinsics.areEqual(((ItemList.Header) oldRow).headerId, ((ItemList.Header) newRow).headerId);
        }
        return false;
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        ItemList.Row oldRow = (ItemList.Row) oldItem;
        ItemList.Row newRow = (ItemList.Row) newItem;
        // Items match in content when subtitle, photo and name all match; a header pair always
        // matches, since its headerId was already compared for identity.
        if ((oldRow instanceof ItemList.Item) && (newRow instanceof ItemList.Item)) {
            return Intrinsics.areEqual(((ItemList.Item) oldRow).subtitle, ((ItemList.Item) newRow).subtitle) && Intrinsics.areEqual(((ItemList.Item) oldRow).photo, ((ItemList.Item) newRow).photo) && Intrinsics.areEqual(((ItemList.Item) oldRow).name, ((ItemList.Item) newRow).name);
        } else if (!(oldRow instanceof ItemList.Header) || !(newRow instanceof ItemList.Header)) {
            return false;
        } else {
            return true;
        }
    }
}
