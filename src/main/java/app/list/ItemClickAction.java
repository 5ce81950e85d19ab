/*
 * When a() runs, the stored item's id is handed to the stored onClick callback; both the item and
 * the callback are fixed at construction.
 */
package app.list;

import Bc.a_2;
import Bc.l_2;
import Cc.n_2;
import app.list.viewmodel.ListRow;
import oc.E_2;

public final class ItemClickAction implements a_2 {

    public final l_2 onClick;

    public final ListRow.ListItem itemData;

    public final Object a() {
        ListRow.ListItem itemData = this.itemData;
        n_2.e(itemData, "$itemData");
        // Only the id reaches onClick, never the whole item.
        Object id = itemData.id;
        this.onClick.f(id);
        return E_2.a;
    }

    public ItemClickAction(l_2 onClick, ListRow.ListItem itemData) {
        this.onClick = onClick;
        this.itemData = itemData;
    }

}
