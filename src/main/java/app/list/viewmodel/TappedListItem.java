/*
 * Action for a tap on a list item; it holds only the item's id, which drives equality, hash and
 * text form.
 */
package app.list.viewmodel;

import java.util.Objects;

import com.allevan.lorroren.list.viewmodel.ListAction;

public final class TappedListItem extends ListAction {

    public final Object listItemId;

    public TappedListItem(Object obj) {
        this.listItemId = obj;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TappedListItem)) {
            return false;
        }
        TappedListItem tappedListItem = (TappedListItem) obj;
        // Objects.equals lets two actions with null ids compare equal.
        return Objects.equals(this.listItemId, tappedListItem.listItemId);
    }

    public int hashCode() {
        return this.listItemId.hashCode();
    }

    public String toString() {
        return "TappedListItem(listItemId=" + this.listItemId + ")";
    }

}
