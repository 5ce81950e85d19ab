/*
 * DiffUtil callback for the schedule list: cards are matched by itemId and widget holders by key,
 * and the content checks then decide whether a matched row needs rebinding.
 */
package app.schedule;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class ListItemDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        ListItem oldListItem = (ListItem) oldItem;
        ListItem newListItem = (ListItem) newItem;
        if (!(oldListItem instanceof ListItem.Card) || !(newListItem instanceof ListItem.Card)) {
            // Holders with different keys are distinct rows. Otherwise rows match when they share
            // a class, so two holders with equal keys match and a card never matches a holder.
            if ((oldListItem instanceof ListItem.WidgetCollectionHolder) && (newListItem instanceof ListItem.WidgetCollectionHolder) && ((ListItem.WidgetCollectionHolder) oldListItem).key != ((ListItem.WidgetCollectionHolder) newListItem).key) {
                return false;
            }
            return oldListItem.getClass() == newListItem.getClass();
        }
        return Intrinsics.areEqual(((ListItem.Card) oldListItem).itemId, ((ListItem.Card) newListItem).itemId);
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        ListItem oldListItem = (ListItem) oldItem;
        ListItem newListItem = (ListItem) newItem;
        boolean sameContents = true;
        boolean isCard = oldListItem instanceof ListItem.Card;
        if (isCard && (newListItem instanceof ListItem.Card)) {
            // Card equality already covers every field, including isFavorite, so any change to the
            // name, photo, order or favourite flag triggers a rebind.
            if (!Intrinsics.areEqual(oldListItem, newListItem) || !Intrinsics.areEqual(((ListItem.Card) oldListItem).isFavorite, ((ListItem.Card) newListItem).isFavorite)) {
                sameContents = false;
            }
            return sameContents;
        }
        if ((oldListItem instanceof ListItem.WidgetCollectionHolder) && (newListItem instanceof ListItem.WidgetCollectionHolder)) {
            return Intrinsics.areEqual(((ListItem.WidgetCollectionHolder) oldListItem).widgets, ((ListItem.WidgetCollectionHolder) newListItem).widgets);
        }
        // Any other pair counts as unchanged; DiffUtil never brings a Card and a holder here,
        // because their identity check fails.
        return true;
    }
}
