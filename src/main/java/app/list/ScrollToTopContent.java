/*
 * Keeps a list state, a collection and an integer so that p can re-run
 * GridContentKt.setupScrollToTopWhenInsertAtTop with the composer it receives. The integer's
 * lowest bit is set before it goes through F_2.J.
 */
package app.list;

import A.P_2;
import Bc.p_2;
import K.j_2;
import java.util.Collection;
import oc.E_2;
import u0.F_2;

public final class ScrollToTopContent implements p_2 {

    public final P_2 listState;

    public final Collection scrollList;

    public final int changed;

    public ScrollToTopContent(P_2 listState, Collection scrollList, int changed) {
        this.listState = listState;
        this.scrollList = scrollList;
        this.changed = changed;
    }

    @Override
    public final Object p(Object o, Object o1) {
        j_2 $composer = (j_2) o;
        ((Integer) o1).intValue();
        GridContentKt.setupScrollToTopWhenInsertAtTop(this.listState, this.scrollList, $composer, F_2.J(this.changed | 1));
        return E_2.a;
    }

}
