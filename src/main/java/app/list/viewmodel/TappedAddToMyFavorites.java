/*
 * Action for a tap that adds an item to favorites; it carries the item id and the name that
 * ListReducer reports with it, and is compared and hashed by both values.
 */
package app.list.viewmodel;

import java.util.Objects;

import com.allevan.lorroren.list.viewmodel.ListAction;

public final class TappedAddToMyFavorites extends ListAction {

    public final Object listItemId;

    public final String itemName;

    /**
     * Both values are stored exactly as given.
     */
    public TappedAddToMyFavorites(Object obj, String str) {
        this.listItemId = obj;
        this.itemName = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TappedAddToMyFavorites)) {
            return false;
        }
        TappedAddToMyFavorites tappedAddToMyFavorites = (TappedAddToMyFavorites) obj;
        if (!Objects.equals(this.listItemId, tappedAddToMyFavorites.listItemId)) {
            return false;
        }
        return Objects.equals(this.itemName, tappedAddToMyFavorites.itemName);
    }

    public int hashCode() {
        // The hash is the id hash times 31 plus the name hash; for example, an id hash of 1 and a
        // name hash of 2 give 33.
        int idHash = this.listItemId.hashCode() * 31;
        return this.itemName.hashCode() + idHash;
    }

    public String toString() {
        return "TappedAddToMyFavorites(listItemId=" + this.listItemId + ", itemName=" + this.itemName + ")";
    }
}
