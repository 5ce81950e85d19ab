/*
 * Stores every argument of one GridContentKt.GridContent call in final fields so that p can repeat
 * the call later with whatever composer it is given. Those arguments are the grid mode, the items,
 * the list state, both click callbacks and two integers. The second argument of p is unboxed but
 * not used.
 */
package app.list;

import A.P_2;
import Bc.l_2;
import Bc.p_2;
import K.j_2;
import com.allevan.lorroren.list.initializer.ListMode;
import java.util.List;
import oc.E_2;
import u0.F_2;

public final class GridListContent implements p_2 {

    public final ListMode.Grid grid;

    public final List listItems;

    public final P_2 listState;

    public final l_2 onItemClick;

    public final l_2 onItemLongClick;

    public final int changed;

    public final int changed2;

    public GridListContent(ListMode.Grid grid, List listItems, P_2 listState, l_2 onItemClick, l_2 onItemLongClick, int changed, int changed2) {
        this.grid = grid;
        this.listItems = listItems;
        this.listState = listState;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object p(Object o, Object o1) {
        j_2 $composer = (j_2) o;
        ((Integer) o1).intValue();
        // The lowest bit of changed is set before F_2.J receives it, while changed2 is passed on
        // exactly as stored.
        GridContentKt.GridContent(this.grid, this.listItems, this.listState, this.onItemClick, this.onItemLongClick, $composer,
            F_2.J(this.changed | 1), this.changed2);
        return E_2.a;
    }

}
