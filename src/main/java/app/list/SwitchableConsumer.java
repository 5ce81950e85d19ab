/*
 * Only passes its argument to n_2.e labelled "it". Kind 0 accepts any object, while every other
 * kind first casts it to TimelineAdapter.TimelineEvent.
 */
package app.list;

import Bc.l_2;
import Cc.n_2;
import com.allevan.event.scheduleItem.ui.timeline.TimelineAdapter;
import oc.E_2;

public final class SwitchableConsumer implements l_2 {

    public final int kind;

    public final Object f(Object o) {
        switch (this.kind) {
            case 0: n_2.e(o, "it");
                return E_2.a;
            default: n_2.e((TimelineAdapter.TimelineEvent) o, "it");
                return E_2.a;
        }
    }

    public SwitchableConsumer(int kind) {
        this.kind = kind;
    }

}
