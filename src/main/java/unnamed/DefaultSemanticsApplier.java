/*
 * A semantics block that sets the property keyed by s_2.n to E_2.a; renderImage applies it to
 * images that have neither a click action nor a label.
 */
package unnamed;

import Bc.l_2;

import Cc.n_2;

import Jc.k_2;

import oc.E_2;

import z0.s_2;
import z0.v_2;
import z0.y_2;

public final class DefaultSemanticsApplier implements l_2 {
    @Override
    public final Object f(Object value) {
        y_2 receiver = (y_2) value;
        n_2.e(receiver, "$this$semantics");
        k_2<Object>[] delegatedProperties = v_2.a;
        receiver.e(s_2.n, E_2.a);
        return E_2.a;
    }
}
