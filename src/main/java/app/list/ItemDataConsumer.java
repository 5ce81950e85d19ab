/*
 * Casts its argument to ListRow.ListItem, passes it to n_2.e labelled "it", and does nothing else.
 */
package app.list;

import Bc.l_2;
import Cc.n_2;
import app.list.viewmodel.ListRow;
import oc.E_2;

public final class ItemDataConsumer implements l_2 {
    @Override
    public final Object f(Object o) {
        n_2.e((ListRow.ListItem) o, "it");
        return E_2.a;
    }
}
