/*
 * Captures the arguments of one OutlinedListItem.render call so p can replay it with the composer
 * it receives. Those arguments are the modifier, the item, the click and select callbacks and two
 * integers. The integer given as p's second argument is unboxed but otherwise ignored.
 */
package app.list;

import Bc.l_2;
import Bc.p_2;
import K.j_2;
import W.f_2;
import app.list.viewmodel.ListRow;
import oc.E_2;
import u0.F_2;

public final class ItemContent implements p_2 {

    public final f_2 modifier;

    public final ListRow.ListItem itemData;

    public final l_2 onClick;

    public final l_2 onSelect;

    public final int changed;

    public final int changed2;

    public ItemContent(f_2 modifier, ListRow.ListItem itemData, l_2 onClick, l_2 onSelect, int changed, int changed2) {
        this.modifier = modifier;
        this.itemData = itemData;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object p(Object o, Object o1) {
        j_2 $composer = (j_2) o;
        ((Integer) o1).intValue();
        // changed is sent with its lowest bit forced on, and changed2 is sent unchanged.
        OutlinedListItem.render(this.modifier, this.itemData, this.onClick, this.onSelect, $composer,
            F_2.J(this.changed | 1), this.changed2);
        return E_2.a;
    }

}
