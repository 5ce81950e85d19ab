/*
 * Action for a tap that removes an item from favorites. ListReducer reports its id and name under
 * the layout's remove-favorite event, and the action is compared and hashed by both values.
 */
package app.list.viewmodel;

import java.util.Objects;

import com.allevan.lorroren.list.viewmodel.ListAction;

public final class TappedRemoveFromMyFavorites extends ListAction {

    public final Object listItemId;

    public final String itemName;

    public TappedRemoveFromMyFavorites(Object obj, String str) {
        this.listItemId = obj;
        this.itemName = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TappedRemoveFromMyFavorites)) {
            return false;
        }
        TappedRemoveFromMyFavorites tappedRemoveFromMyFavorites = (TappedRemoveFromMyFavorites) obj;
        if (!Objects.equals(this.listItemId, tappedRemoveFromMyFavorites.listItemId)) {
            return false;
        }
        return Objects.equals(this.itemName, tappedRemoveFromMyFavorites.itemName);
    }

    public int hashCode() {
        // Uses the same id-times-31-plus-name formula as the add action, so equal fields give
        // equal hashes across the two classes, while equals still tells them apart by type.
        int idHash = this.listItemId.hashCode() * 31;
        return this.itemName.hashCode() + idHash;
    }

    public String toString() {
        return "TappedRemoveFromMyFavorites(listItemId=" + this.listItemId + ", itemName=" + this.itemName + ")";
    }

}
