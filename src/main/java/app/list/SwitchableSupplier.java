/*
 * Supplies one value per kind, taken from the owner. Kind 0 gives the negation of the owner's b(),
 * and kind 1 gives the host's display width in pixels. Any other kind gives a colour group entry's
 * value.
 */
package app.list;

import A.P_2;
import Bc.a_2;
import Cc.n_2;
import com.allevan.event.scheduleItem.ui.timeline.TimelineAdapter;
import com.allevan.lorroren.color.ColorNode;

public final class SwitchableSupplier implements a_2 {

    public final int kind;

    public final Object owner;

    public final Object a() {
        switch (this.kind) {
            // The result is inverted, so this gives false when b() is true.
            case 0: return Boolean.valueOf(!((P_2) this.owner).b());
            case 1: TimelineAdapter adapter = (TimelineAdapter) this.owner;
                n_2.e(adapter, "this$0");
                // The width is read on every call, so it follows the current display metrics.
                return Integer.valueOf(adapter.host.F().getDisplayMetrics().widthPixels);
            default: ColorNode.Group.Entry entry = (ColorNode.Group.Entry) this.owner;
                n_2.e(entry, "this$0");
                return entry.value;
        }
    }

    public SwitchableSupplier(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

}
