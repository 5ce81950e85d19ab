/*
 * Tells the list differ whether two widget entries are the same item and whether that item's
 * contents changed. Identity comes from a card's itemId or a collection's key. Contents come from
 * full card equality or from the collection's widget list.
 */
package activities2;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.DiffUtil;

public final class WidgetItemDiffCallback extends DiffUtil.ItemCallback {
	@Override
	public final boolean areItemsTheSame(Object obj, Object obj2) {
		WidgetItem oldItem = (WidgetItem) obj;
		WidgetItem newItem = (WidgetItem) obj2;
		// A card or collection never matches an item of another kind; items of kinds not listed here count as the same item.
		if ((oldItem instanceof WidgetItem.CardItem) != (newItem instanceof WidgetItem.CardItem) || (oldItem instanceof WidgetItem.WidgetCollectionItem) != (newItem instanceof WidgetItem.WidgetCollectionItem)) {
			return false;
		}
		// Example: cards with itemId 7 and 7 are the same item even if one was renamed, while
		// itemId 7 and 8 are not.
		if ((oldItem instanceof WidgetItem.CardItem) && (newItem instanceof WidgetItem.CardItem)) {
			if (((WidgetItem.CardItem) oldItem).itemId != ((WidgetItem.CardItem) newItem).itemId) {
				return false;
			}
		} else if ((oldItem instanceof WidgetItem.WidgetCollectionItem) && (newItem instanceof WidgetItem.WidgetCollectionItem) && ((WidgetItem.WidgetCollectionItem) oldItem).key != ((WidgetItem.WidgetCollectionItem) newItem).key) {
			return false;
		}
		return true;
	}

	@Override
	public final boolean areContentsTheSame(Object obj, Object obj2) {
		WidgetItem oldItem = (WidgetItem) obj;
		WidgetItem newItem = (WidgetItem) obj2;
		boolean z = oldItem instanceof WidgetItem.CardItem;
		boolean z2 = true;
		// Cards match in content only when every field is equal, including the favourite flag, so
		// toggling a favourite rebinds that row.
		if (z && (newItem instanceof WidgetItem.CardItem)) {
			if (!Intrinsics.areEqual(oldItem, newItem) || !Intrinsics.areEqual(((WidgetItem.CardItem) oldItem).isFavorite, ((WidgetItem.CardItem) newItem).isFavorite)) {
				z2 = false;
			}
			return z2;
		} else if (!(oldItem instanceof WidgetItem.WidgetCollectionItem) || !(newItem instanceof WidgetItem.WidgetCollectionItem)) {
			return z2;
		} else {
			return Intrinsics.areEqual(((WidgetItem.WidgetCollectionItem) oldItem).widgets, ((WidgetItem.WidgetCollectionItem) newItem).widgets);
		}
	}
}
