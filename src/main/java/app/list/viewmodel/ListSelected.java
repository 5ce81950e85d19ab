/*
 * Action naming which list kind was chosen; equality, hash and text form all come from that kind.
 */
package app.list.viewmodel;

import com.allevan.lorroren.list.viewmodel.ListAction;
import listmodel.ListKind;

public final class ListSelected extends ListAction {

    public final ListKind selectedList;

    public ListSelected(ListKind listKind) {
        this.selectedList = listKind;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ListSelected)) {
            return false;
        }
        // Compared with == rather than equals, so two actions match only when they hold the same
        // ListKind instance.
        return this.selectedList == ((ListSelected) obj).selectedList;
    }

    public int hashCode() {
        return this.selectedList.hashCode();
    }

    public String toString() {
        return "ListSelected(selectedList=" + this.selectedList + ")";
    }
}
