/*
 * Measures a single child once and reports a layout sized to that child. The child's constraints
 * come from the incoming ones and a padding converted by K0.
 */
package app.list;

import Bc.q_2;
import Cc.n_2;
import filterselector.ClickLayoutCallback;
import pc.y_2;
import r0.G_2;
import r0.K_2;
import r0.Y_2;

public final class PaddedLayoutMeasure implements q_2 {

    public final float padding;

    public final Object e(Object o, Object o1, Object o2) {
        K_2 $this$layout = (K_2) o;
        G_2 measurable = (G_2) o1;
        M0.a_2 constraints = (M0.a_2) o2;
        n_2.e($this$layout, "$this$layout");
        n_2.e(measurable, "measurable");
        // K0's result is doubled before Ac.a_2.J combines it with constraints.a and 0, so a result
        // of 8 gives 16.
        Y_2 placeable = measurable.F(Ac.a_2.J(constraints.a, $this$layout.K0(this.padding) * 2, 0));
        // The layout's size is the placeable's v and w, and ClickLayoutCallback receives the
        // placeable with mode 1.
        return $this$layout.z(placeable.v, placeable.w, y_2.v, new ClickLayoutCallback(placeable, 1));
    }

    public PaddedLayoutMeasure(float padding) {
        this.padding = padding;
    }

}
